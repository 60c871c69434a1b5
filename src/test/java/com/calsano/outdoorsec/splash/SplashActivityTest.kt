/*
 * Robolectric tests for SplashActivity's start-up gates. A first run shows the privacy dialog,
 * then starts OnboardingActivity; its result leads to the protection profile dialog, and saving
 * that starts a countdown that opens MainActivity once. With all prefs set the countdown starts
 * straight away, and disagreeing finishes the splash without starting anything. The skip label
 * stays invisible until the countdown runs.
 */
package com.calsano.outdoorsec.splash

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.onboarding.OnboardingActivity
import com.calsano.outdoorsec.ui.profile.ProtectionProfile
import com.calsano.outdoorsec.ui.profile.ProtectionProfilePrefs
import com.calsano.outdoorsec.ui.splash.SplashActivity
import com.calsano.outdoorsec.ui.webview.WebViewActivity
import com.calsano.outdoorsec.util.OnboardingPrefs
import com.calsano.outdoorsec.util.PrivacyPrefs
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * A zero duration runs only the tasks already due on the main looper.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    private fun launch(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    /**
     * Also fails if the latest dialog is not showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Takes the next started intent from the shadow's queue, or null when none is left.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity

    @Test
    fun firstRunGoesPrivacyOnboardingProfileCountdownThenMainOnce() {
        val splash = launch()
        val skip = splash.findViewById<TextView>(R.id.tv_skip)
        assertEquals(View.INVISIBLE, skip.visibility)

        // The box gates the agree button; a link opens the web page screen with its title.
        val privacy = dialog()
        val agree = privacy.findViewById<View>(R.id.btn_agree)
        val box = privacy.findViewById<View>(R.id.cb_agree)
        assertFalse(agree.isEnabled)
        box.performClick()
        assertTrue(agree.isEnabled)
        box.performClick()
        assertFalse(agree.isEnabled)
        privacy.findViewById<View>(R.id.tv_privacy_policy).performClick()
        // The link started WebViewActivity, passing the policy title as an extra.
        val web = splash.next()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(splash.getString(R.string.privacy_policy_title), web.getStringExtra(WebViewActivity.EXTRA_TITLE))
        // The box was unchecked by the second click above, so it is checked again before agree.
        box.performClick()
        agree.performClick()
        assertFalse(privacy.isShowing)
        assertTrue(PrivacyPrefs.isAgreed())

        // Onboarding's result leads to the profile setup; saving it starts the countdown.
        val onboarding = splash.next()
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        // Delivers onboarding's OK result to the splash as if that activity had finished.
        shadowOf(splash).receiveResult(onboarding, Activity.RESULT_OK, null)
        idle()
        // The countdown has not started while the profile setup is pending.
        assertEquals(View.INVISIBLE, skip.visibility)
        val setup = dialog()
        // The first option of every group is enough to enable save.
        listOf(R.id.row_skin, R.id.row_intensity, R.id.row_weather, R.id.row_time).forEach {
            setup.findViewById<GridLayout>(it).getChildAt(0).performClick()
        }
        setup.findViewById<View>(R.id.btn_profile_save).performClick()
        idle()
        assertFalse(setup.isShowing)
        assertTrue(ProtectionProfilePrefs.isSaved)

        // The label rounds the seconds up; the end opens MainActivity once.
        assertEquals(View.VISIBLE, skip.visibility)
        assertEquals(splash.getString(R.string.splash_skip_with_seconds, 3), skip.text.toString())
        // After 1.1 of 3 seconds, 1.9 remain, which rounds up to 2.
        idle(Duration.ofMillis(1100))
        assertEquals(splash.getString(R.string.splash_skip_with_seconds, 2), skip.text.toString())
        // MainActivity has not started before the countdown ends.
        assertNull(splash.next())
        // Three more seconds pass the end of the countdown.
        idle(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, splash.next().component!!.className)
        assertTrue(splash.isFinishing)
        // A skip after the countdown has already started MainActivity starts nothing more.
        skip.performClick()
        assertNull(splash.next())
    }

    @Test
    fun returningUserSkipsToMainOnce() {
        // Agreement, completed onboarding and a saved profile make every gate pass.
        PrivacyPrefs.markAgreed()
        OnboardingPrefs.markFeatureOnboardingCompleted()
        ProtectionProfilePrefs.saveProfile(ProtectionProfile("fair", "light", "sunny", "dawn"))
        val splash = launch()
        // No dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog())
        val skip = splash.findViewById<TextView>(R.id.tv_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        assertEquals(MainActivity::class.java.name, splash.next().component!!.className)
        assertTrue(splash.isFinishing)
        // The cancelled countdown opens no second MainActivity.
        idle(Duration.ofSeconds(4))
        assertNull(splash.next())
    }

    @Test
    fun disagreeClosesTheAppAndDoneOnboardingGoesToProfileSetup() {
        val splash = launch()
        dialog().findViewById<View>(R.id.btn_disagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(PrivacyPrefs.isAgreed())
        assertNull(splash.next())

        PrivacyPrefs.markAgreed()
        // Only the guide flag is set, not feature onboarding completed, yet no activity is started
        // and the profile dialog opens.
        OnboardingPrefs.markGuideShown()
        val again = launch()
        assertNull(again.next())
        // The `!!` fails unless the showing dialog has the profile save button.
        dialog().findViewById<View>(R.id.btn_profile_save)!!
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.tv_skip).visibility)
    }
}
