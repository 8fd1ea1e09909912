package com.garravan.bayyinah.ui.dua_webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView of the donation (dua) page: the page needs JavaScript and DOM storage, and its links
 * stay inside this view rather than opening a browser.
 */
@SuppressLint("SetJavaScriptEnabled")
class DuaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // LOAD_DEFAULT uses the cache as the HTTP cache headers allow.
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptCanOpenWindowsAutomatically = true
        // The page's viewport meta tag decides its layout width.
        settings.useWideViewPort = true
        // Any WebViewClient set here keeps link navigation inside this view.
        webViewClient = WebViewClient()
    }
}
