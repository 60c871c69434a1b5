/*
 * Shows a bottom sheet of four medication chip buttons whose selected index lives in a view model
 * scoped to the hosting activity, not to this sheet. A tap only writes the index into the view
 * model. An observer of the view model's selection then restyles every chip and shows the matching
 * tip. Because the state sits at activity scope, a reopened sheet gets its styling and tip from
 * the index already stored.
 */
package com.calsano.outdoorsec.ui.plan.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.medication.MedicationTipsViewModel

class MedicationBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "MedicationBottomSheet"
        fun newInstance() = MedicationBottomSheet()
    }

    private val viewModel: MedicationTipsViewModel by activityViewModels()

    /**
     * chipIds and chipTips are parallel by index, and that index is the value passed to
     * setSelected. Both arrays must keep the same length and order.
     */
    private val chipIds = intArrayOf(R.id.btn_med_0, R.id.btn_med_1, R.id.btn_med_2, R.id.btn_med_3)
    private val chipTips = arrayOf(
        "常规防晒即可",
        "抗生素可能加重光敏反应，建议 SPF 50+ 并避免强光",
        "维A类会显著降低皮肤光耐受，建议 SPF 50+ 并减少户外",
        "部分药物可能引起光敏，建议加强硬防晒并减少户外"
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.sheet_medication, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chipIds.forEachIndexed { index, id ->
            view.findViewById<Button>(id)?.setOnClickListener {
                // No styling happens here. The observer below reacts to the new value and redraws.
                viewModel.setSelected(index)
            }
        }

        // viewLifecycleOwner removes the observer when the sheet's view is destroyed, so it never
        // touches a dead view.
        viewModel.selected.observe(viewLifecycleOwner) { selected ->
            chipIds.forEachIndexed { index, id ->
                val btn = view.findViewById<Button>(id)
                // For example, with selected = 2, btn_med_2 gets the orange chip and brand text
                // colour, and the other three get the default look.
                if (index == selected) {
                    btn?.setBackgroundResource(R.drawable.bg_chip_orange)
                    btn?.setTextColor(requireContext().getColor(R.color.text_on_brand))
                } else {
                    btn?.setBackgroundResource(R.drawable.bg_chip_default)
                    btn?.setTextColor(requireContext().getColor(R.color.text_primary))
                }
            }
            // Any selected value must lie in 0..3, the range of chipTips, or this lookup throws.
            view.findViewById<TextView>(R.id.tv_med_tip)?.text = chipTips[selected]
        }

        view.findViewById<Button>(R.id.btn_med_close)?.setOnClickListener { dismiss() }
    }
}
