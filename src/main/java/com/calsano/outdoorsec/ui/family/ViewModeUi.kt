/*
 * Picks child or parent wording for family screens by asking ViewModeState on every call, so each
 * helper follows the mode current at that moment and nothing is cached. Callers pass in raw data
 * such as member lists, ranks, counts or progress text and get back display strings, or have a
 * view bound for them. In parent mode most helpers return the full text or pass through to
 * FamilyDayStore, while child mode swaps in simpler phrasing.
 */
package com.calsano.outdoorsec.ui.family

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.widget.TabPromoCard

object ViewModeUi {

    fun isChild(): Boolean = ViewModeState.isChildMode()

    fun applyPageBanner(root: View) {
        // Layouts without this banner view are skipped through the null return, so any page root
        // can be passed in safely.
        val banner = root.findViewById<TextView>(R.id.tv_view_mode_banner) ?: return
        if (isChild()) {
            banner.visibility = View.VISIBLE
            banner.text = root.context.getString(R.string.child_mode_banner)
            banner.setBackgroundColor(ContextCompat.getColor(root.context, R.color.child_accent))
            banner.setTextColor(ContextCompat.getColor(root.context, R.color.text_on_brand))
        } else {
            banner.visibility = View.GONE
        }
    }

    fun cohesionGoalHint(): String = if (isChild()) {
        "和爸爸妈妈一起完成，就会解锁小惊喜！"
    } else {
        "昨日全家达标后，目标进度会自动 +1"
    }

    fun cohesionContribTitle(): String = if (isChild()) "谁最棒" else "本周贡献榜"

    /**
     * Parent mode returns the same list untouched. Child mode keeps the size and order, and
     * matches each name by substring in branch order, so a name containing both keywords takes the
     * first branch and an unmatched name gets the fallback label.
     */
    fun cohesionGoalNames(full: List<String>): List<String> {
        if (!isChild()) return full
        return full.map { name ->
            when {
                name.contains("无晒伤") -> "大家都不晒伤"
                name.contains("户外") -> "多出去玩"
                else -> "宝宝不晒红"
            }
        }
    }

    fun momentSummary(members: List<FamilyMember>, day: String): String {
        if (!isChild()) return FamilyDayStore.familySummaryText(day, members)
        // Uses the current member, then the first listed member. If neither exists, as with an
        // empty list and no current member, it returns a fixed reminder.
        val me = FamilyPrefs.getCurrentMember() ?: members.firstOrNull() ?: return "今天也要涂防晒哦～"
        val reapply = FamilyDayStore.reapplyDone(day, me.id)
        // Reapply count is checked before outdoor time, so 2 reapplies with 30 outdoor minutes
        // gives the praise message.
        return when {
            reapply >= 2 -> "今天补涂做得很棒！"
            FamilyDayStore.outdoorMinutes(day, me.id) > 0 -> "出去玩了一会儿，记得涂防晒～"
            else -> "该涂防晒啦！"
        }
    }

    fun momentLegend(): String = if (isChild()) {
        "彩条=出去玩过 · 圆点=该涂防晒 · 蓝线=现在"
    } else {
        "色条=户外时段 · 实心圆=已补涂 · 空心圆=待补涂 · 红区=11–15点强UV · 蓝线=当前时刻"
    }

    fun bindTabPromo(root: View, imageRes: Int, titleRes: Int, parentSubtitleRes: Int, childSubtitleRes: Int) {
        val subtitle = if (isChild()) childSubtitleRes else parentSubtitleRes
        TabPromoCard.bind(root, imageRes, titleRes, subtitle)
    }

    /**
     * Child cases come first, so child mode never shows the parent labels. For example, locked
     * with progress "2/3" yields the child prompt with "2/3" appended, or bare "2/3" for parents.
     */
    fun cohesionRitualStatus(unlocked: Boolean, canUnlock: Boolean, progress: String): String = when {
        isChild() && unlocked -> "已经完成啦"
        isChild() && canUnlock -> "喊爸爸妈妈点一下"
        isChild() -> "再努力 $progress"
        unlocked -> "已解锁"
        canUnlock -> "点击解锁"
        else -> progress
    }

    /**
     * Rank is zero-based: parent text prints rank + 1, so rank 0 shows "1.". Child text uses only
     * the first two ranks and ignores count.
     */
    fun cohesionContribLine(rank: Int, name: String, count: Int): String = when {
        isChild() && rank == 0 -> "⭐ $name 最厉害"
        isChild() && rank == 1 -> "👍 $name 也很棒"
        isChild() -> "$name 加油"
        else -> "${rank + 1}. $name · 本周达标 ${count} 次"
    }

    fun guardianHeroSub(uvIndex: Int): String {
        if (!isChild()) return ""
        return "今天紫外线 $uvIndex，要涂防晒哦"
    }

    fun archiveHeroSub(weekSum: Int): String {
        if (!isChild()) return ""
        return "这周我们已经守护 $weekSum 次啦"
    }
}
