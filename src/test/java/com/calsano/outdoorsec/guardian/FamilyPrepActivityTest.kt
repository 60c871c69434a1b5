/*
 * Tests FamilyPrepActivity, opened from the prep button on the main screen. Its content is a
 * ScrollView around one vertical list: a first row, then, for each member, a name header and one
 * checkbox per default carry item, then a confirm button. Ticking a box stores it in
 * MemberCarryStore. Confirming marks "scene_daily" done for every member and closes the screen. In
 * child mode the boxes are disabled and confirming only closes.
 */
package com.calsano.outdoorsec.guardian

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.cohesion.MemberCarryStore
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.guardian.FamilyPrepActivity
import com.calsano.outdoorsec.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FamilyPrepActivityTest {

    /**
     * The content frame's first child is the ScrollView the tests scroll.
     */
    private fun FamilyPrepActivity.scroll() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView

    /**
     * The children of the ScrollView's single child, in order; the index arithmetic below relies
     * on this order.
     */
    private fun FamilyPrepActivity.views() = (scroll().getChildAt(0) as ViewGroup).children.toList()

    @Test
    fun prepButtonOpensCarryListsAndConfirmMarksDailyPrepForEveryone() {
        val dad = FamilyPrefs.add("爸爸", "adult", 1990, FamilyMember.SKIN_NATURAL)
        val kid = FamilyPrefs.add("小宇", "child", 2018, FamilyMember.SKIN_NATURAL)
        val mom = FamilyPrefs.add("妈妈", "adult", 1992, FamilyMember.SKIN_NATURAL)
        MemberCarryStore.setChecked(kid.id, 2, true)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        main.get().findViewById<Button>(R.id.btn_prep_family)!!.performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        val a = Robolectric.buildActivity(FamilyPrepActivity::class.java, intent).setup().get()

        val views = a.views()
        val n = MemberCarryStore.defaultItems.size
        // A first row and the confirm button, plus a header and n boxes for each of three members;
        // with 7 items that is 2 + 3 × 8 = 26.
        assertEquals(2 + 3 * (n + 1), views.size)
        // views[1] is the first member's header and views[n + 2] the second's, right after the
        // first member's n boxes.
        assertEquals(listOf("爸爸", "小宇"), listOf(views[1], views[n + 2]).map { (it as TextView).text.toString() })
        // Indexes n + 3 up to, but not including, 2n + 3 are the second member's n boxes.
        val kidBoxes = views.subList(n + 3, 2 * n + 3).map { it as CheckBox }
        assertEquals(MemberCarryStore.defaultItems, kidBoxes.map { it.text.toString() })
        // The tick stored before the screen opened shows on the kid's third box.
        assertTrue(kidBoxes[2].isChecked)
        (views[2] as CheckBox).performClick()
        assertTrue(MemberCarryStore.checked(dad.id, 0))
        // Clicking a ticked box clears the stored tick.
        kidBoxes[2].performClick()
        assertFalse(MemberCarryStore.checked(kid.id, 2))

        // Three members' lists run past the screen: the confirm button is reached by scrolling.
        val confirm = views.last() as Button
        assertEquals("确认，开始今日守护", confirm.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        // Before scrolling, the button lies wholly below the visible area, so no visible rect
        // exists.
        assertFalse(confirm.getGlobalVisibleRect(shown))
        a.scroll().fullScroll(View.FOCUS_DOWN)
        // After a full scroll down the button is visible at its full height.
        assertTrue(confirm.getGlobalVisibleRect(shown) && shown.height() == confirm.height)
        confirm.performClick()
        assertTrue(a.isFinishing)
        assertTrue(listOf(dad, kid, mom).all { FamilyDayStore.isActionDone(it.id, "scene_daily") })

        // A second confirm the same day keeps the prep done.
        (Robolectric.buildActivity(FamilyPrepActivity::class.java).setup().get().views().last() as Button).performClick()
        assertTrue(listOf(dad, kid, mom).all { FamilyDayStore.isActionDone(it.id, "scene_daily") })
    }

    @Test
    fun childModeIsReadOnlyAndConfirmOnlyCloses() {
        ViewModeState.setChildMode(true)
        val kid = FamilyPrefs.add("小宇", "child", 2018, FamilyMember.SKIN_NATURAL)
        val a = Robolectric.buildActivity(FamilyPrepActivity::class.java).setup().get()
        val views = a.views()
        // views[2] is the only member's first box.
        val box = views[2] as CheckBox
        assertFalse(box.isEnabled)
        box.performClick()
        assertFalse(MemberCarryStore.checked(kid.id, 0))

        val confirm = views.last() as Button
        assertEquals("请爸爸妈妈确认", confirm.text.toString())
        confirm.performClick()
        assertTrue(a.isFinishing)
        // Confirming in child mode closed the screen but marked nothing.
        assertFalse(FamilyDayStore.isActionDone(kid.id, "scene_daily"))
    }
}
