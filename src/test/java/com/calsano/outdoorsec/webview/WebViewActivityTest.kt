/*
 * Checks WebViewActivity's intent contract and screen chrome. start() builds an intent, the test
 * takes it from the host instead of letting it launch, and then builds the activity from it by
 * hand. The first test follows the title, loaded URL, progress bar and toolbar back button; the
 * second gives a blank title and no URL.
 */
package com.calsano.outdoorsec.webview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun startShowsTitleLoadsUrlFollowsProgressAndBackCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WebViewActivity.start(host, "https://agreement.example/privacy", "隐私政策")
        // Robolectric records started activities instead of running them, so the intent is taken
        // from the host and launched here.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://agreement.example/privacy", shadowOf(webView).lastLoadedUrl)

        val bar = activity.findViewById<ProgressBar>(R.id.progress_bar)
        // Calling the activity's own chrome client directly feeds it page progress: below 100 the
        // bar shows the value, and at 100 it hides.
        val chrome = shadowOf(webView).webChromeClient!!
        chrome.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(40, bar.progress)
        chrome.onProgressChanged(webView, 100)
        assertEquals(View.GONE, bar.visibility)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blankTitleFallsBackAndMissingUrlLoadsNothing() {
        // Only the title extra is set, to a single space, and there is no URL extra at all.
        val intent = Intent(app, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_TITLE, " ")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.webview_default_title),
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // lastLoadedUrl stays null, so no page load was requested.
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
