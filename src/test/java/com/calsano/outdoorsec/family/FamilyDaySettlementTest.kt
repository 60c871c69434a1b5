/*
 * Tests the settling of the previous day, which runs when MainActivity starts and from a debug row
 * in the archive settings. Settling reads each member's outdoor minutes and reapply marks for
 * yesterday from FamilyDayStore and writes a family daily summary. It adds one week-qualified day
 * per qualifying member and advances the active cohesion goal and rituals only when the whole
 * family qualifies. SanleMmkvKeys.LAST_SETTLED_DAY records the last day settled, so a second start
 * on the same day settles nothing.
 */
package com.calsano.outdoorsec.family

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.ui.cohesion.CohesionRepository
import com.calsano.outdoorsec.ui.family.FamilyDaySettlement
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.util.MMKVStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FamilyDaySettlementTest {

    /**
     * Taken once per test instance and used both for seeding and for reading the summary, so
     * seeding and reading use the same day key.
     */
    private val yesterday = FamilyDayStore.yesterdayKey()

    /** A member who was outdoors yesterday and reapplied [reapplies] of 3 times. */
    private fun memberOutYesterday(name: String, reapplies: Int): String {
        val id = FamilyPrefs.add(name, "adult", 1990, "fair").id
        FamilyDayStore.addOutdoorMinutes(id, 30, yesterday)
        // Marks reapply slots 0 to reapplies − 1 for yesterday; 3 marks count as all three done.
        repeat(reapplies) { FamilyDayStore.markReapply(id, it, yesterday) }
        return id
    }

    /** Qualified days over all stored weeks (yesterday may lie in last week). */
    private fun weekQualified(id: String) = MMKVStore.allKeys()!!
        .filter { it.startsWith("sl_member_week_ok_") && it.endsWith("_$id") }.sumOf { MMKVStore.getInt(it) }

    /** Opens MainActivity on the archive tab and returns its settings and daily log blocks. */
    private fun openArchive(): Pair<LinearLayout, List<String>> {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        act.findViewById<View>(R.id.tab_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val log = act.findViewById<LinearLayout>(R.id.layout_daily_log)
        return act.findViewById<LinearLayout>(R.id.layout_settings) to
            List(log.childCount) { (log.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Reads named fields from yesterday's family summary; the !! throws if yesterday was never
     * settled.
     */
    private fun summary(vararg keys: String) = FamilyDayStore.familyDaily(yesterday)!!.let { d -> keys.map { d.get(it) } }

    @Test
    fun openingTheAppTheDayAfterSettlesYesterdayOnceAndListsIt() {
        val a = memberOutYesterday("妈妈", 3)
        val b = memberOutYesterday("宝宝", 3)
        // The family last opened the app yesterday (today's App start ran on an empty store).
        MMKVStore.putString(SanleMmkvKeys.LAST_SETTLED_DAY, yesterday)

        // Two members × 30 minutes = 60, and 6 of 6 reapplies = 100%.
        assertEquals(listOf("$yesterday · 户外 60 分钟 · 补涂完成率 100%"), openArchive().second)
        // Settling moves the marker from yesterday to today, which is what blocks a second run.
        assertEquals(FamilyDayStore.todayKey(), MMKVStore.getString(SanleMmkvKeys.LAST_SETTLED_DAY))
        assertEquals(listOf(true, 2, 2, 60), summary("familyQualified", "qualifiedMembers", "memberCount", "totalOutdoorMin"))
        assertEquals(listOf(1, 1), listOf(a, b).map(::weekQualified))
        // Both members qualified, so the family qualified and the goal and each ritual advanced by
        // exactly 1.
        assertEquals(1, CohesionRepository.activeGoal()!!.progressCount)
        assertEquals(listOf(1, 1, 1), CohesionRepository.rituals().map { it.progressCount })

        // Opening it again the same day settles nothing more.
        openArchive()
        // The marker already equals today, so neither a new start nor a direct call adds anything.
        FamilyDaySettlement.settleYesterdayIfNeeded()
        assertEquals(listOf(1, 1), listOf(a, b).map(::weekQualified))
        assertEquals(1, CohesionRepository.activeGoal()!!.progressCount)
    }

    @Test
    fun debugRowSettlesAPartlyQualifiedFamilyWithoutAdvancingTheGoal() {
        val ok = memberOutYesterday("妈妈", 3)
        val short = memberOutYesterday("爸爸", 2)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With the app flagged debuggable the archive appends the debug settle row as the last
        // child of the settings block.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val settings = openArchive().first
        val row = settings.getChildAt(settings.childCount - 1) as TextView
        assertEquals("调试：结算昨日", row.text.toString())
        // The marker is not rewound here, so the settlement checked below comes from this click.
        row.performClick()

        // The short member reapplied 2 of 3 times and does not qualify, so only 1 of 2 qualified
        // and the family did not.
        assertEquals(listOf(false, 1), summary("familyQualified", "qualifiedMembers"))
        assertEquals(listOf(1, 0), listOf(ok, short).map(::weekQualified))
        // A partly qualified family leaves the goal at 0.
        assertEquals(0, CohesionRepository.activeGoal()!!.progressCount)
        val log = (settings.parent as View).findViewById<LinearLayout>(R.id.layout_daily_log)
        // 5 of 6 reapplies is 83.3%, shown as 83%; minutes are still 30 + 30.
        assertEquals("$yesterday · 户外 60 分钟 · 补涂完成率 83%", (log.getChildAt(0) as TextView).text.toString())
    }
}
