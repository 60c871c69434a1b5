/*
 * Shows the privacy agreement as a web page in a WebView, with a back control that closes the
 * screen and a progress bar that appears while the page loads. The chrome client and the page
 * client both set the same bar, so whichever callback fires last decides whether it shows;
 * onDestroy tears the WebView down.
 */
package com.calsano.outdoorsec.ui.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calsano.outdoorsec.R

class PrivacyAgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_agreement)

        findViewById<TextView>(R.id.btn_back).setOnClickListener { finish() }

        val webView = findViewById<WebView>(R.id.wv_privacy)
        val pb = findViewById<ProgressBar>(R.id.pb_loading)

        // Pages that declare a wide viewport are zoomed out to fit the screen width, and pinch
        // zoom works without on-screen zoom buttons.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Hides the bar at 100 percent and shows it for any smaller value; for example, 40
                // keeps the bar visible.
                if (newProgress >= 100) pb.visibility = View.GONE
                else { pb.visibility = View.VISIBLE }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pb.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                pb.visibility = View.GONE
            }
        }

        webView.loadUrl("https://api.example/agreement/YOUR_AGREEMENT_ID/privacy")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any load in progress and releases the WebView so it does no more work after the
        // screen is gone.
        findViewById<WebView>(R.id.wv_privacy)?.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
    }
}
