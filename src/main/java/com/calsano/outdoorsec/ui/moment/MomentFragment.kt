/*
 * Hosts the timer page, which has a day timeline of all members, a horizontal row of per-member
 * timer cards and per-period reapply counts; render redraws them all from the stores. Ticks from
 * the app-wide MemberTimerSession reach the card adapter through onTick, which is set when the
 * view is created and cleared when it is destroyed. Whenever the fragment pauses or is hidden,
 * every listed member's timer is paused and its minutes are flushed. In child mode the reapply
 * actions show a toast instead of acting, and the mark-all button is hidden.
 */
package com.calsano.outdoorsec.ui.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.OnCurrentMemberChanged
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.family.ViewModeUi
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.main.ViewModeBarHost
import com.calsano.outdoorsec.util.refreshWhenTabVisible

class MomentFragment : Fragment(), ViewModeBarHost, OnCurrentMemberChanged {

    override fun showViewModeBar(): Boolean = true

    private lateinit var timeline: FamilyTimelineView
    private val timerAdapter = MemberTimerCardAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_moment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModeUi.bindTabPromo(
            view.findViewById(R.id.tab_promo_card),
            R.drawable.img_tab_promo_timer,
            R.string.tab_promo_timer_title,
            R.string.tab_promo_timer_subtitle,
            R.string.tab_promo_timer_child
        )

        timeline = view.findViewById(R.id.timeline_view)
        // In parent mode a tap opens the reapply sheet for that member and slot; once the sheet is
        // done, the page redraws.
        timeline.onReapplyTap = { memberId, slot ->
            if (ViewModeState.isChildMode()) {
                Toast.makeText(requireContext(), R.string.child_ask_parent, Toast.LENGTH_SHORT).show()
            } else {
                ReapplyBottomSheet.show(parentFragmentManager, memberId, slot) {
                    render(view)
                }
            }
        }
        // A sheet restored after rotation or process death lost its callback, so it gets this one.
        (parentFragmentManager.findFragmentByTag("reapply") as? ReapplyBottomSheet)?.onDone = { render(view) }

        val rv = view.findViewById<RecyclerView>(R.id.rv_timer_cards)
        rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv.adapter = timerAdapter
        // The session outlives this fragment, so each new view replaces the handler, and it only
        // updates the card whose member ticked.
        MemberTimerSession.onTick = { memberId -> timerAdapter.refreshTime(memberId) }

        view.findViewById<Button?>(R.id.btn_mark_all_reapply)?.setOnClickListener {
            if (ViewModeState.isChildMode()) {
                Toast.makeText(requireContext(), R.string.child_ask_parent, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Marks every family member, not just the current one.
            val ids = FamilyPrefs.list().map { it.id }
            FamilyDayStore.markAllReapply(ids)
            render(view)
        }

        view.findViewById<Button?>(R.id.btn_view_report)?.setOnClickListener {
            (activity as? MainActivity)?.openArchiveAtDailyLog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws through refreshWhenTabVisible, so minutes and marks written while the page was
        // away show up.
        refreshWhenTabVisible { view?.let { render(it) } }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding a fragment with show/hide does not call onPause, so the timers are flushed here
        // as well.
        if (hidden) MemberTimerSession.flushAll() else refreshWhenTabVisible { view?.let { render(it) } }
    }

    override fun onPause() {
        // Stopped timers stay stopped, because onResume only redraws and does not start them
        // again.
        MemberTimerSession.flushAll()
        super.onPause()
    }

    override fun onDestroyView() {
        // Released so the app-wide session no longer holds this view's adapter.
        MemberTimerSession.onTick = null
        super.onDestroyView()
    }

    /**
     * Switching member only redraws; the running timers are left as they are.
     */
    override fun onCurrentMemberChanged() {
        view?.let { render(it) }
    }

    /**
     * Members and today's key are read once and passed to the timeline, cards, summary and reapply
     * rows, so all of them show the same day.
     */
    fun render(view: View) {
        ViewModeUi.applyPageBanner(view)
        val members = FamilyPrefs.list()
        val dayKey = FamilyDayStore.todayKey()

        timeline.dayKey = dayKey
        timeline.members = members
        timerAdapter.submit(members)

        view.findViewById<TextView?>(R.id.tv_timeline_legend)?.text = ViewModeUi.momentLegend()
        view.findViewById<TextView?>(R.id.tv_day_summary)?.text =
            ViewModeUi.momentSummary(members, dayKey)

        bindReapplyPeriods(view, members, dayKey)

        // Hidden in child mode; the click handler also checks child mode, in case the button is
        // shown.
        view.findViewById<Button?>(R.id.btn_mark_all_reapply)?.visibility =
            if (ViewModeState.isChildMode()) View.GONE else View.VISIBLE
    }

    /**
     * Returns quietly if the layout has no such container. removeAllViews keeps repeated renders
     * from stacking the rows again.
     */
    private fun bindReapplyPeriods(view: View, members: List<FamilyMember>, dayKey: String) {
        val container = view.findViewById<LinearLayout?>(R.id.layout_reapply_periods) ?: return
        container.removeAllViews()
        val ctx = requireContext()
        // Each number is an index into the list that reapplySlotsState returns for a member.
        val rows = listOf(
            R.string.reapply_period_am to 0,
            R.string.reapply_period_noon to 1,
            R.string.reapply_period_pm to 2
        )
        rows.forEach { (labelRes, slot) ->
            val done = members.count { m ->
                FamilyDayStore.reapplySlotsState(dayKey, m.id).getOrElse(slot) { false }
            }
            container.addView(TextView(ctx).apply {
                text = "${getString(labelRes)}：$done/${members.size} 人已完成"
                textSize = 13f
                setTextColor(ContextCompat.getColor(ctx, R.color.text_secondary))
                setPadding(0, dp(4), 0, dp(4))
            })
        }
    }

    /**
     * Converts dp to pixels and truncates; at density 2.75, dp(4) = 11.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
