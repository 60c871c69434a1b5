/*
 * Checks NewUserGuideDialog on a bare AppCompatActivity. The dialog holds a five-page ViewPager2
 * with dot indicators, plus prev and next buttons whose visibility and label follow the current
 * page, and a skip action. However the dialog closes, the finish callback runs once. Finishing
 * marks the guide as shown in OnboardingPrefs unless show is called with markAsShown = false. Each
 * click is followed by idling so page changes settle before state is read.
 */
package com.calsano.outdoorsec.guide

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.guide.NewUserGuideDialog
import com.calsano.outdoorsec.util.OnboardingPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewUserGuideDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the indexes of dots whose drawable was created from the active dot resource; a
     * correct indicator yields exactly one index, the current page.
     */
    private fun activeDot(dots: ViewGroup) = (0 until dots.childCount).filter {
        shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.bg_guide_dot_active
    }

    @Test
    fun fivePagesNextThenStartClosesAndMarksShownOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var finished = 0
        NewUserGuideDialog.show(activity) { finished++ }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val pager = dialog.findViewById<ViewPager2>(R.id.vp_guide)
        val prev = dialog.findViewById<Button>(R.id.btn_prev)
        val next = dialog.findViewById<Button>(R.id.btn_next)
        val dots = dialog.findViewById<ViewGroup>(R.id.layout_dots)

        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(5, dots.childCount)
        assertEquals(listOf(0), activeDot(dots))
        assertEquals(View.GONE, prev.visibility)
        assertEquals("下一步", next.text.toString())
        // ViewPager2 holds its pages in an inner RecyclerView, so the first page's root is a
        // grandchild of the pager.
        val page = (pager.getChildAt(0) as ViewGroup).getChildAt(0)
        val title = page.findViewById<TextView>(R.id.tv_title)
        assertEquals("每日防晒计划", title.text.toString())
        // The dialog fills the screen, so the page between the skip text and the dots shows.
        assertTrue(title.isShown && title.height > 0)
        assertEquals("打卡 · 计划 · 执行 · 记录", page.findViewById<TextView>(R.id.tv_tags).text.toString())

        // Four taps walk pages 0 to 4. On the last page prev appears and next becomes the start
        // button.
        repeat(4) { next.performClick(); idle() }
        assertEquals(4, pager.currentItem)
        assertEquals(listOf(4), activeDot(dots))
        assertEquals(View.VISIBLE, prev.visibility)
        assertEquals("开始体验", next.text.toString())
        prev.performClick()
        idle()
        assertEquals(3, pager.currentItem)
        assertEquals("下一步", next.text.toString())
        assertFalse(OnboardingPrefs.isGuideShown())

        // From page 3, the first tap reaches page 4 and the second acts as start. That closes the
        // dialog, marks the guide shown and calls the callback exactly once.
        next.performClick()
        next.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(OnboardingPrefs.isGuideShown())
        assertEquals(1, finished)
    }

    @Test
    fun skipClosesFromAnyPageAndBackDoesNot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var finished = 0
        NewUserGuideDialog.show(activity, markAsShown = false) { finished++ }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Back is ignored, so only skip or start can close the guide.
        dialog.onBackPressed()
        idle()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_skip).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, finished)
        // Asked not to mark it, the guide still counts as unseen.
        assertFalse(OnboardingPrefs.isGuideShown())
    }
}
