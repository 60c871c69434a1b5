/*
 * Robolectric test for the theme bottom sheet reached from the archive tab's settings. Picking a
 * different mode stores it in UserPrefs, sets AppCompat's default night mode and recreates
 * MainActivity; picking the mode already set only closes the sheet. The before and after hooks
 * keep AppCompat's static activity list and default night mode from leaking between tests.
 */
package com.calsano.outdoorsec.profile

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.profile.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ThemeBottomSheetTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Shared with endActivity, which tears this activity down after the test.
     */
    private lateinit var c: ActivityController<MainActivity>

    /**
     * setDefaultNightMode recreates every live AppCompat activity, and Robolectric keeps those of
     * earlier tests in this sandbox alive: forget them here, and end this test's own afterwards.
     */
    @Before
    fun forgetEarlierActivities() {
        // The private static field is found by name through reflection, so getDeclaredField throws
        // if AppCompat no longer has it.
        val f = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (f.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun endActivity() {
        // After the activity is ended, follow-system mode is restored so later tests start from
        // the default.
        c.pause().stop().destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Opens the sheet as a user does: archive tab → settings → "主题". */
    private fun openSheet(): View {
        val act = c.get()
        act.findViewById<View>(R.id.tab_profile).performClick()
        looper.idle()
        // The first row in the settings list opens the theme sheet.
        act.findViewById<LinearLayout>(R.id.layout_settings).getChildAt(0).performClick()
        looper.idle()
        return act.supportFragmentManager.findFragmentByTag("theme")!!.requireView()
    }

    /**
     * Order is system, light, dark, matching the check marks read back as booleans.
     */
    private fun checks(sheet: View) = listOf(R.id.iv_check_system, R.id.iv_check_light, R.id.iv_check_dark)
        .map { sheet.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun pickingAnotherModeStoresAppliesAndRecreatesTheSameModeOnlyCloses() {
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = c.get()
        var sheet = openSheet()
        // With nothing stored, follow-system is checked.
        assertEquals(listOf(true, false, false), checks(sheet))

        sheet.findViewById<View>(R.id.row_theme_dark).performClick()
        looper.idle()
        assertEquals(UserPrefs.THEME_DARK, UserPrefs.getThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The mode change recreated the activity, so the controller now holds a new instance.
        assertNotSame(first, c.get())

        val second = c.get()
        // The new activity's configuration carries the night flag.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, second.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        sheet = openSheet()
        assertEquals(listOf(false, false, true), checks(sheet))
        sheet.findViewById<View>(R.id.row_theme_dark).performClick()
        looper.idle()
        // Same mode again: no recreation, and the sheet is gone.
        assertSame(second, c.get())
        assertNull(second.supportFragmentManager.findFragmentByTag("theme"))
    }
}
