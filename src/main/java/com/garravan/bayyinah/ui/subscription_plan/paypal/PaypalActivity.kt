package com.garravan.bayyinah.ui.subscription_plan.paypal

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PaypalActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows PayPal's Express Checkout page (redirect_url) for the token set up by the payment screen.
 * The token and the kind of payment are kept in AppPreferences, where PaypalDetailsActivity and
 * PaypalViewModel read them; PayPal's return link opens the confirmation screen and its cancel
 * link closes this one.
 */
@AndroidEntryPoint
class PaypalActivity : Hilt_PaypalActivity() {

    lateinit var binding: PaypalActivityBinding
    private val viewModel: PaypalViewModel by viewModels()
    private var redirectUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.paypal_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        getExtras()
        setupWebView()
        // With no redirect_url extra, nothing is loaded and only the empty WebView shows.
        redirectUrl?.let { binding.wvPaypal.loadUrl(it) }
    }

    private fun getExtras() {
        intent.extras?.let { extras ->
            redirectUrl = extras.getString("redirect_url")
            // Missing extras are stored as null or false, replacing whatever an earlier checkout
            // left in AppPreferences.
            appPreferences.paypalToken = extras.getString("token")
            appPreferences.isGiftCountry = extras.getBoolean("is_gift_country")
            appPreferences.isGiftEmail = extras.getBoolean("is_gift_email")
            appPreferences.isGiftDream = extras.getBoolean("is_gift_dream")
            appPreferences.isFromSignIn = extras.getBoolean("is_from_sign_in")
            appPreferences.isChangeInfoPaypal = extras.getBoolean("isChangeInfoPaypal")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.wvPaypal.settings.javaScriptEnabled = true
        binding.wvPaypal.settings.domStorageEnabled = true
        // The client is set before loadUrl, so the first redirects already pass through handleUrl.
        binding.wvPaypal.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url.toString())

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shown at every page start, redirects included, and hidden again when that page
                // finishes.
                binding.pbLoaderWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbLoaderWeb.visibility = View.GONE
            }
        }
    }

    /**
     * True when the url is one of the two links the checkout was set up with, so the WebView does
     * not load it.
     */
    private fun handleUrl(url: String): Boolean {
        return when {
            // Prefix match, so any query string appended to the return link still matches.
            url.startsWith(getString(R.string.paypal_return_link)) -> {
                startActivity(Intent(this, PaypalDetailsActivity::class.java))
                // finish() so Back from the confirmation screen does not return to the checkout
                // page.
                finish()
                true
            }
            url.startsWith(getString(R.string.paypal_cancel_link)) -> {
                // Cancelling only closes the screen; the stored token and flags are left as they
                // are.
                finish()
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // Back walks the checkout page history first and leaves the screen only when there is
        // none.
        if (binding.wvPaypal.canGoBack()) binding.wvPaypal.goBack() else super.onBackPressed()
    }
}
