/*
 * Renders a family screen with a selectable shared goal and its progress ring, a top-three weekly
 * contribution list, ritual rows that can be unlocked, and a carry checklist for each member. All
 * drawing goes through bind, which reads the current state from CohesionRepository, FamilyPrefs,
 * FamilyDayStore and MemberCarryStore and rebuilds the dynamic lists from scratch. bind is
 * scheduled on resume and whenever the fragment is unhidden, and it runs again directly after a
 * goal selection or a ritual unlock. Child mode is read once per bind, and it disables goal
 * switching and checklist edits and stops taps on locked rituals.
 */
package com.calsano.outdoorsec.ui.cohesion

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.family.ViewModeUi
import com.calsano.outdoorsec.ui.widget.ConfettiOverlay
import com.calsano.outdoorsec.ui.widget.ProgressRingView
import com.calsano.outdoorsec.ui.widget.SegmentedToggle
import com.calsano.outdoorsec.util.refreshWhenTabVisible

/**
 * 羁绊页：家庭目标环、贡献榜、仪式与成员携带清单。
 */
class CohesionFragment : Fragment() {

    /**
     * Assigned in onViewCreated and read by bind, so bind must not run before the view is created.
     */
    private lateinit var goalToggle: SegmentedToggle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_cohesion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModeUi.bindTabPromo(view.findViewById(R.id.tab_promo_card),
            R.drawable.img_tab_promo_quest, R.string.tab_promo_quest_title,
            R.string.tab_promo_quest_subtitle, R.string.tab_promo_quest_child)
        goalToggle = view.findViewById(R.id.goal_toggle)
    }

    override fun onResume() {
        super.onResume()
        // The view can already be gone when the callback runs, and the let then skips bind.
        refreshWhenTabVisible { view?.let { bind(it) } }
    }

    /**
     * With show/hide transactions onResume does not run again when the tab comes back, so the
     * refresh is repeated on unhide.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshWhenTabVisible { view?.let { bind(it) } }
        }
    }

    fun bind(view: View) {
        val ctx = requireContext()
        val child = ViewModeState.isChildMode()
        ViewModeUi.applyPageBanner(view)

        val goals = CohesionRepository.goals()
        val goalNames = ViewModeUi.cohesionGoalNames(goals.map { it.title })
        // If the active id matches no goal, indexOfFirst returns -1 and the clamp selects segment
        // 0.
        val selIdx = goals.indexOfFirst { it.id == CohesionRepository.activeGoalId() }
            .coerceAtLeast(0)
        goalToggle.setItems(goalNames, selIdx)
        goalToggle.setEnabled(!child)
        // Reruns bind so every section reflects the newly selected goal, and the captured child
        // flag ignores selections made in child mode.
        goalToggle.setOnSelect { idx ->
            if (child) return@setOnSelect
            goals.getOrNull(idx)?.let { CohesionRepository.selectGoal(it.id) }
            bind(view)
        }

        val goal = CohesionRepository.activeGoal()
        var goalTitle = goal?.title ?: ""
        // The raw title is kept when the active goal is missing from the list, otherwise goalNames
        // is indexed at the same position, which relies on cohesionGoalNames returning one name
        // per goal in order.
        val goalIdx = goal?.let { g -> goals.indexOfFirst { it.id == g.id } } ?: -1
        if (goalIdx >= 0) goalTitle = goalNames[goalIdx]

        view.findViewById<TextView>(R.id.tv_goal_name)?.text = goalTitle
        view.findViewById<TextView>(R.id.tv_goal_hint)?.text = ViewModeUi.cohesionGoalHint()
        // With no active goal the ring gets target 1 and progress 0, never a zero target.
        val target = goal?.targetCount ?: 1
        val count = goal?.progressCount ?: 0

        val members = FamilyPrefs.list()
        view.findViewById<ProgressRingView>(R.id.ring_goal)?.apply {
            setTarget(target)
            setProgress(count)
            // One dot per member, lit when that member has at least one qualified count this week,
            // and the colors below follow the same member order.
            setMemberDotsLit(members.map { m -> FamilyDayStore.weekQualifiedCount(m.id) > 0 })
            setMemberDotColors(members.map { m ->
                when (m.colorIndex % 5) {
                    1 -> ContextCompat.getColor(ctx, R.color.member_c2)
                    2 -> ContextCompat.getColor(ctx, R.color.member_c3)
                    3 -> ContextCompat.getColor(ctx, R.color.member_c4)
                    4 -> ContextCompat.getColor(ctx, R.color.member_c5)
                    else -> ContextCompat.getColor(ctx, R.color.member_c1)
                }
            })
        }

        view.findViewById<TextView>(R.id.tv_goal_progress)?.text = if (child)
            "已经完成 $count 次啦"
        else "$count / $target 次"

        view.findViewById<TextView>(R.id.tv_contrib_title)?.text = ViewModeUi.cohesionContribTitle()
        val contribList = view.findViewById<LinearLayout>(R.id.layout_contrib)
        // Cleared first so that repeated binds do not stack duplicate rows, and the ritual and
        // carry lists do the same.
        contribList.removeAllViews()
        // Sorted by weekly count descending, with ties broken by name, and the idx passed on is
        // the rank: counts B=5, A=2, C=2, D=1 show B, A, C.
        FamilyPrefs.list().map { m -> m to FamilyDayStore.weekQualifiedCount(m.id) }
            .sortedWith(compareByDescending<Pair<FamilyMember, Int>> { it.second }.thenBy { it.first.name })
            .take(3)
            .forEachIndexed { idx, (m, n) ->
                contribList.addView(TextView(ctx).apply {
                    text = ViewModeUi.cohesionContribLine(idx, m.name, n)
                    setTextColor(ContextCompat.getColor(ctx, R.color.text_primary))
                    textSize = 14f
                    setPadding(0, dp(6), 0, dp(6))
                })
            }

        val ritualList = view.findViewById<LinearLayout>(R.id.layout_rituals)
        ritualList.removeAllViews()
        for (r in CohesionRepository.rituals()) {
            val row = layoutInflater.inflate(R.layout.item_ritual_row, ritualList, false)
            row.findViewById<TextView>(R.id.tv_ritual_title).text = r.title
            val status = ViewModeUi.cohesionRitualStatus(
                r.isUnlocked, r.canUnlock, "${r.progressCount}/${r.requiredCount}")
            row.findViewById<TextView>(R.id.tv_ritual_status).text = status
            // r is the snapshot from this bind, and a tap that is neither blocked, unlockable nor
            // already unlocked does nothing.
            row.setOnClickListener {
                if (child && !r.isUnlocked) {
                    Toast.makeText(ctx, R.string.child_ask_parent, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (r.canUnlock) {
                    CohesionRepository.unlockRitual(r.id)
                    vibrateLight()
                    (view.parent as? ViewGroup)?.let { ConfettiOverlay.burst(it) }
                        ?: ConfettiOverlay.burst(view as ViewGroup)
                    val shareText = "我们一家人解锁了「${r.title}」，一起继续保持！"
                    copyText(shareText)
                    Toast.makeText(ctx, R.string.ritual_share_copy, Toast.LENGTH_SHORT).show()
                    // Rebinding redraws the ritual status after the unlock.
                    bind(view)
                } else if (r.isUnlocked) {
                    copyText("「${r.title}」是我们家的防晒仪式。")
                }
            }
            ritualList.addView(row)
        }

        val carryList = view.findViewById<LinearLayout>(R.id.layout_carry)
        carryList.removeAllViews()
        for (m in FamilyPrefs.list()) {
            val header = TextView(ctx).apply {
                // The done count is out of the full default item list, shared by every member.
                text = "${m.name} · 已备 ${MemberCarryStore.doneCount(m.id)}/${MemberCarryStore.defaultItems.size}"
                setTextColor(ContextCompat.getColor(ctx, R.color.text_primary))
                textSize = 14f
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, dp(10), 0, dp(4))
            }
            carryList.addView(header)
            MemberCarryStore.defaultItems.forEachIndexed { itemIdx, label ->
                carryList.addView(CheckBox(ctx).apply {
                    text = label
                    // The checked state is set before the listener is attached, so restoring it
                    // writes nothing back.
                    isChecked = MemberCarryStore.checked(m.id, itemIdx)
                    isEnabled = !child
                    // Updates only this member's header in place instead of a full bind, and store
                    // writes happen only outside child mode.
                    setOnCheckedChangeListener { _, checked ->
                        if (!child) MemberCarryStore.setChecked(m.id, itemIdx, checked)
                        header.text = "${m.name} · 已备 ${MemberCarryStore.doneCount(m.id)}/${MemberCarryStore.defaultItems.size}"
                    }
                })
            }
        }
    }

    /**
     * Places the text on the system clipboard as plain text under the label "ritual".
     */
    private fun copyText(text: String) {
        val cm = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE)
            as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("ritual", text))
    }

    /**
     * A 30 ms pulse, using VibrationEffect on API 26+ and the deprecated call below that, and it
     * returns silently when no Vibrator service exists.
     */
    private fun vibrateLight() {
        val v = requireContext().getSystemService(android.content.Context.VIBRATOR_SERVICE)
            as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
        } else @Suppress("DEPRECATION") v.vibrate(30)
    }

    /**
     * Truncates toward zero, so at density 2.75 dp(6) gives 16.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}
