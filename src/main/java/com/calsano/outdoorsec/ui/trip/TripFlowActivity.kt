/*
 * Hosts a trip flow of four numbered steps (0 to 3) plus a finish screen (4), each shown as a
 * fragment in one container and tagged "step_N". Clicks first write the new index into
 * TripFlowViewModel and then swap fragments. The observer on the step value redraws the indicator,
 * dots and buttons. Fragments are added once and afterwards only hidden or shown, so going back
 * returns to the same instance.
 */
package com.calsano.outdoorsec.ui.trip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calsano.outdoorsec.R

class TripFlowActivity : AppCompatActivity() {

    private val viewModel: TripFlowViewModel by viewModels()

    private lateinit var tvStepIndicator: TextView
    private lateinit var btnPrev: Button
    private lateinit var btnNext: Button
    private lateinit var bottomBar: View
    private lateinit var stepDots: ViewGroup
    /**
     * Index i holds the dot for step i, and renderStepChrome reads indices 0 to 3, so the four
     * adds must stay in this order.
     */
    private val dotViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_flow)

        tvStepIndicator = findViewById(R.id.tv_step_indicator)
        btnPrev = findViewById(R.id.btn_prev)
        btnNext = findViewById(R.id.btn_next)
        bottomBar = findViewById(R.id.bottom_bar)
        stepDots = findViewById(R.id.step_dots)

        dotViews.add(findViewById(R.id.dot1))
        dotViews.add(findViewById(R.id.dot2))
        dotViews.add(findViewById(R.id.dot3))
        dotViews.add(findViewById(R.id.dot4))

        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
        btnPrev.setOnClickListener { onPrevClick() }
        btnNext.setOnClickListener { onNextClick() }

        // Only on a fresh start, because after recreation the ViewModel keeps the step and the
        // fragment manager restores the added fragments.
        if (savedInstanceState == null) {
            viewModel.setStep(0)
            showStep(0)
        }

        // LiveData delivers the current value once the activity is started, so the chrome is also
        // drawn after recreation.
        viewModel.step.observe(this) { current ->
            renderStepChrome(current)
        }
    }

    private fun showStep(index: Int) {
        val tag = "step_$index"
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()

        val existing = fm.findFragmentByTag(tag)
        // If the requested step is already on screen, nothing changes and the started transaction
        // is never committed.
        if (existing != null && existing.isVisible) return

        // hide every step
        listOf("step_0", "step_1", "step_2", "step_3", "step_4").forEach { t ->
            fm.findFragmentByTag(t)?.let { tx.hide(it) }
        }

        // A new instance is built on every call but is only added when no fragment with this tag
        // exists yet. Any index above 3 means the finish screen.
        val fragment: Fragment = when (index) {
            0 -> TripStep1SceneFragment()
            1 -> TripStep2ChecklistFragment()
            2 -> TripStep3TimerFragment()
            3 -> TripStep4AfterSunFragment()
            else -> TripFinishFragment()
        }

        if (existing == null) {
            tx.add(R.id.step_container, fragment, tag)
        } else {
            tx.show(existing)
        }
        // commitNow applies the change synchronously, so the next findFragmentByTag lookup sees
        // the added or shown fragment.
        tx.commitNow()
    }

    private fun renderStepChrome(step: Int) {
        // For example, step 2 shows the indicator for step 3 (step + 1) and activates dots 0 to 2.
        // Step 4, the finish screen, hides all navigation chrome.
        if (step in 0..3) {
            tvStepIndicator.text = getString(R.string.trip_step_format, step + 1)
            tvStepIndicator.visibility = View.VISIBLE
            stepDots.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE

            btnPrev.text = getString(R.string.trip_prev)
            // On the last numbered step, Next becomes the save and finish action.
            btnNext.text = if (step == 3) getString(R.string.trip_save_finish) else getString(R.string.trip_next)

            btnPrev.isEnabled = step > 0
            btnPrev.background = getDrawable(if (step > 0) R.drawable.bg_btn_orange else R.drawable.bg_btn_disabled)
            btnPrev.setTextColor(getColor(if (step > 0) R.color.text_on_brand else R.color.disabled_text))

            // Enabled state depends on canGoNext for the current step, so it can go stale while
            // the user stays on a step.
            val can = viewModel.canGoNext()
            btnNext.isEnabled = can
            btnNext.background = getDrawable(if (can) R.drawable.bg_btn_orange else R.drawable.bg_btn_disabled)

            for (i in 0 until 4) {
                dotViews[i].setBackgroundResource(if (i <= step) R.drawable.bg_step_active else R.drawable.bg_step_inactive)
            }
        } else {
            tvStepIndicator.visibility = View.GONE
            stepDots.visibility = View.GONE
            bottomBar.visibility = View.GONE
        }
    }

    /**
     * Re-evaluates only the Next button without redrawing the rest of the chrome. It does nothing
     * before a step is set or on the finish screen.
     */
    fun refreshNextButton() {
        val step = viewModel.step.value ?: return
        if (step in 0..3) {
            val can = viewModel.canGoNext()
            btnNext.isEnabled = can
            btnNext.background = getDrawable(if (can) R.drawable.bg_btn_orange else R.drawable.bg_btn_disabled)
        }
    }

    private fun onPrevClick() {
        val step = viewModel.step.value ?: return
        if (step <= 0) return
        val prev = step - 1
        viewModel.setStep(prev)
        showStep(prev)
    }

    /**
     * The ViewModel's message check runs first, so a step can block with a toast. canGoNext is a
     * second gate that blocks without any message.
     */
    private fun onNextClick() {
        val errorRes = viewModel.nextToastRes()
        if (errorRes != null) {
            Toast.makeText(this, errorRes, Toast.LENGTH_SHORT).show()
            return
        }
        if (!viewModel.canGoNext()) return
        val step = viewModel.step.value ?: return
        // From step 3 the flow moves to 4, the finish fragment, which hides the chrome via the
        // observer.
        if (step == 3) {
            viewModel.setStep(4)
            showStep(4)
        } else {
            val next = step + 1
            viewModel.setStep(next)
            showStep(next)
        }
    }
}
