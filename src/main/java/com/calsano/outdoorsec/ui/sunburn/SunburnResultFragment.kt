/*
 * Shows the final screen of the sunburn first-aid flow. It asks the activity-scoped view model for
 * a result, maps that enum value to an icon, title, title color, description and a list of tip
 * strings, and fills the inflated layout with them. Each time the view is created, completion is
 * recorded with AchievementRepository. The reassess button clears the shared view model and asks
 * the hosting SunburnFlowActivity to show step 0, while the other button finishes the activity.
 */
package com.calsano.outdoorsec.ui.sunburn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.achievement.AchievementRepository

/**
 * 晒伤急救：结果页。
 */
class SunburnResultFragment : Fragment() {

    /**
     * Obtained with activityViewModels, so this is the same instance the other fragments of the
     * hosting activity use, and computeResult and reset act on that shared state.
     */
    private val viewModel: SunburnFlowViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sunburn_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view recomputes the result from the current
        // view model state.
        applyResult(view, viewModel.computeResult())
        AchievementRepository.markSunburnDone()
        // Clearing the view model before showStep(0) means the first step starts from reset state.
        // If the host is not a SunburnFlowActivity, the safe cast yields null and only the reset
        // happens.
        view.findViewById<TextView>(R.id.btn_reassess).setOnClickListener {
            viewModel.reset()
            (activity as? SunburnFlowActivity)?.showStep(0)
        }
        view.findViewById<Button>(R.id.btn_back_plan).setOnClickListener { activity?.finish() }
    }

    /**
     * Groups the resource ids one outcome needs, so applyResult can bind every outcome with the
     * same code.
     */
    private data class ResultContent(
        val iconRes: Int, val titleRes: Int, val descRes: Int,
        val tipResList: List<Int>, val titleColorRes: Int
    )

    private fun applyResult(view: View, result: SunburnFlowViewModel.Result) {
        val iconView = view.findViewById<ImageView>(R.id.iv_result_icon)
        val titleView = view.findViewById<TextView>(R.id.tv_result_title)
        val descView = view.findViewById<TextView>(R.id.tv_result_desc)
        val tipsContainer = view.findViewById<LinearLayout>(R.id.tips_container)

        /**
         * Used as an expression with no else branch, so this when must cover every Result value.
         * MODERATE and BLISTER carry four tips, the others three. Only MILD uses the check icon,
         * and only SEE_DOCTOR uses a different title color.
         */
        val content = when (result) {
            SunburnFlowViewModel.Result.MILD -> ResultContent(
                iconRes = R.drawable.ic_check_green,
                titleRes = R.string.sunburn_result_mild_title,
                descRes = R.string.sunburn_result_mild_desc,
                tipResList = listOf(
                    R.string.sunburn_result_mild_tip1,
                    R.string.sunburn_result_mild_tip2,
                    R.string.sunburn_result_mild_tip3
                ),
                titleColorRes = R.color.brand_orange
            )
            SunburnFlowViewModel.Result.MODERATE -> ResultContent(
                iconRes = R.drawable.ic_warn_yellow,
                titleRes = R.string.sunburn_result_moderate_title,
                descRes = R.string.sunburn_result_moderate_desc,
                tipResList = listOf(
                    R.string.sunburn_result_moderate_tip1,
                    R.string.sunburn_result_moderate_tip2,
                    R.string.sunburn_result_moderate_tip3,
                    R.string.sunburn_result_moderate_tip4
                ),
                titleColorRes = R.color.brand_orange
            )
            SunburnFlowViewModel.Result.BLISTER -> ResultContent(
                iconRes = R.drawable.ic_warn_yellow,
                titleRes = R.string.sunburn_result_blister_title,
                descRes = R.string.sunburn_result_blister_desc,
                tipResList = listOf(
                    R.string.sunburn_result_blister_tip1,
                    R.string.sunburn_result_blister_tip2,
                    R.string.sunburn_result_blister_tip3,
                    R.string.sunburn_result_blister_tip4
                ),
                titleColorRes = R.color.brand_orange
            )
            SunburnFlowViewModel.Result.SEE_DOCTOR -> ResultContent(
                iconRes = R.drawable.ic_warn_yellow,
                titleRes = R.string.sunburn_result_doctor_title,
                descRes = R.string.sunburn_result_doctor_desc,
                tipResList = listOf(
                    R.string.sunburn_result_doctor_tip1,
                    R.string.sunburn_result_doctor_tip2,
                    R.string.sunburn_result_doctor_tip3
                ),
                titleColorRes = R.color.result_doctor_title
            )
        }

        iconView.setImageResource(content.iconRes)
        titleView.setText(content.titleRes)
        /**
         * setTextColor expects a resolved color value, not a resource id, so the id is resolved
         * through ContextCompat first.
         */
        titleView.setTextColor(ContextCompat.getColor(requireContext(), content.titleColorRes))
        descView.setText(content.descRes)

        /**
         * Clears existing children first, so repeated binding to the same container does not stack
         * duplicate tips.
         */
        tipsContainer.removeAllViews()
        for (tipRes in content.tipResList) {
            // Inflating with attachToRoot false still gives the row layout params from
            // tipsContainer. addView then appends the rows in list order.
            val tipView = LayoutInflater.from(requireContext()).inflate(R.layout.item_sunburn_tip, tipsContainer, false)
            tipView.findViewById<TextView>(R.id.tv_tip).setText(tipRes)
            tipsContainer.addView(tipView)
        }
    }
}
