package com.calsano.outdoorsec.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.databinding.FragmentTripStep4AfterSunBinding

/**
 * 第 4 步：晒后皮肤状态。
 * 点击选项 → ViewModel.selectSkin；下方显示对应护理提示（无异常时不显示）。
 */
class TripStep4AfterSunFragment : Fragment() {

    private val viewModel: TripFlowViewModel by activityViewModels()

    private var binding: FragmentTripStep4AfterSunBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentTripStep4AfterSunBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rows().forEach { (state, row) ->
            row.setOnClickListener {
                viewModel.selectSkin(state)
                render()
                (activity as? TripFlowActivity)?.refreshNextButton()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        render()
        (activity as? TripFlowActivity)?.refreshNextButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** SKIN_* state to its option row, in display order. */
    private fun rows(): List<Pair<Int, LinearLayout>> {
        val b = binding ?: return emptyList()
        return listOf(
            TripFlowViewModel.SKIN_NONE to b.skinNone,
            TripFlowViewModel.SKIN_RED to b.skinRed,
            TripFlowViewModel.SKIN_SUNBURN to b.skinSunburn,
            TripFlowViewModel.SKIN_PEEL to b.skinPeel,
        )
    }

    private fun render() {
        val b = binding ?: return
        val current = viewModel.skinStatus.value ?: TripFlowViewModel.SKIN_NONE
        rows().forEach { (state, row) ->
            val checked = state == current
            row.setBackgroundResource(if (checked) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
            val color = ContextCompat.getColor(
                requireContext(),
                if (checked) R.color.text_on_brand else R.color.chip_default_text
            )
            for (i in 0 until row.childCount) (row.getChildAt(i) as? TextView)?.setTextColor(color)
        }
        val tipRes = when (current) {
            TripFlowViewModel.SKIN_RED -> R.string.trip_skin_red_tip
            TripFlowViewModel.SKIN_SUNBURN -> R.string.trip_skin_sunburn_tip
            TripFlowViewModel.SKIN_PEEL -> R.string.trip_skin_peel_tip
            else -> null
        }
        b.tipCard.visibility = if (tipRes == null) View.GONE else View.VISIBLE
        if (tipRes != null) b.tvTip.setText(tipRes)
    }
}
