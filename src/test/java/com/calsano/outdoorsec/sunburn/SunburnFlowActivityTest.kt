/*
 * Robolectric tests for SunburnFlowActivity and SunburnFlowViewModel. The flow has four steps:
 * Next is disabled until an option is chosen, and clicking it anyway shows a step-specific toast.
 * Prev keeps earlier answers, and the last step's button reads generate. The result screen shows a
 * title, color, icon and tips, and unlocks the sunburn achievement; reassess returns to step 1
 * with no choice. The view model test pins how the first and last answers pick the result.
 */
package com.calsano.outdoorsec.sunburn

import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.achievement.AchievementRepository
import com.calsano.outdoorsec.ui.sunburn.SunburnFlowActivity
import com.calsano.outdoorsec.ui.sunburn.SunburnFlowViewModel
import com.calsano.outdoorsec.ui.sunburn.SunburnFlowViewModel.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SunburnFlowActivityTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun launch() = Robolectric.buildActivity(
        SunburnFlowActivity::class.java, Intent(app, SunburnFlowActivity::class.java)).setup().get()

    /**
     * Idling after each click lets the step fragments and UI updates settle.
     */
    private fun SunburnFlowActivity.click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SunburnFlowActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SunburnFlowActivity.options() = findViewById<LinearLayout>(R.id.options_container)

    /** Chooses option [index] on the step on screen and moves on. */
    private fun SunburnFlowActivity.answer(index: Int) {
        click(options().getChildAt(index))
        click(findViewById<Button>(R.id.btn_next))
    }

    /**
     * Reads the tip text of every row in the tips container.
     */
    private fun SunburnFlowActivity.tips() = findViewById<LinearLayout>(R.id.tips_container).let { c ->
        (0 until c.childCount).map { c.getChildAt(it).findViewById<TextView>(R.id.tv_tip).text.toString() }
    }

    @Test
    fun fourQuestionsGiveResultWithTipsMarkAchievementAndReassessRestarts() {
        val a = launch()
        assertEquals("第 1/4 题", a.text(R.id.tv_step_indicator))
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_prev).visibility)
        val next = a.findViewById<Button>(R.id.btn_next)
        // Next starts disabled, yet clicking it runs the listener, which shows a toast asking for
        // an answer.
        assertFalse(next.isEnabled)
        a.click(next)
        assertEquals(a.getString(R.string.sunburn_toast_level), ShadowToast.getTextOfLatestToast())

        // A second pick moves the highlight: only the picked option is bold and dotted.
        a.click(a.options().getChildAt(0))
        a.click(a.options().getChildAt(1))
        assertEquals(listOf(false, true), (0..1).map {
            // A null typeface gives a null style, which counts as not bold.
            a.options().getChildAt(it).findViewById<TextView>(R.id.tv_option_text).typeface?.style == Typeface.BOLD
        })
        assertEquals(View.VISIBLE, a.options().getChildAt(1).findViewById<View>(R.id.option_dot).visibility)
        assertTrue(a.findViewById<Button>(R.id.btn_next).isEnabled)
        a.click(a.findViewById(R.id.btn_next))

        assertEquals("第 2/4 题", a.text(R.id.tv_step_indicator))
        // Step 2 has no answer yet, so its own toast appears.
        a.click(a.findViewById(R.id.btn_next))
        assertEquals(a.getString(R.string.sunburn_toast_immediate), ShadowToast.getTextOfLatestToast())
        // Prev goes back with the first answer still chosen.
        a.click(a.findViewById(R.id.btn_prev))
        assertEquals("第 1/4 题", a.text(R.id.tv_step_indicator))
        // The first answer, option 1, is still marked after going back.
        assertEquals(View.VISIBLE, a.options().getChildAt(1).findViewById<View>(R.id.option_dot).visibility)
        // This returns to step 2, which is then answered with 0; step 3 gets 2 and step 4 gets 0.
        a.click(a.findViewById(R.id.btn_next))
        a.answer(0)
        a.answer(2)
        assertEquals(a.getString(R.string.sunburn_generate), a.text(R.id.btn_next))
        a.answer(0)

        // First answer 1 with last answer 0 gives MODERATE, matching result(1, 0) in the next
        // test.
        assertEquals(a.getString(R.string.sunburn_result_moderate_title), a.text(R.id.tv_result_title))
        assertEquals(a.getColor(R.color.brand_orange), a.findViewById<TextView>(R.id.tv_result_title).currentTextColor)
        assertEquals(R.drawable.ic_warn_yellow,
            shadowOf(a.findViewById<ImageView>(R.id.iv_result_icon).drawable).createdFromResId)
        assertEquals(4, a.tips().size)
        assertEquals(a.getString(R.string.sunburn_result_moderate_tip1), a.tips()[0])
        // Reaching a result unlocks the sunburn achievement.
        assertTrue(AchievementRepository.isSunburnUnlocked())

        a.click(a.findViewById(R.id.btn_reassess))
        assertEquals("第 1/4 题", a.text(R.id.tv_step_indicator))
        assertFalse(a.findViewById<Button>(R.id.btn_next).isEnabled)
        // Reassess leaves a single fragment in the manager rather than stacking another.
        assertEquals(1, a.supportFragmentManager.fragments.size)
        a.click(a.findViewById(R.id.btn_close))
        assertTrue(a.isFinishing)
    }

    @Test
    fun resultFollowsFirstAndLastAnswers() {
        // A fresh view model with only steps 0 and 3 set; steps 1 and 2 stay unanswered.
        fun result(first: Int, last: Int) = SunburnFlowViewModel().run {
            setChoice(0, first); setChoice(3, last); computeResult()
        }
        // With last answer 0, first answers 0 to 3 give MILD, MODERATE, BLISTER and SEE_DOCTOR.
        assertEquals(Result.MILD, result(0, 0))
        assertEquals(Result.MODERATE, result(1, 0))
        assertEquals(Result.BLISTER, result(2, 0))
        assertEquals(Result.SEE_DOCTOR, result(3, 0))
        // In both cases shown, a last answer other than 0 gives SEE_DOCTOR whatever the first
        // answer is.
        assertEquals(Result.SEE_DOCTOR, result(0, 1))
        assertEquals(Result.SEE_DOCTOR, result(2, 2))
    }
}
