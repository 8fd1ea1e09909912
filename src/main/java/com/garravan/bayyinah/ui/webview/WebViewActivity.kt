/*
 * Shows one web page, passed in by the launching intent, inside a WebView, with a back button that
 * closes the screen. onCreate binds the layout, reads the URL and logs an open event, configures
 * the WebView, and only then loads content. Either the saved WebView state or the URL is loaded,
 * never both. The pause, resume and save callbacks forward to the WebView so its timers and
 * history follow the activity's lifecycle.
 */
package com.garravan.bayyinah.ui.webview

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivityWebViewBinding
import com.garravan.bayyinah.utils.FirebaseEventsHelper

class WebViewActivity : AppCompatActivity() {

    private var binding: ActivityWebViewBinding? = null
    private var webView: WebView? = null
    private var url: String? = null

    companion object {
        const val WEB_VIEW_URL_KEY = "web_view_url_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding?.lifecycleOwner = this
        webView = binding?.webView


        getExtras()
        setupWebView()

        // Restoring saved state takes the place of loading the URL, so after a rotation the
        // current page and its back history are kept instead of reloading the first page.
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        } else
            url?.let { webView?.loadUrl(it) }

        binding?.ivBack?.setOnClickListener { finish() }
    }

    private fun getExtras() {
        val bundle = intent.extras
        url = bundle?.getString(WEB_VIEW_URL_KEY)

        // The event is logged even when no URL was passed, and the user id may be null.
        FirebaseEventsHelper.logWebViewOpenedEvent(bundle?.getString("USER_ID"), "LINK")
    }

    private fun setupWebView() {
        webView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.useWideViewPort = true
            settings.databaseEnabled = true
            // Inside apply, webView? reads the field, which is the same object as the receiver.
            webView?.setBackgroundColor(Color.parseColor("#f0f0f0"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }


    /**
     * The back key steps back through page history first, and the activity's default handling runs
     * only when there is no earlier page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        // pauseTimers is global and pauses JavaScript timers for every WebView in the process, so
        // onResume must resume them.
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webView?.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()

        // These references are dropped after super.onDestroy, so later callbacks see null and
        // their safe calls do nothing.
        webView = null
        url = null

        /**
         * Release binding
         */
        binding = null
    }

}
