package com.calsano.outdoorsec.guardian

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.util.UvIndexProvider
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
class GuardianFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.text(id: Int) = window.decorView.text(id)
    private fun MainActivity.view(id: Int) = findViewById<View>(id)
    /**
     * Returns the i-th attached child of the member RecyclerView, so it finds only cards that are
     * laid out; index 0 is the first member added.
     */
    private fun MainActivity.card(i: Int) = findViewById<RecyclerView>(R.id.rv_member_cards).getChildAt(i)
    private fun MainActivity.todo(i: Int) = findViewById<LinearLayout>(R.id.layout_todos).getChildAt(i) as TextView

    /**
     * With no members, the empty panel replaces the content. Eight members added later disable the
     * add button, so eight is the cap the button enforces.
     */
    @Test
    fun emptyStateThenMembersOnReturnWithAddCappedAtEight() {
        val a = launch()
        assertEquals(View.VISIBLE, a.view(R.id.family_empty).visibility)
        assertEquals(View.GONE, a.view(R.id.layout_guardian_content).visibility)
        assertEquals(a.getString(R.string.tab_promo_family_title), a.text(R.id.tv_promo_title))

        // Shown again after another tab, the family tab renders the new members.
        repeat(8) { FamilyPrefs.add("家人$it", "adult", 1990, "natural") }
        // The members were added after launch, so leaving and re-entering the tab is what makes
        // the fragment read them.
        a.selectTab(R.id.tab_quest); idle()
        a.selectTab(R.id.tab_family); idle()
        assertEquals(View.GONE, a.view(R.id.family_empty).visibility)
        assertEquals(View.VISIBLE, a.view(R.id.layout_guardian_content).visibility)
        assertFalse(a.view(R.id.btn_add_member).isEnabled)
    }

    /**
     * The two role badges differ for adult and child. The child card starts with one more pending
     * item than the adult, 8 against 7.
     */
    @Test
    fun cardsSceneAndTodosMarkActions() {
        val dad = FamilyPrefs.add("爸爸", "adult", 1985, "natural")
        val kid = FamilyPrefs.add("小宝", "child", 2018, "fair")
        val a = launch()
        // The expected UV text is built from the same provider the fragment reads, so the check
        // holds whatever today's index is.
        val uv = UvIndexProvider.current()
        assertEquals(a.getString(R.string.family_uv_card, uv.index, uv.outdoorMax, uv.spf), a.text(R.id.tv_uv_big))
        assertEquals("今天孩子需要特别留意", a.text(R.id.tv_family_alert))
        val ids = listOf(R.id.tv_member_name, R.id.tv_role_badge, R.id.tv_guard_days, R.id.tv_daily_tip, R.id.tv_todo_status)
        assertEquals(listOf("爸爸", "家人", "已守护 1 天", "今日专属：中等，午间减少直晒", "7 项待处理"), ids.map { a.card(0).text(it) })
        assertEquals("宝宝 8 项待处理", a.card(1).run { text(R.id.tv_role_badge) + " " + text(R.id.tv_todo_status) })

        // A scene pick marks its prep action for everyone and never un-marks an earlier one.
        val scenes = a.findViewById<LinearLayout>(R.id.scene_toggle)
        scenes.getChildAt(1).performClick()
        assertEquals("户外活动：午间每 90 分钟补涂，备足饮水", a.text(R.id.tv_scene_result))
        // Switching back to daily resets the result text to the default string. The outdoor action
        // stays done for both members, as the loop below checks.
        scenes.getChildAt(0).performClick()
        assertEquals(a.getString(R.string.guardian_scene_result), a.text(R.id.tv_scene_result))
        for (m in listOf(dad, kid)) for (act in listOf("scene_outdoor", "scene_daily")) {
            assertTrue(FamilyDayStore.isActionDone(m.id, act))
        }

        // Todo rows: a header per member, then its actions; a tap toggles and updates the card.
        assertEquals(listOf("爸爸", "○ 涂抹 SPF30"), (0..1).map { a.todo(it).text.toString() })
        // The tap posts its update, so idle before reading the row and card. Marking one action
        // lowers the card count by one, from 7 to 6.
        a.todo(1).performClick(); idle()
        assertEquals("✓ 涂抹 SPF30", a.todo(1).text.toString())
        assertEquals("6 项待处理", a.card(0).text(R.id.tv_todo_status))
        // A second tap on the same row turns the action off again in the store.
        a.todo(1).performClick()
        assertFalse(FamilyDayStore.isActionDone(dad.id, "b_spf"))
    }

    /**
     * Child mode is set before launch, so the fragment renders child texts and hides member
     * editing from its first layout.
     */
    @Test
    fun childModeBlocksChanges() {
        ViewModeState.setChildMode(true)
        val kid = FamilyPrefs.add("小宝", "child", 2018, "fair")
        val a = launch()
        assertEquals(View.VISIBLE, a.view(R.id.tv_view_mode_banner).visibility)
        assertEquals("今天紫外线 ${UvIndexProvider.current().index}，要涂防晒哦", a.text(R.id.tv_uv_big))
        assertEquals("今天要记得遮阳帽哦！", a.card(0).text(R.id.tv_daily_tip))
        assertEquals(View.GONE, a.view(R.id.btn_add_member).visibility)

        val scenes = a.findViewById<LinearLayout>(R.id.scene_toggle)
        // The scene group is disabled, yet performClick on a child still runs that child's
        // listener. The check is that nothing is recorded for the kid.
        assertFalse(scenes.isEnabled)
        scenes.getChildAt(2).performClick()
        assertFalse(FamilyDayStore.isActionDone(kid.id, "scene_hike"))

        a.todo(1).performClick()
        assertEquals(a.getString(R.string.child_ask_parent), ShadowToast.getTextOfLatestToast())
        assertFalse(FamilyDayStore.isActionDone(kid.id, "b_spf"))
    }
}
