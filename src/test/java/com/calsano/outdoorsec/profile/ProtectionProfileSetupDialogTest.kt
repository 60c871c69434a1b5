/*
 * Robolectric test for ProtectionProfileSetupDialog. Four option grids (skin, intensity, weather,
 * time) each keep one choice, a progress label counts chosen groups out of 4, and save is enabled
 * only when all four are chosen. Saving closes the dialog, calls the callback once and stores a
 * ProtectionProfile; a stored profile with an empty field reads back as null.
 */
package com.calsano.outdoorsec.profile

import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.profile.ProtectionProfile
import com.calsano.outdoorsec.ui.profile.ProtectionProfilePrefs
import com.calsano.outdoorsec.ui.profile.ProtectionProfileSetupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProtectionProfileSetupDialogTest {

    @Test
    fun fourGroupsProgressAndSaveOnlyWhenAllChosen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var saved = 0
        // The callback counts saves, so a second call would show up as 2.
        ProtectionProfileSetupDialog.show(activity) { saved++ }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val grids = listOf(R.id.row_skin, R.id.row_intensity, R.id.row_weather, R.id.row_time)
            .map { dialog.findViewById<GridLayout>(it) }
        // Option counts per grid: skin 3, intensity 3, weather 4, time 5.
        assertEquals(listOf(3, 3, 4, 5), grids.map { it.childCount })
        // The first weather option shows no description line.
        assertEquals(View.GONE, grids[2].getChildAt(0).findViewById<View>(R.id.tv_desc).visibility)
        val progress = dialog.findViewById<TextView>(R.id.tv_progress)
        val skinHint = dialog.findViewById<TextView>(R.id.tv_skin_hint)
        val save = dialog.findViewById<View>(R.id.btn_profile_save)
        // The content takes space in the full-screen dialog: options and the save button show.
        assertTrue(save.height > 0 && grids[0].getChildAt(0).height > 0)
        // Formats "n of 4" with the dialog's own string, so the check does not depend on wording.
        fun progressOf(n: Int) = activity.getString(R.string.protection_profile_save_progress_format, n, 4)
        assertEquals(progressOf(0), progress.text.toString())
        assertEquals(activity.getString(R.string.protection_profile_please_choose), skinHint.text.toString())
        assertFalse(save.isEnabled)

        // Another pick in a group moves the selection; one view stays selected.
        grids[0].getChildAt(1).performClick()
        grids[0].getChildAt(0).performClick()
        assertEquals(listOf(true, false, false), (0..2).map {
            shadowOf(grids[0].getChildAt(it).background).createdFromResId == R.drawable.bg_option_selected
        })
        // After a choice the skin hint switches from the prompt to the saved status.
        assertEquals(activity.getString(R.string.protection_profile_status_saved), skinHint.text.toString())
        grids[1].getChildAt(2).performClick()
        grids[2].getChildAt(3).performClick()
        // Skin, intensity and weather are chosen, so progress is 3 of 4.
        assertEquals(progressOf(3), progress.text.toString())
        assertFalse(save.isEnabled)
        // A click that still reaches the button saves nothing and keeps the dialog.
        save.performClick()
        assertEquals(activity.getString(R.string.protection_profile_toast_incomplete), ShadowToast.getTextOfLatestToast())
        assertFalse(ProtectionProfilePrefs.isSaved)
        assertTrue(dialog.isShowing)

        // The fifth time option completes the fourth group.
        grids[3].getChildAt(4).performClick()
        assertEquals(progressOf(4), progress.text.toString())
        assertTrue(save.isEnabled)
        save.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, saved)
        // The chosen indexes map to stored values: skin 0 is "fair", intensity 2 is "high",
        // weather 3 is "rainy" and time 4 is "night".
        assertEquals(ProtectionProfile("fair", "high", "rainy", "night"), ProtectionProfilePrefs.profile)

        // A store with an empty field reads as no profile.
        ProtectionProfilePrefs.saveProfile(ProtectionProfile("fair", "", "rainy", "night"))
        assertNull(ProtectionProfilePrefs.profile)
    }
}
