/*
 * Shows a family sun-protection archive page: a header with the member count and the weekly
 * qualified total, the gap to the active cohesion goal, per-member stat lines, an editable member
 * list, recent daily log entries and a settings list. All of these sections are rebuilt by bind
 * from FamilyPrefs, FamilyDayStore and CohesionRepository. bind runs on resume, when the tab is
 * shown again, after a member delete and after the debug settlement. Child mode from ViewModeState
 * hides or blocks adult actions, and it is checked both when rows are built and when they are
 * clicked. Rows are built in code through statLine, linkRow and fontScaleRow, sized with dp.
 */
package com.calsano.outdoorsec.ui.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.cohesion.CohesionRepository
import com.calsano.outdoorsec.ui.family.FamilyDaySettlement
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMemberActivity
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberDetailActivity
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.family.ViewModeUi
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.onboarding.OnboardingActivity
import com.calsano.outdoorsec.ui.profile.ThemeBottomSheet
import com.calsano.outdoorsec.ui.profile.UserPrefs
import com.calsano.outdoorsec.ui.webview.WebViewActivity
import com.calsano.outdoorsec.util.refreshWhenTabVisible

/**
 * 家庭档案 Tab：模块化信息 + 底部设置列表。
 */
class FamilyArchiveFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_family_archive, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached once here, while bind only toggles the button's visibility.
        view.findViewById<Button>(R.id.btn_add_member_archive)?.setOnClickListener {
            startActivity(Intent(requireContext(), FamilyMemberActivity::class.java))
        }
        view.findViewById<Button>(R.id.btn_sunburn_dispose)?.setOnClickListener {
            // Child mode is read at click time, so a mode change after the last bind still blocks
            // the sheet.
            if (ViewModeState.isChildMode()) {
                Toast.makeText(requireContext(), R.string.child_ask_parent, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            SunburnDisposeBottomSheet.show(parentFragmentManager)
        }
        // A sheet restored after rotation or process death lost its callback, so it gets this one.
        (parentFragmentManager.findFragmentByTag("member_delete") as? MemberDeleteBottomSheet)?.onDeleted = { bind(view) }
    }

    override fun onResume() {
        super.onResume()
        // view?.let skips the refresh if the view is gone by the time the block runs.
        refreshWhenTabVisible { view?.let { bind(it) } }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown or hidden through a transaction gets no onResume, so the refresh is
        // repeated here when it becomes visible.
        if (!hidden) refreshWhenTabVisible { view?.let { bind(it) } }
    }

    /**
     * Every dynamic container is emptied with removeAllViews before it is filled, so repeated
     * calls never duplicate rows.
     */
    private fun bind(v: View) {
        val child = ViewModeState.isChildMode()
        ViewModeUi.applyPageBanner(v)
        val members = FamilyPrefs.list()
        val memberCount = members.size
        // Child mode takes precedence over the count. In adult mode, 3 members gives "我的家庭 · 3
        // 位成员" and 0 members gives the plain title.
        v.findViewById<TextView>(R.id.tv_family_hero_title)?.text = when {
            child -> "我家的防晒档案"
            memberCount > 0 -> "我的家庭 · $memberCount 位成员"
            else -> "我的家庭"
        }

        // Sums each member's weekly qualified count. For example, two members with 3 and 4 give 7.
        var weekPass = 0
        for (m in members) {
            weekPass += FamilyDayStore.weekQualifiedCount(m.id)
        }
        v.findViewById<TextView>(R.id.tv_family_hero_sub)?.text =
            ViewModeUi.archiveHeroSub(weekPass).ifEmpty { "本周守护达标 $weekPass 次" }

        val goal = CohesionRepository.activeGoal()
        // With no active goal both sides default to 0, so gap is 0 and the completed text shows.
        // Target 5 with progress 3 gives 2, and progress above target gives a negative gap, which
        // also reads as completed.
        val gap = (goal?.targetCount ?: 0) - (goal?.progressCount ?: 0)
        v.findViewById<TextView>(R.id.tv_family_goal_gap)?.text =
            if (gap > 0) "距离目标还差 $gap 次" else "本周目标已完成"

        val stats = v.findViewById<LinearLayout>(R.id.layout_stats)
        stats.removeAllViews()
        val ctx = requireContext()
        // The rate is scaled by 100 and truncated, so 0.666 shows as 66%.
        val per = members.map {
            val rate = FamilyDayStore.reapplyRate(FamilyDayStore.todayKey(), it.id)
            "${it.name} ${(rate * 100).toInt()}%"
        }
        stats.addView(statLine(ctx, "成员达标率", per.joinToString(" · ")).apply {
            setOnClickListener {
                // Tapping the line makes the first member current and switches MainActivity to the
                // timer tab. With no members, only the tab switches, and under any other host
                // activity nothing happens.
                members.firstOrNull()?.let { FamilyPrefs.setCurrentMemberId(it.id) }
                (activity as? MainActivity)?.selectTab(R.id.tab_timer)
            }
        })
        val out = members.joinToString(" ") {
            "${it.name}${FamilyDayStore.outdoorMinutes(FamilyDayStore.todayKey(), it.id)}分"
        }
        stats.addView(statLine(ctx, "今日户外", out))
        // An unlocked ritual shows a check mark. Otherwise it shows progress over requirement,
        // such as 2/5.
        stats.addView(statLine(ctx, "仪式进度", CohesionRepository.rituals().joinToString(" ") {
            if (it.isUnlocked) "✓" else "${it.progressCount}/${it.requiredCount}"
        }))

        val membersList = v.findViewById<LinearLayout>(R.id.layout_members)
        membersList.removeAllViews()
        for (m in members) {
            membersList.addView(TextView(ctx).apply {
                text = "${m.name} · 编辑"
                textSize = 14f
                setPadding(0, dp(10), 0, dp(10))
                setTextColor(ContextCompat.getColor(ctx, R.color.brand_primary))
                setOnClickListener {
                    FamilyPrefs.setCurrentMemberId(m.id)
                    // The Intent carries no extra, so the current member id set just before is the
                    // only member reference passed here.
                    startActivity(Intent(ctx, MemberDetailActivity::class.java))
                }
                setOnLongClickListener {
                    // Returning true consumes the long press in child mode, so no delete sheet
                    // opens.
                    if (ViewModeState.isChildMode()) return@setOnLongClickListener true
                    // The callback rebinds the same root view once the member is deleted.
                    MemberDeleteBottomSheet.show(parentFragmentManager, m.id) { bind(v) }
                    true
                }
            })
        }

        val dailyBlock = v.findViewById<LinearLayout>(R.id.layout_daily_log)
        dailyBlock.removeAllViews()
        // Only the first seven keys are kept, in the order listFamilyDailyKeys returns them.
        val keys = FamilyDayStore.listFamilyDailyKeys().take(7)
        for (key in keys) {
            val daily = FamilyDayStore.familyDaily(key)
            dailyBlock.addView(TextView(ctx).apply {
                text = "$key · ${daily?.optString("text", "")}"
                textSize = 13f
                setPadding(0, dp(6), 0, dp(6))
                setTextColor(ContextCompat.getColor(ctx, R.color.text_secondary))
            })
        }

        val act = activity as? MainActivity
        if (act?.pendingScrollArchiveLog == true) {
            // The flag is cleared first so that later binds don't scroll again. post waits for
            // layout, so dailyBlock.top is measured before the scroll.
            act.pendingScrollArchiveLog = false
            v.post {
                v.findViewById<NestedScrollView>(R.id.archive_scroll)?.smoothScrollTo(0, dailyBlock.top)
            }
        }

        v.findViewById<Button>(R.id.btn_add_member_archive)?.visibility = if (child) View.GONE else View.VISIBLE

        val settings = v.findViewById<LinearLayout>(R.id.layout_settings)
        settings.removeAllViews()
        // Adults get theme, font size and privacy rows. Everyone gets the onboarding row, and
        // adults also get the about row.
        if (!child) {
            settings.addView(linkRow(ctx, "主题") { ThemeBottomSheet().show(parentFragmentManager, "theme") })
            settings.addView(fontScaleRow(ctx))
            settings.addView(linkRow(ctx, "隐私协议") {
                WebViewActivity.start(ctx, "https://api.provider.example/agreement/APP_ID/privacy", "隐私协议")
            })
        }
        settings.addView(linkRow(ctx, "使用引导") {
            startActivity(Intent(ctx, OnboardingActivity::class.java))
        })
        if (!child) {
            // If the package lookup throws, the about toast shows a dash instead of the version
            // name.
            val version = try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
            } catch (_: Exception) {
                "—"
            }
            settings.addView(linkRow(ctx, getString(R.string.archive_about)) {
                Toast.makeText(ctx, "${getString(R.string.app_name)} $version", Toast.LENGTH_SHORT).show()
            })
        }
        // The settlement row appears only when the app is built debuggable, whatever the view
        // mode.
        if (ctx.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            settings.addView(linkRow(ctx, "调试：结算昨日") {
                // Yesterday is settled first, so the following bind reflects its results.
                FamilyDaySettlement.settleDay(FamilyDayStore.yesterdayKey())
                bind(v)
            })
        }
    }

    /**
     * Builds a label followed by three chips. The chip whose key equals UserPrefs.fontScaleKey
     * gets the orange background and the on-brand text color.
     */
    private fun fontScaleRow(ctx: Context): LinearLayout {
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        val label = TextView(ctx).apply {
            text = getString(R.string.archive_font)
            setPadding(0, dp(12), dp(12), dp(12))
        }
        row.addView(label)
        // The loop's label shadows the TextView above, so each chip shows its own short text.
        for ((key, label) in listOf("small" to "小", "normal" to "中", "large" to "大")) {
            val btn = TextView(ctx).apply {
                text = label
                setPadding(dp(10), dp(8), dp(10), dp(8))
                val selected = UserPrefs.fontScaleKey == key
                setBackgroundResource(if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
                setTextColor(ContextCompat.getColor(ctx, if (selected) R.color.text_on_brand else R.color.text_primary))
                setOnClickListener {
                    UserPrefs.setFontScale(key)
                    // The key is saved before the host activity is recreated, so the rebuilt views
                    // run after the new value is stored.
                    requireActivity().recreate()
                }
            }
            row.addView(btn)
        }
        return row
    }

    /**
     * Renders the name and value on two lines with a bottom gap between entries.
     */
    private fun statLine(ctx: Context, name: String, value: String) = TextView(ctx).apply {
        text = "$name\n$value"
        textSize = 13f
        setTextColor(ContextCompat.getColor(ctx, R.color.text_primary))
        setPadding(0, 0, 0, dp(12))
    }

    /**
     * A plain tappable text row that forwards clicks to onClick.
     */
    private fun linkRow(ctx: Context, label: String, onClick: () -> Unit) = TextView(ctx).apply {
        text = label
        textSize = 15f
        setPadding(0, dp(12), 0, dp(12))
        setTextColor(ContextCompat.getColor(ctx, R.color.text_primary))
        setOnClickListener { onClick() }
    }

    /**
     * Multiplies by screen density and truncates, so 12 at density 2.75 gives 33 pixels.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
