/*
 * Runs the trip timer step on the activity-shared TripFlowViewModel. The action button toggles the
 * timer and the reset button resets it. Three LiveData observers redraw the clock text, the action
 * label and the reset visibility as seconds, running and started change. Each tap and each
 * onResume also asks TripFlowActivity to refresh its next button so it sees the new timer state.
 */
package com.calsano.outdoorsec.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R
import java.util.Locale

/**
 * 第 3 步：计时。
 * start / pause / resume / reset 状态由 ViewModel 持有。
 */
class TripStep3TimerFragment : Fragment() {

    private val viewModel: TripFlowViewModel by activityViewModels()

    private lateinit var tvTimer: TextView
    private lateinit var btnAction: Button
    private lateinit var btnReset: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_trip_step3_timer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTimer = view.findViewById(R.id.tv_timer)
        btnAction = view.findViewById(R.id.btn_timer_action)
        btnReset = view.findViewById(R.id.btn_timer_reset)

        btnAction.setOnClickListener {
            // The ViewModel decides whether this tap starts, pauses or resumes; the fragment only
            // re-renders from its LiveData.
            viewModel.toggleTimer()
            (activity as? TripFlowActivity)?.refreshNextButton()
        }
        btnReset.setOnClickListener {
            viewModel.resetTimer()
            (activity as? TripFlowActivity)?.refreshNextButton()
        }

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel.timerSeconds.observe(viewLifecycleOwner) { renderTimerText() }
        viewModel.timerRunning.observe(viewLifecycleOwner) { renderButton() }
        viewModel.timerStarted.observe(viewLifecycleOwner) { renderResetVisibility() }
    }

    override fun onResume() {
        super.onResume()
        renderTimerText()
        renderButton()
        renderResetVisibility()
        (activity as? TripFlowActivity)?.refreshNextButton()
    }

    private fun renderTimerText() {
        val total = viewModel.timerSeconds.value ?: 0
        tvTimer.text = formatSeconds(total)
    }

    /**
     * The label comes from two flags: not started gives start, started and running gives pause,
     * and started but stopped gives resume. The button stays enabled and fully opaque in every
     * case.
     */
    private fun renderButton() {
        val started = viewModel.timerStarted.value == true
        val running = viewModel.timerRunning.value == true
        when {
            !started -> {
                btnAction.text = getString(R.string.trip_timer_start)
                btnAction.isEnabled = true
                btnAction.alpha = 1f
            }
            running -> {
                btnAction.text = getString(R.string.trip_timer_pause)
                btnAction.isEnabled = true
                btnAction.alpha = 1f
            }
            else -> {
                btnAction.text = getString(R.string.trip_timer_resume)
                btnAction.isEnabled = true
                btnAction.alpha = 1f
            }
        }
    }

    /**
     * Reset appears only after the timer has started, and GONE also frees its layout space.
     */
    private fun renderResetVisibility() {
        btnReset.visibility =
            if (viewModel.timerStarted.value == true) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Splits the seconds into hours, minutes and seconds, and shows hours only when they are
         * nonzero. Example: 3725 gives 1, 2, 5 and "01:02:05", while 125 gives "02:05". Locale.US
         * keeps ASCII digits whatever the device locale.
         */
        fun formatSeconds(total: Int): String {
            val h = total / 3600
            val m = (total % 3600) / 60
            val s = total % 60
            return if (h > 0)
                "%02d:%02d:%02d".format(Locale.US, h, m, s)
            else
                "%02d:%02d".format(Locale.US, m, s)
        }
    }
}
