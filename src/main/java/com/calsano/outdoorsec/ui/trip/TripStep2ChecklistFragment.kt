/*
 * Shows a four-row gear checklist whose tick state lives in the activity-scoped TripFlowViewModel.
 * Tapping row i toggles entry i there, redraws every icon and the progress count, then asks the
 * hosting TripFlowActivity to refresh its next button. onResume repeats the redraw and refresh so
 * the screen matches state changed while it was away.
 */
package com.calsano.outdoorsec.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R

/**
 * 第 2 步：装备核对清单。
 * 点击行 → 切换 ViewModel checklist 状态；进度显示已勾选数。
 */
class TripStep2ChecklistFragment : Fragment() {

    /**
     * Shared with the activity and other steps, so ticks survive this fragment being recreated.
     */
    private val viewModel: TripFlowViewModel by activityViewModels()

    /**
     * Rows and state icons are index-aligned: rows[i] toggles checklist index i and states[i]
     * shows it.
     */
    private lateinit var rows: List<View>
    private lateinit var states: List<ImageView>
    private lateinit var tvProgress: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_trip_step2_checklist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rows = listOf(
            view.findViewById(R.id.check_0),
            view.findViewById(R.id.check_1),
            view.findViewById(R.id.check_2),
            view.findViewById(R.id.check_3),
        )
        states = listOf(
            view.findViewById(R.id.check_0_state),
            view.findViewById(R.id.check_1_state),
            view.findViewById(R.id.check_2_state),
            view.findViewById(R.id.check_3_state),
        )
        tvProgress = view.findViewById(R.id.tv_progress)

        rows.forEachIndexed { index, row ->
            row.setOnClickListener {
                // Toggle first so render reads the new state, then the activity re-reads it for
                // its next button.
                viewModel.toggleChecklist(index)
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

    private fun render() {
        // With no value yet, all four show unchecked and progress is 0. Example: [true, false,
        // true, false] gives two orange icons and progress 2.
        val state = viewModel.checklist.value ?: BooleanArray(4)
        var checked = 0
        state.forEachIndexed { i, ok ->
            states[i].setImageResource(if (ok) R.drawable.ic_check_orange else R.drawable.ic_uncheck_grey)
            if (ok) checked++
        }
        tvProgress.text = getString(R.string.trip_checklist_progress_format, checked)
    }
}
