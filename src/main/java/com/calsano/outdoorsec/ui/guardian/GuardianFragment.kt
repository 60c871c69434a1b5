/*
 * Shows the family guardian page: a horizontal strip of member cards, a UV summary, a scene
 * selector and a per-member checklist of plan actions. Each pass reads fresh data from
 * FamilyPrefs, FamilyDayStore and UvIndexProvider. onViewCreated wires the listeners once, while
 * render rebuilds the visible state on resume, when the fragment is unhidden and when the current
 * member changes. Child mode is read from ViewModeState on each pass; it swaps in simpler text,
 * disables the scene toggle, hides the add button and turns checklist taps into a prompt.
 */
package com.calsano.outdoorsec.ui.guardian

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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyMemberActivity
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberPlanActions
import com.calsano.outdoorsec.ui.family.MemberUvHints
import com.calsano.outdoorsec.ui.family.OnCurrentMemberChanged
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.family.ViewModeUi
import com.calsano.outdoorsec.ui.main.ViewModeBarHost
import com.calsano.outdoorsec.ui.widget.SegmentedToggle
import com.calsano.outdoorsec.util.UvIndexProvider

class GuardianFragment : Fragment(), ViewModeBarHost, OnCurrentMemberChanged {

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * new RecyclerView in onViewCreated.
     */
    private val adapter = MemberCardAdapter()
    /**
     * Assigned in onViewCreated; render reads it only after confirming a view exists, so it is not
     * read before assignment.
     */
    private lateinit var sceneToggle: SegmentedToggle

    override fun showViewModeBar() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_guardian, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModeUi.bindTabPromo(
            view.findViewById(R.id.tab_promo_card),
            R.drawable.img_tab_promo_family,
            R.string.tab_promo_family_title,
            R.string.tab_promo_family_subtitle,
            R.string.tab_promo_family_child,
        )

        // Both add buttons share one listener, and either may be absent from the layout, hence the
        // safe calls.
        val openMember = View.OnClickListener {
            startActivity(Intent(requireContext(), FamilyMemberActivity::class.java))
        }
        view.findViewById<Button>(R.id.btn_add_member)?.setOnClickListener(openMember)
        view.findViewById<Button>(R.id.btn_add_member_empty)?.setOnClickListener(openMember)

        sceneToggle = view.findViewById(R.id.scene_toggle)
        sceneToggle.setItems(
            listOf(
                getString(R.string.guardian_scene_daily),
                getString(R.string.guardian_scene_outdoor),
                getString(R.string.guardian_scene_hike),
            )
        )
        // Picking a scene marks that scene's prep action as done for every member.
        sceneToggle.onSelect = { idx ->
            if (!ViewModeState.isChildMode()) {
                // Only members whose prep action is still open are passed to toggleAction, so
                // members already done are left as they are. In child mode the whole pick is
                // ignored, matching the toggle disabled in render.
                FamilyPrefs.list().forEach { m ->
                    val id = MemberPlanActions.scenePrepAction(idx).id
                    if (!FamilyDayStore.isActionDone(m.id, id)) {
                        FamilyDayStore.toggleAction(m.id, id)
                    }
                }
                updateSceneResult(view)
                bindTodos(view)
            }
        }

        view.findViewById<RecyclerView>(R.id.rv_member_cards).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@GuardianFragment.adapter
        }

        view.findViewById<Button>(R.id.btn_prep_family)?.setOnClickListener {
            startActivity(Intent(requireContext(), FamilyPrepActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) render()
    }

    override fun onCurrentMemberChanged() {
        // A member change can arrive while no view exists, for example after onDestroyView, so
        // render is skipped then.
        if (view != null) render()
    }

    private fun render() {
        // Returning when the view is gone also keeps the lateinit sceneToggle from being touched
        // before onViewCreated.
        val root = view ?: return
        val child = ViewModeState.isChildMode()
        ViewModeUi.applyPageBanner(root)

        sceneToggle.isEnabled = !child

        val members = FamilyPrefs.list()
        val empty = root.findViewById<View>(R.id.family_empty)
        val content = root.findViewById<View>(R.id.layout_guardian_content)
        // With no members only the empty state is shown, and the rest of the page keeps whatever
        // it last displayed.
        if (members.isEmpty()) {
            empty.visibility = View.VISIBLE
            content.visibility = View.GONE
            return
        }
        empty.visibility = View.GONE
        content.visibility = View.VISIBLE

        val mainUv = UvIndexProvider.current()
        // Child mode gets a simpler line built from the index alone; otherwise the index, outdoor
        // maximum and SPF fill the format string.
        root.findViewById<TextView>(R.id.tv_uv_big)?.text =
            if (child) ViewModeUi.guardianHeroSub(mainUv.index)
            else getString(R.string.family_uv_card, mainUv.index, mainUv.outdoorMax, mainUv.spf)
        val alert = MemberUvHints.familyAlert(members)
        // When familyAlert returns an empty string, a fixed hint is shown instead.
        root.findViewById<TextView>(R.id.tv_family_alert)?.text =
            alert.ifEmpty { getString(R.string.guardian_family_uv_hint, "全家今日按计划防护") }

        adapter.submit(members)
        updateSceneResult(root)
        bindTodos(root)

        root.findViewById<Button>(R.id.btn_add_member)?.apply {
            // Once the member count reaches FamilyMember.MAX_MEMBERS the button stays visible but
            // disabled; in child mode it is hidden.
            isEnabled = !child && members.size < FamilyMember.MAX_MEMBERS
            visibility = if (child) View.GONE else View.VISIBLE
        }
    }

    private fun bindTodos(root: View) {
        val box = root.findViewById<LinearLayout>(R.id.layout_todos) ?: return
        // Cleared first because this method runs again after every row tap and scene pick; without
        // it, rows would pile up.
        box.removeAllViews()
        val child = ViewModeState.isChildMode()
        val ctx = requireContext()
        FamilyPrefs.list().forEach { m ->
            val header = TextView(ctx).apply {
                text = m.name
                setTextColor(ContextCompat.getColor(ctx, R.color.brand_warm))
                textSize = 13f
                setPadding(0, dp(6), 0, dp(2))
            }
            box.addView(header)
            MemberPlanActions.generate(m).forEach { action ->
                val done = FamilyDayStore.isActionDone(m.id, action.id)
                val row = TextView(ctx).apply {
                    text = (if (done) "✓ " else "○ ") + action.title
                    setTextColor(
                        ContextCompat.getColor(ctx, if (done) R.color.member_c3 else R.color.text_primary)
                    )
                    textSize = if (child) 14f else 13f
                    setPadding(dp(8), dp(4), 0, dp(4))
                    setOnClickListener {
                        // Children cannot change the checklist: they get a prompt and nothing is
                        // stored.
                        if (child) {
                            Toast.makeText(ctx, R.string.child_ask_parent, Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        FamilyDayStore.toggleAction(m.id, action.id)
                        // Rebuilds the checklist and resubmits the cards, so each card's pending
                        // count matches the row just toggled.
                        bindTodos(root)
                        adapter.submit(FamilyPrefs.list())
                    }
                }
                box.addView(row)
            }
        }
    }

    private fun updateSceneResult(root: View) {
        val child = ViewModeState.isChildMode()
        // Indices 1 and 2 get hard-coded text with a separate child wording; index 0 and any other
        // value fall back to the string resource.
        val text = when (sceneToggle.selectedIndex) {
            1 -> if (child) "下午记得戴帽子！" else "户外活动：午间每 90 分钟补涂，备足饮水"
            2 -> if (child) "远足要穿长袖哦！" else "亲子远足：建议 11:00 前出发，避开 14:00 高峰"
            else -> getString(R.string.guardian_scene_result)
        }
        root.findViewById<TextView>(R.id.tv_scene_result)?.text = text
    }

    /**
     * Converts dp to pixels by truncation; for example, 6 at density 2.75 gives 16.5, stored as
     * 16.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
