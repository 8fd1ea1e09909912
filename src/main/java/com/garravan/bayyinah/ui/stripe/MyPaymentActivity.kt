package com.garravan.bayyinah.ui.stripe

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.MyPaymentActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.utils.showToast
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.getSetupIntentResult
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Card form for a Stripe subscription: the card confirms the SetupIntent whose secret the payment
 * screen passed (client_secret_stripe), and the resulting payment method subscribes the user to
 * plan id.
 */
@AndroidEntryPoint
class MyPaymentActivity : Hilt_MyPaymentActivity() {

    lateinit var binding: MyPaymentActivityBinding
    private val viewModel: MyPaymentViewModel by viewModels()
    lateinit var stripe: Stripe
    /**
     * Stays -1 when the "id" extra is missing, and is then passed unchanged to
     * createStripeSubscription.
     */
    var planId = -1
    var clientSecret: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.my_payment_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        planId = intent.getIntExtra("id", -1)
        clientSecret = intent.getStringExtra("client_secret_stripe")
        // PaymentConfiguration must already hold a publishable key when this screen opens, because
        // Stripe is built from it here.
        stripe = Stripe(this, PaymentConfiguration.getInstance(this).publishableKey)

        viewModel.loading.observe(this) {
            binding.rlLoader.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        binding.btnPay.setOnClickListener {
            // The widget returns null (and marks the bad field) while the card is incomplete.
            val params = binding.cardInputWidget.paymentMethodCreateParams
            val secret = clientSecret
            // An incomplete card and a missing client secret both end here with the same message,
            // and the loader never turns on.
            if (params == null || secret == null) {
                showToast(getString(R.string.payment_fields_empty_message))
            } else {
                // The loader stays on until the result arrives. It is turned off only on failure;
                // on success it stays on while the subscription is created.
                viewModel.loading.value = true
                // Stripe may show its own authentication screen, and the outcome always returns
                // through onActivityResult.
                stripe.confirmSetupIntent(this, ConfirmSetupIntentParams.create(params, secret))
            }
        }
    }

    /**
     * The confirmed SetupIntent comes back here; a succeeded one carries the payment method the
     * subscription is created with, any other outcome is shown and the card can be changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests are left to super and the screens that started them.
        if (!stripe.isSetupResult(requestCode, data)) return
        lifecycleScope.launch {
            // runCatching routes an exception from fetching the result to onFailure, so the loader
            // is turned off and a dialog is shown.
            runCatching {
                stripe.getSetupIntentResult(requestCode, data!!).intent
            }.fold(
                onSuccess = { setupIntent ->
                    val paymentMethodId = setupIntent.paymentMethodId
                    if (setupIntent.status == StripeIntent.Status.Succeeded && paymentMethodId != null) {
                        viewModel.createStripeSubscription(planId, paymentMethodId)
                    } else {
                        viewModel.loading.value = false
                        showFailure(setupIntent.lastSetupError?.message ?: getString(R.string.something_went_wrong))
                    }
                },
                onFailure = { e ->
                    viewModel.loading.value = false
                    showFailure(e.message.toString())
                }
            )
        }
    }

    /**
     * The card is cleared when the dialog is closed, so another card can be tried.
     */
    private fun showFailure(message: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.payment_failed_text)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                binding.cardInputWidget.clear()
                dialog.dismiss()
            }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Events are received only while the screen is started.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * After subscribing, the target (home) becomes the only screen, so back cannot return to the
     * payment forms.
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        val intent = Intent(this, event.activity::class.java)
        // CLEAR_TASK with NEW_TASK removes every screen in the task before the target starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
