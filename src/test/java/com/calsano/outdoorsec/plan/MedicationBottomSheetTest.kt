/*
 * Robolectric tests for MedicationBottomSheet. It has four chips, and the chosen one gets the
 * orange chip background, the brand text color and its own tip text. The choice lives in
 * MedicationTipsViewModel scoped to the activity, so closing and reopening the sheet on the same
 * activity shows it again.
 */
package com.calsano.outdoorsec.plan

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.medication.MedicationTipsViewModel
import com.calsano.outdoorsec.ui.plan.sheet.MedicationBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MedicationBottomSheetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * List order is the chip index that the view model stores.
     */
    private val chips = listOf(R.id.btn_med_0, R.id.btn_med_1, R.id.btn_med_2, R.id.btn_med_3)

    /**
     * Returns the indexes of chips whose background came from the orange drawable resource.
     */
    private fun highlighted(view: View) = chips.indices.filter {
        shadowOf(view.findViewById<Button>(chips[it]).background).createdFromResId == R.drawable.bg_chip_orange
    }

    private fun open(activity: AppCompatActivity): View {
        // Idling commits the show transaction so the fragment can be found by tag.
        MedicationBottomSheet.newInstance().show(activity.supportFragmentManager, MedicationBottomSheet.TAG)
        idle()
        return (activity.supportFragmentManager.findFragmentByTag(MedicationBottomSheet.TAG) as MedicationBottomSheet).requireView()
    }

    @Test
    fun chipShowsItsTipIsKeptByTheActivityAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var sheet = open(activity)
        val tip = { sheet.findViewById<TextView>(R.id.tv_med_tip).text.toString() }
        // Chip 0 is chosen on first open.
        assertEquals(listOf(0), highlighted(sheet))
        assertEquals("常规防晒即可", tip())

        sheet.findViewById<View>(R.id.btn_med_2).performClick()
        idle()
        assertEquals(listOf(2), highlighted(sheet))
        assertEquals("维A类会显著降低皮肤光耐受，建议 SPF 50+ 并减少户外", tip())
        assertEquals(activity.getColor(R.color.text_on_brand), sheet.findViewById<Button>(R.id.btn_med_2).currentTextColor)
        // The provider keyed on the activity returns the instance the sheet wrote to, holding
        // index 2.
        assertEquals(2, ViewModelProvider(activity)[MedicationTipsViewModel::class.java].selected.value)

        sheet.findViewById<View>(R.id.btn_med_close).performClick()
        idle()
        // The close button removes the sheet from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag(MedicationBottomSheet.TAG))

        // Reopened on the same activity, the choice is still there.
        sheet = open(activity)
        assertEquals(listOf(2), highlighted(sheet))
        assertEquals("维A类会显著降低皮肤光耐受，建议 SPF 50+ 并减少户外", tip())
    }
}
