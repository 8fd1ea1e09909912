/*
 * Shows one page from the intent in a WebView that has JavaScript and DOM storage enabled. A
 * loader tracks each page load, and back presses walk the WebView's history before leaving.
 */
package com.garravan.bayyinah.ui.home.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.CampaignActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens the home campaign's donate page (campaign_redirect_url, the campaign button's url) inside
 * the app.
 */
@AndroidEntryPoint
class CampaignActivity : Hilt_CampaignActivity() {

    lateinit var binding: CampaignActivityBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.campaign_activity)

        binding.wvCampaign.settings.javaScriptEnabled = true
        binding.wvCampaign.settings.domStorageEnabled = true
        // Set before loadUrl, so the first page already toggles the loader; setting any
        // WebViewClient also keeps followed links inside this WebView.
        binding.wvCampaign.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.pbLoaderWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbLoaderWeb.visibility = View.GONE
            }
        }
        // Without the extra nothing is loaded and the WebView stays blank.
        intent.getStringExtra("campaign_redirect_url")?.let { binding.wvCampaign.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Each press goes back one page; only from the first page does the normal back handling
        // run.
        if (binding.wvCampaign.canGoBack()) binding.wvCampaign.goBack() else super.onBackPressed()
    }
}
