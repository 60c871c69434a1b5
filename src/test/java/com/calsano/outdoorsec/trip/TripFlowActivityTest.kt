/*
 * Walks TripFlowActivity through its four steps (scene, checklist, timer, skin) and checks what
 * the finish screen shows and what it writes to OutdoorTimerRepository and
 * ProtectionRecordRepository. Next is gated on each step. The helpers click it while it is
 * disabled and expect the step's toast and no move, then meet the step's condition and go on.
 * Timer ticks come from advancing the main looper's clock with idleFor, not from real waiting. The
 * first test takes the beach scene to the end; the second goes back with Prev, unticks, pauses and
 * resets, and keeps the default commute scene.
 */
package com.calsano.outdoorsec.trip

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.ui.profile.ProtectionRecordRepository
import com.calsano.outdoorsec.ui.trip.TripFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TripFlowActivityTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * setup() brings the activity to resumed, so step 1 is already shown when launch returns.
     */
    private fun launch(): TripFlowActivity =
        Robolectric.buildActivity(TripFlowActivity::class.java, Intent(app, TripFlowActivity::class.java)).setup().get()

    private fun TripFlowActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Lets work posted by the click, such as a step change, finish before the asserts run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun TripFlowActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun TripFlowActivity.next() = findViewById<Button>(R.id.btn_next)

    /** Next on a blocked step shows the step's toast and stays. */
    private fun TripFlowActivity.assertBlocked(step: Int, toast: Int) {
        assertFalse(next().isEnabled)
        // performClick calls the listener even on a disabled view, so this proves that the
        // activity itself refuses the move and shows the toast.
        click(R.id.btn_next)
        assertEquals(getString(toast), ShadowToast.getTextOfLatestToast())
        assertEquals(getString(R.string.trip_step_format, step), text(R.id.tv_step_indicator))
    }

    @Test
    fun tripFromSceneToFinishSavesWeekStatsAndOneRecord() {
        val a = launch()
        assertEquals("第 1/4 步", a.text(R.id.tv_step_indicator))
        assertFalse(a.findViewById<Button>(R.id.btn_prev).isEnabled)
        // The commute scene is chosen from the start, so Next is open; the beach is a high-UV scene.
        assertTrue(a.next().isEnabled)
        // The scene step's view is rebuilt while the fragment lives on; its chips still pick their own scene.
        val scenes = a.supportFragmentManager.findFragmentByTag("step_0")!!
        // commitNow applies the detach and attach at once, so the fragment's view is destroyed and
        // recreated before the beach chip is clicked.
        a.supportFragmentManager.beginTransaction().detach(scenes).commitNow()
        a.supportFragmentManager.beginTransaction().attach(scenes).commitNow()
        a.click(R.id.scene_beach)
        a.click(R.id.btn_next)

        assertEquals("第 2/4 步", a.text(R.id.tv_step_indicator))
        // Dots up to the current step are active; on step 2 these are the first two.
        assertEquals(
            listOf(R.drawable.bg_step_active, R.drawable.bg_step_active, R.drawable.bg_step_inactive, R.drawable.bg_step_inactive),
            listOf(R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4).map { shadowOf(a.findViewById<View>(it).background).createdFromResId }
        )
        a.assertBlocked(2, R.string.trip_toast_need_checklist)
        listOf(R.id.check_0, R.id.check_1, R.id.check_2, R.id.check_3).forEach { a.click(it) }
        assertEquals("已准备 4/4 项", a.text(R.id.tv_progress))
        // Ticking all four checklist items is what opens Next on step 2.
        assertTrue(a.next().isEnabled)
        a.click(R.id.btn_next)

        assertEquals("第 3/4 步", a.text(R.id.tv_step_indicator))
        a.assertBlocked(3, R.string.trip_toast_need_timer)
        // Starting the timer alone opens Next, and the button turns to Pause.
        a.click(R.id.btn_timer_action)
        assertEquals(a.getString(R.string.trip_timer_pause), a.text(R.id.btn_timer_action))
        assertTrue(a.next().isEnabled)
        // Ticks run on the main looper's clock (a little later than each whole second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertTrue(a.text(R.id.tv_timer).startsWith("01:0"))
        a.click(R.id.btn_next)

        assertEquals("第 4/4 步", a.text(R.id.tv_step_indicator))
        // On the last step, Next carries the save-and-finish label.
        assertEquals(a.getString(R.string.trip_save_finish), a.next().text.toString())
        val tip = a.findViewById<View>(R.id.tip_card)
        assertEquals(View.GONE, tip.visibility)
        // The tip card appears for the sunburn choice and hides again when the choice goes back to
        // none.
        a.click(R.id.skin_sunburn)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(a.getString(R.string.trip_skin_sunburn_tip), a.text(R.id.tv_tip))
        a.click(R.id.skin_none)
        assertEquals(View.GONE, tip.visibility)
        // Leaving the skin choice at none still lets the trip be saved.
        a.click(R.id.btn_next)

        assertEquals(View.GONE, a.findViewById<View>(R.id.bottom_bar).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_step_indicator).visibility)
        assertEquals("海边 · UV 5", a.text(R.id.tv_finish_scene))
        // About 65 seconds of timer give 2 minutes here, and 30 seconds give 1 in the next test,
        // so a part of a minute counts as a whole one.
        assertEquals("户外 2 分钟 · 准备 4 项", a.text(R.id.tv_finish_stats))

        // One finished trip gives 1 trip, 2 minutes, 4 of 4 items as 100%, and the beach counted
        // as a high-UV trip.
        assertEquals(1, OutdoorTimerRepository.getWeeklyTrips())
        assertEquals(2, OutdoorTimerRepository.getWeeklyMinutes())
        assertEquals(100, OutdoorTimerRepository.getChecklistCompletionPercent())
        assertEquals(1, OutdoorTimerRepository.getHighUvTrips())
        // Exactly one record is written, with source trip, the beach label, and the minutes, UV
        // and checklist counts shown on the finish screen.
        with(ProtectionRecordRepository.readAll().single()) {
            assertEquals(listOf("trip", "海边游玩", 2, 5, 4, 4), listOf(source, sceneLabel, minutes, uvLevel, checklistDone, checklistTotal))
        }

        a.click(R.id.btn_finish_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun prevKeepsChoicesUntickAndResetCloseStepsAgainCommuteIsNotHighUvAndCloseFinishes() {
        val a = launch()
        a.click(R.id.btn_next)
        listOf(R.id.check_0, R.id.check_1, R.id.check_2, R.id.check_3).forEach { a.click(it) }
        // Prev from step 2 returns to step 1, where Prev is disabled again.
        a.click(R.id.btn_prev)
        // Back on step 1 with the dots and Prev of the first step; the ticks are kept.
        assertEquals("第 1/4 步", a.text(R.id.tv_step_indicator))
        assertFalse(a.findViewById<Button>(R.id.btn_prev).isEnabled)
        a.click(R.id.btn_next)
        assertEquals("已准备 4/4 项", a.text(R.id.tv_progress))
        // Unticking one item closes step 2 again, and ticking it back reopens it.
        a.click(R.id.check_2)
        a.assertBlocked(2, R.string.trip_toast_need_checklist)
        a.click(R.id.check_2)
        a.click(R.id.btn_next)

        // Pause still counts as started; reset closes the step again and hides itself.
        repeat(2) { a.click(R.id.btn_timer_action) }
        assertEquals(a.getString(R.string.trip_timer_resume), a.text(R.id.btn_timer_action))
        a.click(R.id.btn_timer_reset)
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_timer_reset).visibility)
        a.assertBlocked(3, R.string.trip_toast_need_timer)
        // Restarted after the reset, the timer runs for 30 seconds before Next.
        a.click(R.id.btn_timer_action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        a.click(R.id.btn_next)
        // Two Nexts: one leaves the timer step, and one saves from step 4 with no skin chosen.
        a.click(R.id.btn_next)

        // The scene was never changed, so the default commute scene (UV 5) is recorded and, unlike
        // the beach, is not counted as high UV.
        assertEquals("通勤 · UV 5", a.text(R.id.tv_finish_scene))
        assertEquals("户外 1 分钟 · 准备 4 项", a.text(R.id.tv_finish_stats))
        assertEquals(0, OutdoorTimerRepository.getHighUvTrips())
        assertEquals("日常通勤", ProtectionRecordRepository.readAll().single().sceneLabel)
        a.click(R.id.btn_close)
        assertTrue(a.isFinishing)
    }
}
