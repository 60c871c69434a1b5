/*
 * Shows one of four sun-care tools on a single screen, picked by a string extra that onCreate
 * reads before building the header and handing the content container to ToolContentInflater. The
 * public setup methods take an inflated tool view and wire its chips and buttons to three
 * activity-scoped view models through LiveData observers owned by this activity. Chip selection is
 * always rendered by those observers, not by the click handlers, which only push the new index
 * into the view model. The aftercare checklist keeps no view model state; each box is read and
 * written through MMKVStore under a key built from its index.
 */
package com.calsano.outdoorsec.ui.tools

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.util.MMKVStore

class ToolDetailActivity : AppCompatActivity() {

    /**
     * Each delegate creates its view model lazily on first access, scoped to this activity, so
     * values survive configuration changes.
     */
    private val spfViewModel: SpfAssistantViewModel by viewModels()
    private val uvViewModel: UvCompareViewModel by viewModels()
    private val goalViewModel: WeeklyGoalViewModel by viewModels()

    /**
     * Must be assigned in onCreate before setupToolbar and inflateToolContent read it, or
     * accessing it throws.
     */
    private lateinit var toolKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_detail)

        // Only an absent extra becomes KEY_SPF; an unrecognised non-null string is kept as is and
        // reaches the else branches below.
        toolKey = intent.getStringExtra(EXTRA_TOOL_KEY) ?: KEY_SPF

        // The header is set before the content, and both depend on toolKey already being set.
        setupToolbar()
        inflateToolContent()
    }

    private fun setupToolbar() {
        findViewById<ImageView>(R.id.btn_tool_back)?.setOnClickListener { finish() }

        // An unrecognised key gets the SPF title here.
        val title = when (toolKey) {
            KEY_SPF -> getString(R.string.tool_detail_spf)
            KEY_UV -> getString(R.string.tool_detail_uv)
            KEY_GOAL -> getString(R.string.tool_detail_goal)
            KEY_AFTERCARE -> getString(R.string.tool_detail_aftercare)
            else -> getString(R.string.tool_detail_spf)
        }
        findViewById<TextView>(R.id.tv_tool_title)?.text = title

        // Unlike the title, an unrecognised key gets the hub subtitle, so a key such as "x" shows
        // the SPF title over the hub subtitle.
        val subtitle = when (toolKey) {
            KEY_SPF -> getString(R.string.tools_card_spf_subtitle)
            KEY_UV -> getString(R.string.tools_card_uv_subtitle)
            KEY_GOAL -> getString(R.string.tools_card_goal_subtitle)
            KEY_AFTERCARE -> getString(R.string.tools_card_aftercare_subtitle)
            else -> getString(R.string.tools_hub_subtitle)
        }
        findViewById<TextView>(R.id.tv_tool_header_subtitle)?.text = subtitle
    }

    private fun inflateToolContent() {
        val container = findViewById<FrameLayout>(R.id.tool_content_container)
        ToolContentInflater.inflateContent(this, container, toolKey)
    }

    // ─── SPF 工具详细配置 ───

    fun setupSpfTool(view: View) {
        val tvMain = view.findViewById<TextView>(R.id.tv_spf_main)
        val tvSub = view.findViewById<TextView>(R.id.tv_spf_sub)
        val tvTip = view.findViewById<TextView>(R.id.tv_spf_tip)
        val btnScenario = view.findViewById<Button>(R.id.btn_spf_scenario)
        val btnHours = arrayOf(
            view.findViewById<TextView>(R.id.btn_spf_hour_1),
            view.findViewById<TextView>(R.id.btn_spf_hour_2),
            view.findViewById<TextView>(R.id.btn_spf_hour_3),
            view.findViewById<TextView>(R.id.btn_spf_hour_4)
        )

        // The click only changes the view model; the label is redrawn by the scenario observer.
        btnScenario?.setOnClickListener { spfViewModel.toggleScenario() }

        // An index outside scenarioLabels shows the fixed fallback label instead of throwing.
        spfViewModel.scenario.observe(this) { idx ->
            btnScenario?.text = SpfAssistantViewModel.scenarioLabels.getOrElse(idx) { "一般活动" }
        }

        // Hours are 1-based while chips are 0-based, so hrs = 3 highlights the chip at index 2 and
        // clears the other three.
        spfViewModel.hours.observe(this) { hrs ->
            btnHours.forEachIndexed { i, btn ->
                val selected = hrs == i + 1
                btn?.setBackgroundResource(if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
                btn?.setTextColor(getColor(if (selected) R.color.text_on_brand else R.color.text_primary))
                btn?.isSelected = selected
            }
        }

        btnHours.forEachIndexed { i, btn ->
            btn?.setOnClickListener { spfViewModel.setHours(i + 1) }
        }

        // The result updates only on this tap, not when the scenario or hours change, and unset
        // LiveData values fall back to scenario 0 and 1 hour.
        view.findViewById<Button>(R.id.btn_spf_calc)?.setOnClickListener {
            val scenario = spfViewModel.scenario.value ?: 0
            val hrs = spfViewModel.hours.value ?: 1
            tvMain?.text = SpfAssistantViewModel.MAIN
            tvSub?.text = SpfAssistantViewModel.subTexts.getOrElse(scenario) { "" }
            tvTip?.text = SpfAssistantViewModel.tipFor(hrs)
        }

        // Set initial text
        tvMain?.text = SpfAssistantViewModel.MAIN
        // These use scenario 0 and 1 hour, not the view model's current values, so the text shows
        // those defaults until the calculate button is tapped.
        tvSub?.text = SpfAssistantViewModel.subTexts.getOrElse(0) { "" }
        tvTip?.text = SpfAssistantViewModel.tipFor(1)
    }

    // ─── UV 对比工具详细配置 ───

    fun setupUvTool(view: View) {
        // A chip's array position is the index passed to setA, so the order of the ids defines the
        // value each chip selects.
        val btnA = arrayOf(
            view.findViewById<TextView>(R.id.btn_uv_a_0),
            view.findViewById<TextView>(R.id.btn_uv_a_1),
            view.findViewById<TextView>(R.id.btn_uv_a_2),
            view.findViewById<TextView>(R.id.btn_uv_a_3),
            view.findViewById<TextView>(R.id.btn_uv_a_4)
        )
        val btnB = arrayOf(
            view.findViewById<TextView>(R.id.btn_uv_b_0),
            view.findViewById<TextView>(R.id.btn_uv_b_1),
            view.findViewById<TextView>(R.id.btn_uv_b_2),
            view.findViewById<TextView>(R.id.btn_uv_b_3),
            view.findViewById<TextView>(R.id.btn_uv_b_4)
        )
        val layoutResult = view.findViewById<View>(R.id.layout_uv_result)

        btnA.forEachIndexed { i, btn ->
            btn?.setOnClickListener { uvViewModel.setA(i) }
        }
        btnB.forEachIndexed { i, btn ->
            btn?.setOnClickListener { uvViewModel.setB(i) }
        }

        // Unlike the SPF hours, the A and B indices are 0-based, so chip i is selected when idx ==
        // i.
        uvViewModel.aIdx.observe(this) { idx ->
            btnA.forEachIndexed { i, btn ->
                val selected = idx == i
                btn?.setBackgroundResource(if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
                btn?.setTextColor(getColor(if (selected) R.color.text_on_brand else R.color.text_primary))
                btn?.isSelected = selected
            }
        }
        uvViewModel.bIdx.observe(this) { idx ->
            btnB.forEachIndexed { i, btn ->
                val selected = idx == i
                btn?.setBackgroundResource(if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
                btn?.setTextColor(getColor(if (selected) R.color.text_on_brand else R.color.text_primary))
                btn?.isSelected = selected
            }
        }

        view.findViewById<Button>(R.id.btn_uv_compare)?.setOnClickListener { uvViewModel.compare() }

        // A null result hides the panel and leaves the previous texts untouched.
        uvViewModel.result.observe(this) { result ->
            if (result == null) {
                layoutResult?.visibility = View.GONE
                return@observe
            }
            layoutResult?.visibility = View.VISIBLE
            // The result views are looked up again on each emission rather than cached.
            val tvLeftLabel = view.findViewById<TextView>(R.id.tv_uv_left_label)
            val tvLeftUv = view.findViewById<TextView>(R.id.tv_uv_left_uv)
            val tvLeftLevel = view.findViewById<TextView>(R.id.tv_uv_left_level)
            val tvRightLabel = view.findViewById<TextView>(R.id.tv_uv_right_label)
            val tvRightUv = view.findViewById<TextView>(R.id.tv_uv_right_uv)
            val tvRightLevel = view.findViewById<TextView>(R.id.tv_uv_right_level)
            val tvPriority = view.findViewById<TextView>(R.id.tv_uv_priority)
            val tvSummary = view.findViewById<TextView>(R.id.tv_uv_summary)
            // When highFirst is true, A fills the left column; otherwise the columns swap so B is
            // on the left and A on the right.
            if (result.highFirst) {
                tvLeftLabel?.text = result.aLabel
                tvLeftUv?.text = "UV ${result.aUv}"
                tvLeftLevel?.text = result.aLevel
                tvRightLabel?.text = result.bLabel
                tvRightUv?.text = "UV ${result.bUv}"
                tvRightLevel?.text = result.bLevel
            } else {
                tvLeftLabel?.text = result.bLabel
                tvLeftUv?.text = "UV ${result.bUv}"
                tvLeftLevel?.text = result.bLevel
                tvRightLabel?.text = result.aLabel
                tvRightUv?.text = "UV ${result.aUv}"
                tvRightLevel?.text = result.aLevel
            }
            tvPriority?.text = result.priorityLabel
            tvSummary?.text = result.summary
        }

        // The panel starts hidden; only a non-null result from the observer makes it visible.
        layoutResult?.visibility = View.GONE
    }

    // ─── 每周目标工具详细配置 ───

    fun setupGoalTool(view: View) {
        val tvProgress = view.findViewById<TextView>(R.id.tv_goal_progress)
        val pbGoal = view.findViewById<ProgressBar>(R.id.pb_goal)
        val btns = arrayOf(
            view.findViewById<TextView>(R.id.btn_goal_0),
            view.findViewById<TextView>(R.id.btn_goal_1),
            view.findViewById<TextView>(R.id.btn_goal_2),
            view.findViewById<TextView>(R.id.btn_goal_3)
        )

        // target holds a chip index 0 to 3, not minutes; targetMinutes turns it into the minutes
        // shown and used in the ratio.
        goalViewModel.target.observe(this) { target ->
            btns.forEachIndexed { i, btn ->
                val selected = target == i
                btn?.setBackgroundResource(if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
                btn?.setTextColor(getColor(if (selected) R.color.text_on_brand else R.color.text_primary))
                btn?.isSelected = selected
            }
            updateProgress(tvProgress, pbGoal)
        }

        // A change to either the target or the completed minutes alters the ratio, so both
        // observers recompute progress.
        goalViewModel.completed.observe(this) {
            updateProgress(tvProgress, pbGoal)
        }

        btns.forEachIndexed { i, btn ->
            btn?.setOnClickListener { goalViewModel.setTarget(i) }
        }

        // Renders progress once immediately, so the text and bar are filled even before any
        // observer fires.
        updateProgress(tvProgress, pbGoal)
    }

    private fun updateProgress(tvProgress: TextView?, pbGoal: ProgressBar?) {
        val completed = goalViewModel.completed.value ?: 0
        val target = goalViewModel.targetMinutes()
        tvProgress?.text = "$completed / $target 分钟"
        // The ratio is truncated and capped: 45 of 120 gives 37, 90 of 60 gives 150 capped to 100,
        // and a target of 0 gives 0 without dividing.
        val pct = if (target > 0) (completed.toFloat() / target * 100).toInt().coerceAtMost(100) else 0
        pbGoal?.progress = pct
    }

    // ─── 晒后护理工具详细配置 ───

    private val aftercareIds = intArrayOf(
        R.id.btn_aftercare_0, R.id.btn_aftercare_1,
        R.id.btn_aftercare_2, R.id.btn_aftercare_3,
        R.id.btn_aftercare_4, R.id.btn_aftercare_5,
        R.id.btn_aftercare_6, R.id.btn_aftercare_7
    )

    /**
     * Each of the eight boxes maps index i to the key aftercare_check_i, so the order of
     * aftercareIds fixes which stored flag each box shows.
     */
    fun setupAftercareTool(view: View) {
        val tvProgress = view.findViewById<TextView>(R.id.tv_aftercare_progress)

        aftercareIds.forEachIndexed { i, id ->
            val iv = view.findViewById<ImageView>(id) ?: return@forEachIndexed
            val checked = MMKVStore.getBoolean("aftercare_check_${i}", false)
            iv.setImageResource(if (checked) R.drawable.ic_checkbox_filled else R.drawable.ic_checkbox_outline)
            iv.setOnClickListener {
                // Re-reads the store instead of using the checked value captured above, so a box
                // toggles correctly after a reset or earlier taps.
                val newVal = !MMKVStore.getBoolean("aftercare_check_${i}", false)
                MMKVStore.putBoolean("aftercare_check_${i}", newVal)
                iv.setImageResource(if (newVal) R.drawable.ic_checkbox_filled else R.drawable.ic_checkbox_outline)
                updateAftercareProgress(view)
            }
        }

        view.findViewById<Button>(R.id.btn_aftercare_reset)?.setOnClickListener {
            // Reset writes false for every index, even where the view is missing, and redraws
            // whichever boxes exist.
            aftercareIds.forEachIndexed { i, id ->
                MMKVStore.putBoolean("aftercare_check_${i}", false)
                view.findViewById<ImageView>(id)?.setImageResource(R.drawable.ic_checkbox_outline)
            }
            updateAftercareProgress(view)
        }

        updateAftercareProgress(view)
    }

    /**
     * Counts stored flags rather than box images, so three true keys give "3/8".
     */
    private fun updateAftercareProgress(view: View) {
        var checked = 0
        aftercareIds.forEachIndexed { i, _ ->
            if (MMKVStore.getBoolean("aftercare_check_${i}", false)) checked++
        }
        view.findViewById<TextView>(R.id.tv_aftercare_progress)?.text = "${checked}/${aftercareIds.size}"
    }

    companion object {
        /**
         * Intent extra name under which the caller passes one of the KEY_ values that select the
         * tool.
         */
        const val EXTRA_TOOL_KEY = "tool_key"
        const val KEY_SPF = "spf"
        const val KEY_UV = "uv"
        const val KEY_GOAL = "goal"
        const val KEY_AFTERCARE = "aftercare"
    }
}
