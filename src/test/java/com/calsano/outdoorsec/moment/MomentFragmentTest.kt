/*
 * Robolectric tests for MainActivity's timer tab. Tapping a timeline dot opens the reapply sheet,
 * per-member timers run and are flushed into FamilyDayStore and MemberStatsRepository, and the
 * report button moves to the archive tab. The helpers share `act` and `root`, so openTimerTab (or
 * the same steps written inline) must run before tapDot, periods or card. FamilyPrefs.add order
 * sets each member's lane and card index: the first member added is lane 0 and card 0. The last
 * test calls MemberTimerSession and FamilyDayStore directly to pin down minute rounding and how
 * reapply slots are counted.
 */
package com.calsano.outdoorsec.moment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberStatsRepository
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.moment.MemberTimerSession
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MomentFragmentTest {

    /**
     * A getter, so every use fetches the main looper's shadow again rather than keeping one from
     * construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Re-read at each use, so assertions and the store share the same key for the day.
     */
    private val today get() = FamilyDayStore.todayKey()
    /**
     * Set by openTimerTab; the rotation test reassigns both fields after recreate because the old
     * views belong to the destroyed activity.
     */
    private lateinit var act: MainActivity
    private lateinit var root: View

    /**
     * Idling after the click lets the fragment transaction for the tab commit before any view
     * lookup.
     */
    private fun tab(id: Int) {
        act.findViewById<View>(id).performClick()
        looper.idle()
    }

    private fun openTimerTab() {
        act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab(R.id.tab_timer)
        // The `!!` fails the test at once if no fragment with this tag was added by the tab
        // switch.
        root = act.supportFragmentManager.findFragmentByTag("tag_moment")!!.requireView()
    }

    /**
     * Bitmap.createBitmap rejects a zero width or height, so the view must already be laid out
     * before this is called.
     */
    private fun draw(v: View) = v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))

    /** Draws the timeline (which records the dots' targets) and taps member [lane]'s dot at [slot]. */
    private fun tapDot(lane: Int, slot: Int) {
        val tl = root.findViewById<View>(R.id.timeline_view)
        draw(tl)
        fun dp(v: Int) = (v * tl.resources.displayMetrics.density).toInt()
        // The track starts after a 52dp gutter and ends 8dp before the right edge; slot values 9,
        // 12 and 16 map onto a 6 to 20 scale. At density 1 and width 400, slot 1 gives 52 + (12 -
        // 6) / 14 * 340 ≈ 197.7.
        val x = dp(52) + (listOf(9f, 12f, 16f)[slot] - 6f) / 14f * (tl.width - dp(52) - dp(8))
        // Each lane is 44dp high with an 8dp gap, and y is the lane's middle: lane 1 at density 1
        // gives 52 + 22 = 74.
        val y = lane * (dp(44) + dp(8)) + dp(44) / 2f
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point with zero times and meta state make a plain tap.
            tl.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0))
        }
        looper.idle()
    }

    /**
     * Reads one label per child; the cast fails if the layout ever holds a child that is not a
     * TextView.
     */
    private fun periods() = root.findViewById<LinearLayout>(R.id.layout_reapply_periods).let { l ->
        List(l.childCount) { (l.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * getChildAt uses the index among laid-out children, not the adapter position, which matches
     * here because both cards are on screen.
     */
    private fun card(i: Int, id: Int) = root.findViewById<RecyclerView>(R.id.rv_timer_cards).getChildAt(i).findViewById<TextView>(id)

    @Test
    fun timerTabMarksReappliesRunsTimersAndOpensTheReport() {
        val mom = FamilyPrefs.add("妈妈", "adult", 1990, "fair")
        val kid = FamilyPrefs.add("宝宝", "child", 2019, "fair")
        openTimerTab()

        // The kid's noon dot opens the reapply sheet; done marks that slot.
        tapDot(1, 1)
        val sheet = act.supportFragmentManager.findFragmentByTag("reapply")!!.requireView()
        assertEquals("为 宝宝 记录补涂", sheet.findViewById<TextView>(R.id.tv_reapply_title).text.toString())
        sheet.findViewById<View>(R.id.btn_reapply_done).performClick()
        looper.idle()
        assertNull(act.supportFragmentManager.findFragmentByTag("reapply"))
        // Slots are indexed 0 to 2, so the noon dot tapped above is index 1.
        assertEquals(listOf(false, true, false), FamilyDayStore.reapplySlotsState(today, kid.id))
        // Each period counts members done out of the two added.
        assertEquals(listOf("上午：0/2 人已完成", "中午：1/2 人已完成", "下午：0/2 人已完成"), periods())

        // Mom's card: start, 61 s, pause — two minutes reach the day store and the week stats.
        card(0, R.id.btn_timer_card_toggle).performClick()
        assertEquals("暂停", card(0, R.id.btn_timer_card_toggle).text.toString())
        // Animation frames move Robolectric's clock too, so the ticks are counted, not the time.
        while (MemberTimerSession.seconds(mom.id) < 61) looper.idleFor(Duration.ofMillis(500))
        assertEquals("01:01", card(0, R.id.tv_timer_card_big).text.toString())
        card(0, R.id.btn_timer_card_toggle).performClick()
        // 61 seconds round up to 2 minutes, written to the day total and the week total as one
        // segment.
        assertEquals(listOf(2, 2, 1), listOf(FamilyDayStore.outdoorMinutes(today, mom.id),
            MemberStatsRepository.weekMinutes(mom.id), FamilyDayStore.segments(today, mom.id).size))
        assertEquals("今日 2 分 · 本周 2 分", card(0, R.id.tv_timer_week).text.toString())
        // Reset clears only the display; the 2 stored minutes stay and later add into the day
        // summary.
        card(0, R.id.btn_timer_card_reset).performClick()
        assertEquals("00:00", card(0, R.id.tv_timer_card_big).text.toString())

        // A running timer is flushed when the tab is hidden.
        card(1, R.id.btn_timer_card_toggle).performClick()
        // Twenty seconds of the kid's timer round up to 1 minute once the tab switch flushes it.
        looper.idleFor(Duration.ofSeconds(20))
        tab(R.id.tab_quest)
        assertFalse(MemberTimerSession.isRunning(kid.id))
        assertEquals(1, FamilyDayStore.outdoorMinutes(today, kid.id))
        tab(R.id.tab_timer)

        root.findViewById<View>(R.id.btn_mark_all_reapply).performClick()
        // Mark-all fills all three slots for both members.
        assertEquals(listOf(3, 3), listOf(mom, kid).map { FamilyDayStore.reapplyDone(today, it.id) })
        // Three minutes is mom's 2 plus the kid's 1, and every slot is marked, so the rate is
        // 100%.
        assertEquals("户外 3 分钟 · 补涂完成率 100%", root.findViewById<TextView>(R.id.tv_day_summary).text.toString())

        // The report button switches to the archive tab, which scrolls to its daily log once drawn.
        root.findViewById<View>(R.id.btn_view_report).performClick()
        // A one-second idle covers both the tab switch and the scroll to the daily log.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.tab_profile, act.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        // Drawing the whole window lays out the archive, which is when it scrolls.
        draw(act.window.decorView)
        assertEquals(act.findViewById<View>(R.id.layout_daily_log).top, act.findViewById<View>(R.id.archive_scroll).scrollY)
    }

    @Test
    fun reapplySheetKeepsMemberSlotAndCallbackAcrossRotation() {
        FamilyPrefs.add("妈妈", "adult", 1990, "fair")
        val kid = FamilyPrefs.add("宝宝", "child", 2019, "fair")
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        act = c.get()
        tab(R.id.tab_timer)
        root = act.supportFragmentManager.findFragmentByTag("tag_moment")!!.requireView()
        // Taps the kid's third slot before the rotation.
        tapDot(1, 2)
        // The sheet is recreated by the fragment manager; it must still know the member, the slot
        // and whom to report back to.
        c.recreate()
        looper.idle()
        act = c.get()
        root = act.supportFragmentManager.findFragmentByTag("tag_moment")!!.requireView()
        val sheet = act.supportFragmentManager.findFragmentByTag("reapply")!!.requireView()
        assertEquals("为 宝宝 记录补涂", sheet.findViewById<TextView>(R.id.tv_reapply_title).text.toString())
        sheet.findViewById<View>(R.id.btn_reapply_done).performClick()
        looper.idle()
        assertEquals(listOf(false, false, true), FamilyDayStore.reapplySlotsState(today, kid.id))
        // Index 2 is the third period; one of the two members has marked it.
        assertEquals("下午：1/2 人已完成", periods()[2])
    }

    @Test
    fun childModeBlocksReapplyMarks() {
        val kid = FamilyPrefs.add("宝宝", "child", 2019, "fair")
        // Child mode is switched on before the tab is built, so the page starts in that mode.
        ViewModeState.setChildMode(true)
        openTimerTab()
        val markAll = root.findViewById<View>(R.id.btn_mark_all_reapply)
        // performClick still runs the listener of a GONE view, so the refusal path is checked
        // directly.
        assertEquals(View.GONE, markAll.visibility)
        markAll.performClick()
        assertEquals(act.getString(R.string.child_ask_parent), ShadowToast.getTextOfLatestToast())
        // Clearing the toast makes the next assertion prove the dot tap made its own toast.
        ShadowToast.reset()
        // With only the kid added, lane 0 is the kid.
        tapDot(0, 0)
        assertEquals(act.getString(R.string.child_ask_parent), ShadowToast.getTextOfLatestToast())
        assertNull(act.supportFragmentManager.findFragmentByTag("reapply"))
        assertEquals(0, FamilyDayStore.reapplyDone(today, kid.id))
    }

    @Test
    fun timerFlushRoundsUpAndWritesOnlyNewMinutesAndReapplySlotsCountOnce() {
        val id = FamilyPrefs.add("爸爸", "adult", 1988, "fair").id
        MemberTimerSession.onTick = null  // left by an earlier test's page
        // Each run starts the timer, idles the clock and pauses, without any page attached.
        fun run(sec: Long) { MemberTimerSession.start(id); looper.idleFor(Duration.ofSeconds(sec)); MemberTimerSession.pause(id) }
        run(61)
        // 61 + 59 = 120 seconds is still 2 minutes, so nothing new is written.
        run(59)  // 120 s: no new whole minute
        MemberTimerSession.flushAll()
        assertEquals(2, FamilyDayStore.outdoorMinutes(today, id))
        // 121 seconds round up to 3 minutes, so this flush adds a second segment of 1 minute.
        run(1)
        // Segments are pairs whose second value is the minutes written by that flush.
        assertEquals(listOf(2, 1), FamilyDayStore.segments(today, id).map { it.second })
        MemberTimerSession.reset(id)
        // After reset, 10 seconds count again from zero and round up to 1 new minute: 2 + 1 + 1 =
        // 4 for the week.
        run(10)
        assertEquals(4, MemberStatsRepository.weekMinutes(id))

        // A slot counts once; unslotted marks count each time, up to the total.
        repeat(2) { FamilyDayStore.markReapply(id, 2) }
        assertEquals(1, FamilyDayStore.reapplyDone(today, id))
        // Four unslotted marks add one each but stop at the total of 3.
        repeat(4) { FamilyDayStore.markReapply(id) }
        assertEquals(3, FamilyDayStore.reapplyDone(today, id))
        // Unslotted marks set no slot flag; only slot 2 is true.
        assertEquals(listOf(false, false, true), FamilyDayStore.reapplySlotsState(today, id))
    }
}
