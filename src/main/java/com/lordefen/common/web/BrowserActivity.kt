/*
 * Builds its layout in code: a vertical column of the title, the address and a WebView that takes
 * the remaining height. The WebView runs JavaScript; its client replaces the address when a page
 * finishes, and its chrome client fills in the title when the page reports one. Back goes through
 * the page history before it closes the screen, and start builds the launching intent.
 */
package com.lordefen.common.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A web page in the app (rank list, banner links, rules): the page's title over its address, and
 * the page below. Links inside the page open in the same view.
 */
class BrowserActivity : AppCompatActivity() {

    lateinit var titleText: TextView
    lateinit var addressText: TextView
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        titleText = TextView(this).apply { textSize = 17f }
        // The address shows the requested url until the first page finishes, then the finished
        // page's own address, which differs after a redirect.
        addressText = TextView(this).apply { textSize = 12f; text = url }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, address: String?) {
                addressText.text = address.orEmpty()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                titleText.text = title.orEmpty()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleText)
            addView(addressText)
            // Height 0 with weight 1 gives the WebView all the height left under the two text
            // rows.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes to the previous page while there is one; only then does the screen close.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, extras: Map<String, String> = emptyMap()) {
            // The extras are put after the url, so an entry keyed "url" replaces it.
            val intent = Intent(context, BrowserActivity::class.java).putExtra(EXTRA_URL, url)
            // Extras for the screen itself, such as extra_status_bar_color.
            extras.forEach { (key, value) -> intent.putExtra(key, value) }
            // A context that is not an activity can only start one in a new task; without the flag
            // Android throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openBrowser(context: Context, url: String) = start(context, url)
    }
}
