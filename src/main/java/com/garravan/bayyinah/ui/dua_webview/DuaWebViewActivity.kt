package com.garravan.bayyinah.ui.dua_webview

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivityDuaWebViewBinding
import com.garravan.bayyinah.utils.FirebaseEventsHelper

/**
 * Shows the "Support Quran learners" donation page given as the url extra (MainActivity appends the
 * user's token to it; from sign-in it is opened without one).
 */
class DuaWebViewActivity : AppCompatActivity() {

    /**
     * Nullable so that onDestroy can drop the binding and the WebView it holds.
     */
    private var binding: ActivityDuaWebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dua_web_view)
        binding?.lifecycleOwner = this

        // With no extras, or no "url" extra, nothing is loaded and the view stays blank.
        val bundle = intent.extras
        // getString returns null for a missing USER_ID, so the event is then logged with a null
        // user.
        FirebaseEventsHelper.logWebViewOpenedEvent(bundle?.getString("USER_ID"), "DUA")

        // On recreation the page and its history come back from the saved state.
        if (savedInstanceState != null) {
            binding?.duaWebView?.restoreState(savedInstanceState)
        } else
            bundle?.getString("url")?.let { binding?.duaWebView?.loadUrl(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's back/forward list, which onCreate restores on recreation instead of
        // reloading the url.
        binding?.duaWebView?.saveState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back walks the page history first and closes the screen only at its start.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding?.duaWebView?.canGoBack() == true) {
            binding?.duaWebView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy; every later use goes through ?. and becomes a no-op.
        binding = null
    }
}
