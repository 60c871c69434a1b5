/*
 * Shows one question of a four-step sunburn flow: the step index from the fragment arguments picks
 * a title, subtitle and option list, and each option is inflated as a tappable row. A tap stores
 * the chosen row index in a view model shared across the activity, then row highlighting and the
 * next button are redrawn from that view model's state. Prev and next clicks first update the view
 * model's step and then ask the hosting activity to show the target step. Instances should come
 * from newInstance so ARG_STEP exists before stepIndex is first read.
 */
package com.calsano.outdoorsec.ui.sunburn

import android.graphics.Typeface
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
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R

/**
 * 晒伤流程单步骤 Fragment。
 * stepIndex 由 newInstance 注入，通过内部配置控制标题和选项。
 */
class SunburnStepFragment : Fragment() {

    /**
     * Scoped to the activity, so every step fragment sees the same choices and step, and a choice
     * survives when the activity swaps one step for another.
     */
    private val viewModel: SunburnFlowViewModel by activityViewModels()

    // 步骤序号
    private val stepIndex: Int by lazy { requireArguments().getInt(ARG_STEP) }

    // View 引用
    private lateinit var tvIndicator: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var optionsContainer: LinearLayout
    private lateinit var btnPrev: Button
    private lateinit var btnNext: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sunburn_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvIndicator = view.findViewById(R.id.tv_step_indicator)
        tvTitle = view.findViewById(R.id.tv_step_title)
        tvSubtitle = view.findViewById(R.id.tv_step_subtitle)
        optionsContainer = view.findViewById(R.id.options_container)
        btnPrev = view.findViewById(R.id.btn_prev)
        btnNext = view.findViewById(R.id.btn_next)

        val config = getConfig()

        // 步骤指示器
        tvIndicator.text = getString(R.string.sunburn_step_format, stepIndex + 1)
        tvTitle.setText(config.titleRes)
        tvSubtitle.setText(config.subtitleRes)

        // 第1步不显示"上一步"
        btnPrev.visibility = if (stepIndex == 0) View.GONE else View.VISIBLE
        // Index 3 is the last question, so its button shows the generate text instead of next.
        btnNext.setText(if (stepIndex == 3) R.string.sunburn_generate else R.string.sunburn_next)

        // 渲染选项
        optionsContainer.removeAllViews()
        // Row i is added at child position i, so the stored choice for this step doubles as the
        // child index that renderOptions highlights; removeAllViews above keeps that mapping from
        // drifting if the view is rebuilt.
        config.options.forEachIndexed { index, optRes ->
            val itemView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_sunburn_option, optionsContainer, false)
            itemView.findViewById<TextView>(R.id.tv_option_text).setText(optRes)
            // Redraws right away after storing the choice rather than relying only on the choices
            // observer.
            itemView.setOnClickListener {
                viewModel.setChoice(stepIndex, index)
                renderOptions()
                refreshNextButton()
            }
            optionsContainer.addView(itemView)
        }

        // 按钮监听
        btnPrev.setOnClickListener { onPrevClick() }
        btnNext.setOnClickListener { onNextClick() }

        // 观察选择变化，刷新选中状态
        viewModel.choices.observe(viewLifecycleOwner) {
            renderOptions()
            refreshNextButton()
        }
    }

    /**
     * Re-syncs highlighting and button state whenever the fragment comes back to the foreground,
     * since choices may have changed while it was away.
     */
    override fun onResume() {
        super.onResume()
        renderOptions()
        refreshNextButton()
    }

    // ── 渲染选项选中状态 ──────────────────────────────────
    private fun renderOptions() {
        // A stored value outside 0 until childCount leaves every row unselected.
        val selected = viewModel.getChoice(stepIndex)
        for (i in 0 until optionsContainer.childCount) {
            val v = optionsContainer.getChildAt(i)
            val isSelected = i == selected
            v.setBackgroundResource(if (isSelected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
            val tv = v.findViewById<TextView>(R.id.tv_option_text)
            tv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.text_on_brand else R.color.chip_default_text
                )
            )
            tv.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            // INVISIBLE rather than GONE keeps the dot's space so rows do not shift when selection
            // moves.
            v.findViewById<View>(R.id.option_dot).visibility =
                if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    // ── 刷新"下一步"按钮 ──────────────────────────────────
    private fun refreshNextButton() {
        // canGoNext takes no step argument, so it depends on the view model's own step state,
        // which is why navigation calls setStep before showStep.
        val canGo = viewModel.canGoNext()
        btnNext.isEnabled = canGo
        btnNext.background = requireContext().getDrawable(
            if (canGo) R.drawable.bg_btn_orange else R.drawable.bg_btn_disabled
        )
    }

    // ── 上一步 ────────────────────────────────────────────
    private fun onPrevClick() {
        // Guards the first step even though its button is hidden.
        if (stepIndex == 0) return
        viewModel.setStep(stepIndex - 1)
        (activity as? SunburnFlowActivity)?.showStep(stepIndex - 1)
    }

    // ── 下一步 ────────────────────────────────────────────
    private fun onNextClick() {
        // 有提示文案时先 Toast 提示并停留在当前步
        val toastRes = viewModel.nextToastRes()
        // A toast message takes priority over canGoNext: when one is returned the user stays on
        // this step.
        if (toastRes != null) {
            Toast.makeText(requireContext(), toastRes, Toast.LENGTH_SHORT).show()
            return
        }

        if (!viewModel.canGoNext()) return

        // From the last question, index 4 is one past the question steps.
        if (stepIndex == 3) {
            // 第4步确认后生成结果
            viewModel.setStep(4)
            (activity as? SunburnFlowActivity)?.showStep(4)
        } else {
            // For example step 1 calls setStep(2) then showStep(2); the view model is updated
            // before the activity changes the displayed step.
            viewModel.setStep(stepIndex + 1)
            (activity as? SunburnFlowActivity)?.showStep(stepIndex + 1)
        }
    }

    // ── 步骤配置 ──────────────────────────────────────────
    private fun getConfig(): StepConfig = when (stepIndex) {
        // Only 0, 1 and 2 are matched; 3 and any other value fall through to the fourth step's
        // config.
        0 -> StepConfig(
            titleRes = R.string.sunburn_step1_title,
            subtitleRes = R.string.sunburn_step1_subtitle,
            options = listOf(
                R.string.sunburn_level_red,
                R.string.sunburn_level_tingle,
                R.string.sunburn_level_blister,
                R.string.sunburn_level_severe
            )
        )
        1 -> StepConfig(
            titleRes = R.string.sunburn_step2_title,
            subtitleRes = R.string.sunburn_step2_subtitle,
            options = listOf(
                R.string.sunburn_immediate_indoor,
                R.string.sunburn_immediate_cold,
                R.string.sunburn_immediate_no_ice
            )
        )
        2 -> StepConfig(
            titleRes = R.string.sunburn_step3_title,
            subtitleRes = R.string.sunburn_step3_subtitle,
            options = listOf(
                R.string.sunburn_care_moisturize,
                R.string.sunburn_care_pause,
                R.string.sunburn_care_water
            )
        )
        else -> StepConfig(
            titleRes = R.string.sunburn_step4_title,
            subtitleRes = R.string.sunburn_step4_subtitle,
            options = listOf(
                R.string.sunburn_doctor_none,
                R.string.sunburn_doctor_fever,
                R.string.sunburn_doctor_worse
            )
        )
    }

    /**
     * options holds string resource ids, and their order defines the index saved as the choice.
     */
    private data class StepConfig(
        val titleRes: Int,
        val subtitleRes: Int,
        val options: List<Int>
    )

    companion object {
        private const val ARG_STEP = "arg_step"

        /**
         * Storing the step in arguments lets it survive fragment recreation; stepIndex reads it
         * lazily on first use.
         */
        fun newInstance(step: Int) = SunburnStepFragment().apply {
            arguments = Bundle().apply { putInt(ARG_STEP, step) }
        }
    }
}
