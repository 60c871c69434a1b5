/*
 * Robolectric test for PrivacyAgreementActivity. On start it loads the policy page into its
 * WebView, its progress bar follows the page-start and page-finish callbacks and the chrome
 * progress callback, and the back button finishes the activity.
 */
package com.calsano.outdoorsec.profile

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.profile.PrivacyAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyAgreementActivityTest {

    @Test
    fun loadsPolicyFollowsProgressAndBackCloses() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(
            PrivacyAgreementActivity::class.java, Intent(app, PrivacyAgreementActivity::class.java)
        ).setup().get()

        val webView = activity.findViewById<WebView>(R.id.wv_privacy)
        // The shadow records the last URL passed to loadUrl, so this checks the address loaded
        // during setup.
        assertEquals("https://api.example/agreement/YOUR_AGREEMENT_ID/privacy", shadowOf(webView).lastLoadedUrl)

        val bar = activity.findViewById<ProgressBar>(R.id.pb_loading)
        assertEquals(View.GONE, bar.visibility)
        // The clients the activity installed are called directly, with null URL and favicon,
        // standing in for real page events.
        shadowOf(webView).webViewClient.onPageStarted(webView, null, null)
        assertEquals(View.VISIBLE, bar.visibility)
        // Progress 100 hides the bar and any lower value shows it again.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals(View.GONE, bar.visibility)
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 30)
        assertEquals(View.VISIBLE, bar.visibility)
        // Page finished hides the bar even after a partial progress value.
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        assertEquals(View.GONE, bar.visibility)

        activity.findViewById<TextView>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
