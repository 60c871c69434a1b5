/*
 * Tests MemberDetailActivity, opened by clicking a member card on the family tab, which makes that
 * member current. The screen shows the member's name, role, a tip that depends on sensitivity, and
 * this week's stats. The sensitivity +/- buttons move an unsaved draft that is stored only on
 * save. The photosensitive chip, the plan action rows and the carry checkboxes write to
 * FamilyPrefs, FamilyDayStore and MemberCarryStore straight away. Without a current member the
 * screen closes. In child mode the controls are hidden or disabled and every change is refused.
 */
package com.calsano.outdoorsec.family

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.cohesion.MemberCarryStore
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyMemberActivity
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberDetailActivity
import com.calsano.outdoorsec.ui.family.MemberStatsRepository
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
class MemberDetailActivityTest {

    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Idles after the click so the screen's redraw and any toast are done before reading.
     */
    private fun Activity.tap(id: Int) { v<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.row(box: Int, i: Int): View = v<LinearLayout>(box).getChildAt(i)

    @Test
    fun cardOpensDetailWhereSensitivityTagPlanAndCarryAreEditedAndEditOpensForm() {
        FamilyPrefs.add("爸爸", "adult", 1990, FamilyMember.SKIN_NATURAL)
        val gran = FamilyPrefs.add("奶奶", "elder", 2012, FamilyMember.SKIN_FAIR)
        MemberStatsRepository.addMinutes(gran.id, 45)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = main.get().v<RecyclerView>(R.id.rv_member_cards)
        // A 2000-pixel-wide layout lets both cards be laid out, so index 1 is the second member
        // added.
        rv.measure(0, 0); rv.layout(0, 0, 2000, 1000)
        rv.getChildAt(1).performClick()
        // The card click records the member as current before starting the detail screen.
        assertEquals(gran.id, FamilyPrefs.getCurrentMemberId())
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(MemberDetailActivity::class.java.name, intent.component?.className)

        val d = Robolectric.buildActivity(MemberDetailActivity::class.java, intent).setup().get()
        // The 45 minutes come from MemberStatsRepository; with no reapply marked today the rate is
        // 0%.
        assertEquals(listOf("奶奶", "长辈", "今日专属：很敏感，建议避开 11:00–15:00 并全程物理遮挡", "本周户外 45 分钟 · 今日补涂 0%"),
            listOf(d.text(R.id.tv_detail_name), d.text(R.id.tv_detail_role), d.text(R.id.tv_detail_tip), d.text(R.id.tv_week_stat)))
        // Shown as the level, then a separator, then the tip; levels 4 and 5 share the same tip,
        // as shown below.
        assertEquals("4 · 很敏感，建议避开 11:00–15:00 并全程物理遮挡", d.text(R.id.tv_sens_value))

        // +/- only moves the draft within 1-5; save stores it.
        repeat(4) { d.tap(R.id.btn_sens_down) }
        assertEquals("1 · 耐晒，普通防护即可", d.text(R.id.tv_sens_value))
        // Drafting does not touch storage: the stored level stays 4.
        assertEquals(4, FamilyPrefs.getById(gran.id)!!.uvSensitivity)
        d.tap(R.id.btn_sens_up)
        d.tap(R.id.btn_save_profile)
        assertEquals(ctx.getString(R.string.family_saved), ShadowToast.getTextOfLatestToast())
        // Four steps down from 4 reach 1, one step up gives 2, and saving stores 2.
        assertEquals(2, FamilyPrefs.getById(gran.id)!!.uvSensitivity)
        repeat(5) { d.tap(R.id.btn_sens_up) }
        // Five steps up from 2 would reach 7, but the draft stops at 5.
        assertEquals("5 · 很敏感，建议避开 11:00–15:00 并全程物理遮挡", d.text(R.id.tv_sens_value))

        // The chip toggles the tag and keeps the saved level; the unsaved draft is dropped.
        d.tap(R.id.chip_tag_photosensitive)
        // The chip writes the stored record with level 2, not the unsaved draft of 5.
        assertEquals(gran.copy(uvSensitivity = 2, tags = listOf("photosensitive")), FamilyPrefs.getById(gran.id))
        // After the chip tap the display returns to the stored level, so the draft of 5 is
        // dropped.
        assertEquals("2 · 偏敏感，10:00 后每 90 分钟检查一次", d.text(R.id.tv_sens_value))
        d.tap(R.id.chip_tag_photosensitive)
        assertEquals(emptyList<String>(), FamilyPrefs.getById(gran.id)!!.tags)

        // A plan row toggles its action.
        assertEquals("○ 涂抹 SPF30", (d.row(R.id.layout_plan_actions, 0) as TextView).text.toString())
        d.row(R.id.layout_plan_actions, 0).performClick()
        // The first plan action has the id "b_spf".
        assertTrue(FamilyDayStore.isActionDone(gran.id, "b_spf"))
        assertEquals("✓ 涂抹 SPF30", (d.row(R.id.layout_plan_actions, 0) as TextView).text.toString())
        d.row(R.id.layout_plan_actions, 0).performClick()
        assertFalse(FamilyDayStore.isActionDone(gran.id, "b_spf"))

        // The carry list is stored per member and shows again on a new screen.
        d.row(R.id.layout_carry_detail, 1).performClick()
        assertTrue(MemberCarryStore.checked(gran.id, 1))
        // The first member added was not ticked, so the tick is stored per member.
        assertFalse(MemberCarryStore.checked(FamilyPrefs.list().first().id, 1))
        // Built without an intent, the new screen shows the current member, so the stored tick
        // appears.
        val d2 = Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
        assertTrue((d2.row(R.id.layout_carry_detail, 1) as CheckBox).isChecked)

        d.tap(R.id.btn_edit_member)
        val edit = shadowOf(d).nextStartedActivity
        assertEquals(FamilyMemberActivity::class.java.name, edit.component?.className)
        // The edit form gets the member's id through EXTRA_MEMBER_ID, so it opens in edit mode.
        assertEquals(gran.id, edit.getStringExtra(FamilyMemberActivity.EXTRA_MEMBER_ID))
    }

    @Test
    fun childModeBlocksChangesAndNoMemberClosesScreen() {
        // With no members stored the screen has nothing to show and finishes at once.
        assertTrue(Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get().isFinishing)

        ViewModeState.setChildMode(true)
        val kid = FamilyPrefs.add("小宇", "child", 2018, FamilyMember.SKIN_NATURAL)
        val d = Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
        // Once a member exists the screen opens without an intent.
        assertFalse(d.isFinishing)
        assertEquals("今天要记得遮阳帽哦！", d.text(R.id.tv_detail_tip))
        assertEquals(View.GONE, d.v<View>(R.id.layout_sens_controls).visibility)
        assertEquals(View.GONE, d.v<View>(R.id.btn_save_profile).visibility)

        d.tap(R.id.chip_tag_photosensitive)
        d.row(R.id.layout_plan_actions, 0).performClick()
        // The latest toast comes from the plan row click; the chip tap before it was refused too,
        // as the unchanged record below shows.
        assertEquals(ctx.getString(R.string.child_ask_parent), ShadowToast.getTextOfLatestToast())
        val box = d.row(R.id.layout_carry_detail, 0) as CheckBox
        assertFalse(box.isEnabled)
        box.performClick()
        // Taken together these show that no tap changed the profile, the plan action or the carry
        // list.
        assertEquals(kid, FamilyPrefs.getById(kid.id))
        assertFalse(FamilyDayStore.isActionDone(kid.id, "b_spf"))
        assertFalse(MemberCarryStore.checked(kid.id, 0))
    }
}
