/*
 * WebViewClient for the Sign in with Apple dialog. When navigation reaches a fixed redirect URL,
 * it reads the id_token query parameter, passes it to the callback and dismisses the dialog. Any
 * other URL is left for the WebView to load. After each page finishes loading, the WebView's
 * height is set to 90% of the activity's visible window height.
 */
package com.garravan.bayyinah.ui.sign_in

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

 class AppleLoginWebView(private val appleLoginDialog:Dialog, private val activity: Activity, private val callBack:(code:String?)->Unit):
    WebViewClient() {

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val fullUrl = request.url.toString()
        // Any URL without this prefix returns false, so the WebView loads it normally.
        if (!fullUrl.startsWith("https://api.streaming-app.example/api/auth/login/apple/redirect")) {
            return false
        }
        try {
            val values: Map<String, String> = getUrlValues(fullUrl)
            // If the URL has no id_token, the callback receives null and the dialog is still
            // dismissed.
            val code = values.get("id_token")
            callBack(code)
            appleLoginDialog.dismiss()
        } catch (e: UnsupportedEncodingException) {
        }
        // Returning true, even after a decoding failure, stops the WebView from loading the
        // redirect page.
        return true
    }

    /**
     * WebView calls this string overload on platforms before API 24. It never calls the callback
     * and dismisses the dialog only when the redirect URL contains "complete".
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        if (url.startsWith("https://api.streaming-app.example/api/auth/login/apple/redirect")) {
            if (url.contains("complete")) {
                appleLoginDialog.dismiss()
            }
            return true
        }
        return false
    }
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val r = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(r)
        val params = view.layoutParams
        // For example, a visible frame 2000 px tall gives a height of 1800 px.
        params.height = (r.height() * 0.9f).toInt()
        view.layoutParams = params
    }


    // Parses the query parameters after "?" into a map of decoded values
    @Throws(UnsupportedEncodingException::class)
    fun getUrlValues(url:String): Map<String, String> {
        val values: MutableMap<String, String> = HashMap()
        // A URL without "?" yields an empty map.
        if (url.indexOf("?") > -1) {
            val baseUrl = url.substring(url.indexOf("?") + 1)
            // For example, "...?code=x%2By&id_token=abc" splits into "code=x%2By" and
            // "id_token=abc", which are stored as code to "x+y" and id_token to "abc".
            val pairs = baseUrl.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in pairs.indices) {
                // A pair without "=" or with an empty value yields one element and is stored with
                // an empty value; an empty pair is skipped.
                val param = pairs[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (param.isEmpty()) continue
                values[param[0]] = URLDecoder.decode(param.getOrElse(1) { "" }, "UTF-8")
            }
        }
        return values
    }

}
