/*
 * Robolectric tests drive the quest tab of MainActivity and the CohesionRepository behind it: the
 * goal card, the member contribution ranking, ritual rows and per-member carry lists. Each UI test
 * seeds FamilyPrefs, FamilyDayStore and CohesionRepository first and calls openQuestTab last,
 * because the tab reads those stores when its view is built. The helpers then read rows back from
 * the fragment's root view. The last test calls the repository directly to pin the rules: goal
 * progress caps at its target, reselecting a goal restarts it, ritual progress never drops, and
 * unlocking needs the count reached.
 */
package com.calsano.outdoorsec.cohesion

import android.content.ClipboardManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.cohesion.CohesionRepository
import com.calsano.outdoorsec.ui.cohesion.MemberCarryStore
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.main.MainActivity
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
class CohesionFragmentTest {

    /**
     * Set only by openQuestTab; every helper reads through it, so calling one before the tab is
     * opened throws for an uninitialized lateinit.
     */
    private lateinit var root: View

    private fun openQuestTab() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        act.findViewById<View>(R.id.tab_quest).performClick()
        // Idling the main looper lets the fragment transaction started by the tab click finish;
        // without it findFragmentByTag returns null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        root = act.supportFragmentManager.findFragmentByTag("tag_cohesion")!!.requireView()
    }

    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
    /**
     * Children in layout order, taken at call time, so the tests call it again after clicks
     * instead of reusing old row lists.
     */
    private fun rows(id: Int) = root.findViewById<LinearLayout>(id).let { l -> List(l.childCount) { l.getChildAt(it) } }
    private fun rituals() = rows(R.id.layout_rituals).map { it.findViewById<TextView>(R.id.tv_ritual_status).text.toString() }
    private fun tapGoal(i: Int) = root.findViewById<LinearLayout>(R.id.goal_toggle).getChildAt(i).performClick()
    /**
     * Reads the first item of the primary clip; the !! throws if nothing has been copied yet.
     */
    private fun clip() = root.context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text

    @Test
    fun questTabShowsGoalRankingRitualsAndCarryLists() {
        val mom = FamilyPrefs.add("妈妈", "adult", 1990, "fair")
        FamilyPrefs.add("宝宝", "child", 2019, "fair")
        // Mom gets one qualified day this week and the child none, which gives the ranking order
        // and counts checked below.
        FamilyDayStore.incrementWeekQualified(mom.id)
        // Three increments on the default active goal give "3 / 7", so that goal's target is 7;
        // each ritual also shows 3.
        repeat(3) { CohesionRepository.incrementActiveGoalFromSettlement() }
        openQuestTab()
        assertEquals(listOf("全家无晒伤周", "3 / 7 次", "昨日全家达标后，目标进度会自动 +1"),
            listOf(R.id.tv_goal_name, R.id.tv_goal_progress, R.id.tv_goal_hint).map(::text))
        assertEquals(listOf("1. 妈妈 · 本周达标 1 次", "2. 宝宝 · 本周达标 0 次"),
            rows(R.id.layout_contrib).map { (it as TextView).text.toString() })
        // The first ritual's target is already met by 3, so it shows an unlock prompt instead of a
        // fraction; the others show 3 of 5 and 3 of 10.
        assertEquals(listOf("点击解锁", "3/5", "3/10"), rituals())

        // A reached ritual unlocks with a vibration, the share text copied and a toast.
        rows(R.id.layout_rituals)[0].performClick()
        assertEquals("我们一家人解锁了「傍晚一起看日落」，一起继续保持！", clip())
        assertEquals(30L, shadowOf(root.context.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals(root.context.getString(R.string.ritual_share_copy), ShadowToast.getTextOfLatestToast())
        // An unlocked one copies its text; one short of its count stays locked.
        rows(R.id.layout_rituals)[0].performClick()
        assertEquals("「傍晚一起看日落」是我们家的防晒仪式。", clip())
        rows(R.id.layout_rituals)[1].performClick()
        // The second ritual, at 3 of 5, was clicked and still shows 3/5, so it stayed locked.
        assertEquals(listOf("已解锁", "3/5", "3/10"), rituals())

        // Selecting a goal makes it active with its progress restarted; rituals keep theirs.
        tapGoal(1)
        // The second goal starts at 0 of its target 5, the same target that caps it in the last
        // test.
        assertEquals(listOf("连续户外 5 次", "0 / 5 次"), listOf(R.id.tv_goal_name, R.id.tv_goal_progress).map(::text))
        tapGoal(0)
        // Switching back restarts the first goal from 3 to 0, while the ritual rows keep their
        // counts.
        assertEquals("0 / 7 次", text(R.id.tv_goal_progress))
        assertEquals(listOf("已解锁", "3/5", "3/10"), rituals())

        // Carry lists: a header and seven boxes per member; a tick is stored for today.
        val carry = rows(R.id.layout_carry)
        // 16 = 2 members × (1 header + 7 boxes).
        assertEquals(16, carry.size)
        assertEquals("妈妈 · 已备 0/7", (carry[0] as TextView).text.toString())
        carry[1].performClick()
        // carry[1] is mom's first box, so the tick is stored under item index 0.
        assertTrue(MemberCarryStore.checked(mom.id, 0))
    }

    @Test
    fun childModeShowsChildTextsAndBlocksChanges() {
        val kid = FamilyPrefs.add("宝宝", "child", 2019, "fair")
        ViewModeState.setChildMode(true)
        repeat(3) { CohesionRepository.incrementActiveGoalFromSettlement() }
        openQuestTab()
        // The same three increments show a child-worded goal name and progress line.
        assertEquals(listOf("大家都不晒伤", "已经完成 3 次啦"), listOf(R.id.tv_goal_name, R.id.tv_goal_progress).map(::text))

        tapGoal(1)
        // The goal tap is ignored in child mode: the active goal stays g1.
        assertEquals("g1", CohesionRepository.activeGoalId())
        rows(R.id.layout_rituals)[0].performClick()
        assertEquals(root.context.getString(R.string.child_ask_parent), ShadowToast.getTextOfLatestToast())
        // The ritual already had enough progress, so it stays locked only because of child mode.
        assertFalse(CohesionRepository.rituals()[0].isUnlocked)
        val box = rows(R.id.layout_carry)[1] as CheckBox
        box.performClick()
        // Passes only if the box is disabled and the click stored no tick.
        assertFalse(box.isEnabled || MemberCarryStore.checked(kid.id, 0))
    }

    @Test
    fun goalProgressCapsAndResetsAndRitualsUnlockOnlyWhenReached() {
        CohesionRepository.goals()  // seeded, as the tab does before any selection
        CohesionRepository.selectGoal("g2")
        repeat(7) { CohesionRepository.incrementActiveGoalFromSettlement() }
        // Seven increments on g2, whose target is 5, stop at 5.
        assertEquals(5, CohesionRepository.activeGoal()!!.progressCount)
        // Reselecting resets only that goal; ritual progress never goes down.
        CohesionRepository.selectGoal("g1")
        CohesionRepository.incrementActiveGoalFromSettlement()
        CohesionRepository.selectGoal("g2")
        // g1 got one increment before g2 was reselected, and reselecting reset g2 from 5 to 0; g3
        // was never touched.
        assertEquals(listOf(1, 0, 0), CohesionRepository.goals().map { it.progressCount })
        assertEquals(listOf(5, 5, 5), CohesionRepository.rituals().map { it.progressCount })

        // Unlocking needs the count reached; a completed goal reaches the ritual its reward names.
        listOf("r2", "r3", "r1").forEach(CohesionRepository::unlockRitual)
        // With every ritual at 5, the two with targets up to 5 unlock and the third, which needs
        // 10, stays locked whatever the call order.
        assertEquals(listOf(true, true, false), CohesionRepository.rituals().map { it.isUnlocked })
        CohesionRepository.selectGoal("g3")
        // Ten increments complete g3, which lets r3 unlock below.
        repeat(10) { CohesionRepository.incrementActiveGoalFromSettlement() }
        CohesionRepository.unlockRitual("r3")
        assertTrue(CohesionRepository.rituals()[2].isUnlocked)
    }
}
