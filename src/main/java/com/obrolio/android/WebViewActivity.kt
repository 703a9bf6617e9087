/*
 * Opens a given Uri in a WebView with JavaScript enabled, and closes itself when navigation starts
 * toward an online check-in page. Callers go through launchWebView, which packs the Uri into the
 * Intent extra that onCreate reads back before loading it.
 */
package com.obrolio.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity responsible for housing the salon WebView
 *
 */
class WebViewActivity : AppCompatActivity() {
    companion object {
        const val WEBVIEW_URI_KEY: String = "WEBVIEW_URI_KEY"


        @JvmStatic
        fun launchWebView(uri: Uri, activity: Activity) {
            val obroLioWebViewActivityIntent = Intent(
                activity,
                WebViewActivity::class.java
            ).apply {
                // The Uri is stored as a Parcelable extra under the same key that onCreate reads
                // it from.
                putExtra(WEBVIEW_URI_KEY, uri)
            }
            activity.startActivity(obroLioWebViewActivityIntent)
        }
    }

    private lateinit var obroLioWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webViewUri = intent.getParcelableExtra<Uri>(WEBVIEW_URI_KEY)
        setContentView(R.layout.brand_webview)

        // This lookup must come after setContentView, because the view is found in that layout.
        obroLioWebView = findViewById(R.id.gc_web_view)
        obroLioWebView.webViewClient = generateWebViewClient()
        obroLioWebView.settings.setJavaScriptEnabled(true)
        obroLioWebView.loadUrl(webViewUri.toString())
    }

    private fun generateWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Each URL is checked as its load begins, so the activity finishes before the check-in
             * page is shown; contains also matches those addresses when query strings or longer
             * paths follow them.
             */
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Close the WebView once it reaches the online check-in page
                if (url.contains("https://www.salon-app.example/tmwin/find-a-salon-online-check-in") or
                        url.contains("https://www.salon-app.example/find-a-salon-online-check-in") or
                        url.contains("https://test.salon-app.example/find-a-salon-online-check-in") or
                        url.contains("https://dev.salon-app.example/find-a-salon-online-check-in")
                ) {
                    finish()
                }
            }
        }
    }
}
