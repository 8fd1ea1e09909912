/*
 * onCreate sets up the WebView and subscribes to livestreamData, and it asks the view model for
 * the latest stream only when the notification_type extra is livestream. Each value then either
 * loads the stream's embed_code as HTML or hands off to LivestreamActivity and closes this screen.
 * The WebView pauses and resumes along with the activity.
 */
package com.garravan.bayyinah.ui.livestream

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.OpenLivestreamUrlActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened from a livestream notification (notification_type=livestream): loads the current
 * livestream and shows the server's embed for it; a stream without an embed is watched in
 * LivestreamActivity instead.
 */
@AndroidEntryPoint
class OpenLiveStreamUrlActivity : Hilt_OpenLiveStreamUrlActivity() {

    lateinit var binding: OpenLivestreamUrlActivityBinding
    private val viewModel: LivestreamViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.open_livestream_url_activity)

        binding.webViewLoadUrl.settings.javaScriptEnabled = true
        binding.webViewLoadUrl.settings.domStorageEnabled = true
        // Lets the embedded player start without a tap.
        binding.webViewLoadUrl.settings.mediaPlaybackRequiresUserGesture = false
        binding.webViewLoadUrl.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.pbLoaderWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbLoaderWeb.visibility = View.GONE
            }
        }

        // The observer follows this activity's lifecycle, so values are delivered only while it is
        // started.
        viewModel.livestreamData.observe(this) { livestream ->
            val embed = livestream?.embed_code
            if (!embed.isNullOrEmpty()) {
                binding.webViewLoadUrl.loadDataWithBaseURL(null, embed, "text/html", "utf-8", null)
            } else {
                // A null livestream and an empty embed both land here; finish removes this screen
                // so back does not return to an empty WebView.
                startActivity(Intent(this, LivestreamActivity::class.java))
                finish()
            }
        }
        // == is false for a missing extra, so other launches request nothing, and the page stays
        // empty unless livestreamData already holds a value.
        if (intent.getStringExtra("notification_type") == "livestream") viewModel.getLatestLivestream()
    }

    override fun onPause() {
        binding.webViewLoadUrl.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webViewLoadUrl.onResume()
    }
}
