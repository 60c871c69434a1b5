/*
 * Robolectric tests for OnboardingActivity. They check that its three pager pages show their
 * titles with one active dot each, and that the button reads next and then start on the last page.
 * Finishing by start, skip or back must finish with RESULT_OK and set both onboarding flags in
 * OnboardingPrefs.
 */
package com.calsano.outdoorsec.onboarding

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.onboarding.OnboardingActivity
import com.calsano.outdoorsec.util.OnboardingPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after setup lets ViewPager2 lay out and bind its first page before any lookup.
     */
    private fun launch(): OnboardingActivity =
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { idle() }

    /** The shown page's title and the indexes of the active dots. */
    private fun state(a: Activity): Pair<String, List<Int>> {
        val pager = a.findViewById<ViewPager2>(R.id.pager)
        // ViewPager2's first child is its inner RecyclerView; the `!!` fails if the current page
        // has no bound holder.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val dots = a.findViewById<LinearLayout>(R.id.layout_dots)
        val active = (0 until dots.childCount).filter {
            // A dot counts as active when its background came from the active drawable resource,
            // as the shadow records.
            shadowOf(dots.getChildAt(it).background).createdFromResId == R.drawable.bg_onboard_dot_active
        }
        return page.findViewById<TextView>(R.id.tv_title).text.toString() to active
    }

    private fun assertDone(a: Activity) {
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(OnboardingPrefs.isFeatureOnboardingCompleted() && OnboardingPrefs.isGuideShown())
    }

    @Test
    fun threePagesWithDotsNextThenStartMarksDone() {
        val a = launch()
        val next = a.findViewById<Button>(R.id.btn_next)
        assertEquals(3, a.findViewById<LinearLayout>(R.id.layout_dots).childCount)
        val titles = listOf(R.string.onboard_uv_title, R.string.onboard_prepare_title, R.string.onboard_record_title)
        // Page i must show its own title and only dot i active; the flag stays unset until the
        // start click after the third page.
        for (i in 0..2) {
            assertEquals(a.getString(titles[i]) to listOf(i), state(a))
            assertEquals(a.getString(if (i < 2) R.string.onboarding_next else R.string.onboarding_start), next.text.toString())
            assertFalse(OnboardingPrefs.isFeatureOnboardingCompleted())
            next.performClick(); idle()
        }
        assertDone(a)
    }

    @Test
    fun skipAndBackBothMarkDone() {
        val skipped = launch()
        skipped.findViewById<TextView>(R.id.tv_skip).performClick()
        assertDone(skipped)
        // Clearing the prefs makes the back path prove it sets the flags itself.
        OnboardingPrefs.reset()
        val backed = launch()
        backed.onBackPressed()
        assertDone(backed)
    }
}
