/*
 * Exercises MainActivity's four-tab shell, the view-mode switch and the member chip. Tab fragments
 * are added once and then shown or hidden, so shown() finds exactly one visible fragment and
 * returning to a tab gives back the same instance. Picking child mode recreates the activity with
 * a larger font scale and keeps the selected tab. Picking a member in the bottom sheet updates
 * FamilyPrefs and the chip, then dismisses the sheet.
 */
package com.calsano.outdoorsec.main

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.archive.FamilyArchiveFragment
import com.calsano.outdoorsec.ui.cohesion.CohesionFragment
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.guardian.GuardianFragment
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.main.MemberPickerBottomSheet
import com.calsano.outdoorsec.ui.moment.MomentFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** The one fragment shown (fails if none or several are). */
    private fun MainActivity.shown() = supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    private fun MainActivity.tap(tabId: Int) {
        // Clicks the menu item view inside the bottom navigation, as a user tap would, then idles
        // so the fragment transaction runs.
        findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(tabId).performClick()
        idle()
    }

    @Test
    fun fourTabsShownOneAtATimeAndKept() {
        val a = launch()
        val family = a.shown()
        assertTrue(family is GuardianFragment)
        a.tap(R.id.tab_quest)
        assertTrue(a.shown() is CohesionFragment)
        a.tap(R.id.tab_timer)
        assertTrue(a.shown() is MomentFragment)
        a.tap(R.id.tab_profile)
        assertTrue(a.shown() is FamilyArchiveFragment)
        a.tap(R.id.tab_family)
        assertSame(family, a.shown())
        // Visiting all four tabs leaves exactly four fragments: each tab created one and none was
        // replaced.
        assertEquals(4, a.supportFragmentManager.fragments.size)
    }

    @Test
    fun onlyATapOnChildRecreatesWithChildFontScale() {
        // Recreation replaces the activity instance, so ActivityScenario is used and onActivity is
        // asked for the current instance after each step.
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            idle()
            var a: MainActivity? = null
            s.onActivity { a = it }
            val first = a!!
            // The font scale before child mode; after the switch it should be this times 1.15, so
            // 1.0 becomes 1.15.
            val base = first.resources.configuration.fontScale
            first.tap(R.id.tab_quest)
            // A tap on the selected segment and a bar refresh leave the activity alone.
            val switch = first.findViewById<LinearLayout>(R.id.view_mode_switch)
            switch.getChildAt(0).performClick()
            first.refreshAfterMemberPick()
            idle()
            s.onActivity { a = it }
            assertSame(first, a)
            assertFalse(ViewModeState.isChildMode())

            // Only a tap on the second segment turns child mode on and recreates the activity.
            switch.getChildAt(1).performClick()
            idle()
            s.onActivity { a = it }
            val second = a!!
            assertTrue(ViewModeState.isChildMode())
            assertNotSame(first, second)
            assertEquals(base * 1.15f, second.resources.configuration.fontScale, 0.001f)
            // The quest tab chosen before recreation is still the one shown after it, and the
            // child segment is selected.
            assertTrue(second.shown() is CohesionFragment)
            assertTrue(second.findViewById<LinearLayout>(R.id.view_mode_switch).getChildAt(1).isSelected)
        }
    }

    @Test
    fun memberChipOpensPickerAndPickChangesCurrentMember() {
        FamilyPrefs.add("爸爸", "adult", 1985, "natural")
        val kid = FamilyPrefs.add("小宝", "child", 2018, "fair")
        val a = launch()
        val chip = a.findViewById<TextView>(R.id.tv_current_member_chip)
        // The chip starts on the first member added.
        assertEquals("爸爸", chip.text.toString())
        chip.performClick()
        idle()
        val sheet = a.supportFragmentManager.findFragmentByTag("member_picker") as MemberPickerBottomSheet
        val list = sheet.requireView().findViewById<LinearLayout>(R.id.layout_picker_members)
        // The picker lists members in the order they were added.
        assertEquals(listOf("爸爸", "小宝"), (0..1).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        idle()
        assertEquals(kid.id, FamilyPrefs.getCurrentMemberId())
        assertEquals("小宝", chip.text.toString())
        // A pick dismisses the sheet, so its tag no longer resolves.
        assertNull(a.supportFragmentManager.findFragmentByTag("member_picker"))
    }
}
