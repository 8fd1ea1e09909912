/*
 * Runs one checkout screen that takes payment either for a subscription plan or, when no plan id
 * arrives, for a gift purchase. The payment paths are Play billing, Google Pay turned into a
 * Stripe setup intent, a separate Stripe card screen, a credit card screen and PayPal express
 * checkout. Intent extras pick plan or gift mode in onCreate, and PaymentsViewModel then loads
 * prices and reports state through LiveData and flows that the observers turn into UI changes.
 * Button clicks call into the view model, and its clientSecretState either opens the Google Pay
 * sheet or the Stripe screen. Google Pay and Stripe results come back through onActivityResult,
 * while EventBus events drive navigation only between onStart and onStop.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.getSetupIntentResult
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.CardInputWidget
import com.garravan.bayyinah.R
import com.garravan.bayyinah.common.launchUI
import com.garravan.bayyinah.databinding.PaymentsActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsS
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.stripe.MyPaymentActivity
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.GooglePaymentUtils
import com.garravan.bayyinah.utils.displayDialog
import com.garravan.bayyinah.utils.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

@AndroidEntryPoint
class PaymentsActivity : Hilt_PaymentsActivity() {

    companion object {

        /**
         * The value is compared against planId, which holds the "id" extra; only these two values
         * reach a Play billing purchase, and gift mode loads YEARLY plan details to price its
         * gifts.
         */
        enum class SubscriptionPlan(val value: Int) {
            MONTHLY(1),
            YEARLY(2)
        }

        /**
         * Lets onActivityResult tell the Google Pay sheet's result apart from any other result,
         * which is then checked as a Stripe setup result.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 53
    }

    lateinit var binding: PaymentsActivityBinding

    private val viewModel: PaymentsViewModel by viewModels()

    /**
     * -1 is the gift-mode marker: it stays -1 when the "id" extra is missing, and every
     * plan-or-gift branch below tests for it.
     */
    var planId = -1

    /**
     * Lazy, so the client is only built on first use, when the activity already exists and can
     * serve as its context.
     */
    private val paymentsClient: PaymentsClient by lazy {
        GooglePaymentUtils.createPaymentsClient(this)
    }

    /**
     * Gift state read from the extras in onCreate and later copied into the extras or preferences
     * of the next screen; the three isGift flags are only forwarded through OpenActivityEvent.
     */
    var countryId = -1
    var bulkArrList = ArrayList<GiveBulkGiftsS>()
    var email = ""
    var type = ""
    var isGiftCountry = false
    var isGiftEmail = false
    var isGiftDream = false
    var isFromSignIn = false
    var totalBulkGifts = 0

    /**
     * Filled by SendDataEvent and forwarded by the OpenActivityEvent handler, so the token must
     * arrive before that event to reach the next screen.
     */
    var paypalToken = ""
    var paypalRedirectUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.payments_activity)
        binding.viewModel = viewModel

        initStripe()

        // With no extras at all, planId stays -1 and type stays empty, so the screen runs in gift
        // mode with no gift flag set.
        intent.extras?.let {
            planId = it.getInt("id", -1)
            type = it.getString("gift_type", "")

            // Extras for the gift type are read only in gift mode; an unknown type sets nothing,
            // and later branches that switch on type skip it too.
            if (planId == -1) {
                when (type) {
                    "is_country" -> {
                        isFromSignIn = it.getBoolean("is_from_signin")
                        bulkArrList = it.getSerializable("bulk_array") as ArrayList<GiveBulkGiftsS>
                        totalBulkGifts = it.getInt("total_bulk_gifts")

                        // Builds a comma-separated summary after any text the view already holds,
                        // e.g. entries A with 3 and B with 1 give "A (3 gift/s), B (1 gift/s)";
                        // the last entry gets no trailing comma.
                        for (country in 0 until bulkArrList.size) {
                            if (country == bulkArrList.size - 1) {
                                binding.tvBulkCountries.append(bulkArrList[country].countryName + " (" + bulkArrList[country].applicantsNumber + " gift/s)")
                            }else {
                                binding.tvBulkCountries.append(bulkArrList[country].countryName + " (" + bulkArrList[country].applicantsNumber + " gift/s)" + ", ")
                            }
                        }

                        isGiftCountry = true
                    }
                    "is_email" -> {
                        email = it.getString("give_gift_email", "")
                        isFromSignIn = it.getBoolean("is_from_signin")
                        isGiftEmail = true
                    }
                    "give_a_gift_to_dream_students" -> {
                        isFromSignIn = it.getBoolean("is_from_signin")
                        isGiftDream = true
                    }
                }
            }
        }

        // Plan mode shows the Stripe button and hides the credit card one; gift mode leaves both
        // buttons at their layout visibility.
        if (planId != -1) {
            binding.viewModel!!.getCurrentPaymentPlan(planId)
            binding.tvPaymentDesc.visibility = View.VISIBLE

            binding.btnStripe.visibility = View.VISIBLE
            binding.btnCreditCard.visibility = View.GONE
        } else {
            binding.tvPayments.text = getString(R.string.payment_for_gift)
            binding.tvPaymentDesc.visibility = View.GONE
            binding.viewModel!!.getCurrentPaymentPlan(SubscriptionPlan.YEARLY.value)
        }

        // refreshPurchases runs again on every resume, because repeatOnLifecycle cancels the block
        // on pause and restarts it when the activity resumes.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.viewModel?.refreshPurchases()
            }
        }

        // A purchase counts as done only for the two SKUs bought below; the posted
        // OpenActivityEvent is handled by this activity's own subscriber, which clears the task
        // and opens MainActivity, provided the activity is registered at that moment.
        binding.viewModel?.let { vm ->
            vm.getPurchasedSku().observe(this) { sku ->
                if (sku == "com.bayyinahapp.btvmonthly" || sku=="com.bayyinahapp.btvyearly") {
                    //FIRE BASE EVENT SUBSCRIPTION COMPLETED
                    FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                        appPreferences.planId.toString(),
                        viewModel.desc.value.toString(),
                        appPreferences.userId.toString(),
                        "google"
                    )
                    EventBus.getDefault()
                        .post(ShowToastEvent(getString(R.string.subscription_successfully_text)))
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
            }

            // Same loader handling as loadingState in observeViewModel: hiding the loader also
            // reveals the details and total sections.
            vm.getBillingVerificationProcess().observe(this) { inProgress ->
                if (inProgress) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                    binding.llDetailsHolder.visibility = View.VISIBLE
                    binding.llTotalHolder.visibility = View.VISIBLE
                }
            }

            // Collected only while started; distinctUntilChanged drops repeated values, and an
            // error hides the Play button and ends the flow until the next restart of the STARTED
            // block.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.getBillingAvailability()
                        .catch { e ->
                            if (e is Exception) binding.btnPlayStore.visibility = View.GONE
                        }
                        .distinctUntilChanged()
                        .collect { isAvailable ->
                            binding.btnPlayStore.visibility =
                                if (isAvailable) View.VISIBLE else View.GONE
                        }
                }
            }
        }

        // Empty strings are ignored; any dialog already open is dismissed first, so the dialog
        // field holds at most the latest error dialog.
        launchUI {
            viewModel.getErrorPurchase().collect { txt ->
                if (txt.isNotEmpty()) {

                    //FIREBASE SUBSCRIPTION FAILED EVENT....
                    FirebaseEventsHelper.logSubscriptionPaymentFailure(
                        appPreferences.planId.toString(),
                        viewModel.desc.value.toString(),
                        appPreferences.userId.toString(),
                        "google"
                    )

                    if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                    val builder = AlertDialog.Builder(this@PaymentsActivity)
                    builder.setMessage(txt)
                    // Not cancelable, so only the button closes the error message.
                    builder.setCancelable(false)
                    builder.setPositiveButton(R.string.livestream_ended_text_button) { dialog, _ ->
                        dialog.dismiss()
                    }
                    dialog = builder.create()
                    dialog?.show()
                }
            }
        }

        // The attempt event is logged before the plan check, so in gift mode (planId -1) it is
        // logged even though neither purchase branch runs.
        binding.btnPlayStore.setOnSingleClickListener {
            FirebaseEventsHelper.logSubscriptionPaymentAttempt(
                appPreferences.planId.toString(),
                viewModel.desc.value.toString(),
                appPreferences.userId.toString(),
                "google"
            )
            if (planId == SubscriptionPlan.MONTHLY.value) {
                binding.viewModel?.buySku(this, "com.bayyinahapp.btvmonthly")
            } else if (planId == SubscriptionPlan.YEARLY.value) {
                binding.viewModel?.buySku(this, "com.bayyinahapp.btvyearly")
            }
        }

        observeViewModel()
        onClicks()
    }

    lateinit var stripe: Stripe

    /**
     * Runs first in onCreate, so stripe is set before onGooglePayResult or onActivityResult use
     * it; the key comes from the process-wide PaymentConfiguration.
     */
    private fun initStripe() {
        stripe = Stripe(
            this,
            PaymentConfiguration.getInstance(this).publishableKey
        )
    }

    /**
     * Returns quietly when the utility gives no request JSON; otherwise the asynchronous check
     * sets the Google Pay button's visibility from whether the task succeeded.
     */
    private fun isReadyToPay() {
        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        val isReadyToPayJson = GooglePaymentUtils.isReadyToPayRequest() ?: return
        val request =
            IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        if (request != null) {
            paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        binding.gPayBtn.visibility = View.VISIBLE
                    } else {
                        binding.gPayBtn.visibility = View.GONE
                        // Hide Google as payment option
                    }
                } catch (exception: ApiException) {
                }
            }
        }
    }

    /**
     * Set when a GooglePay state arrives and read in onGooglePayResult, so the Google Pay sheet
     * must be started from that state for the secret to be present.
     */
    private lateinit var setupIntentClientSecret: String

    private fun observeViewModel() {
        binding.viewModel!!.loadingState.observe(this) {

            it?.let { isLoading ->
                if (isLoading) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                    binding.llDetailsHolder.visibility = View.VISIBLE
                    binding.llTotalHolder.visibility = View.VISIBLE
                }
            }
        }

        binding.viewModel!!.title.observe(this) {
            it?.let { title ->
                if (title.isNotEmpty()) binding.tvTitle.text = title
            }
        }

        binding.viewModel!!.desc.observe(this) {
            it?.let { desc ->
                if (desc.isNotEmpty()) binding.tvTitleDesc.text =
                    getString(R.string.payment_dec_title, desc)
            }
        }

        // In gift mode the total is the price times the summed applicants, e.g. price "10.0" with
        // lists of 3 and 2 gives 50.0; an empty list (email or dream gifts) multiplies by 1.
        binding.viewModel!!.amount.observe(this) { price ->
            price?.let {
                if (it.isNotEmpty()) {
                    if (planId == -1) {
                        var totalGifts = 0
                        for(arr in 0 until bulkArrList.size) {
                            totalGifts += bulkArrList[arr].applicantsNumber
                        }

                        val totalAmount = price.toDouble() * if (totalGifts == 0) 1 else totalGifts
                        binding.tvTotal.text =
                            getString(R.string.total_amount, totalAmount.toString())
                    } else {
                        binding.tvTotal.text = getString(R.string.total_amount, price.toString())
                    }
                }
            }
        }

        // gPayBtn calls getStripeIntent(true) and btnStripe calls it with no argument; the state
        // type that comes back picks either the Google Pay sheet or the separate Stripe screen
        // with the plan id and secret.
        binding.viewModel!!.clientSecretState.observe(this) { state ->

            if (state is StripeIntentState.GooglePay) {
                setupIntentClientSecret = state.setupIntentSecret
                payWithGoogle(this, binding.viewModel!!.amount.value ?: "")
            } else if (state is StripeIntentState.Stripe) {
                val intent = Intent(this, MyPaymentActivity::class.java)
                intent.putExtra("id", planId)
                intent.putExtra("client_secret_stripe", state.setupIntentSecret)
                startActivity(intent)
            }
        }
    }

    /**
     * The request JSON is built from the shown price; when it is null only a log line is written,
     * otherwise resolveTask shows the sheet and delivers the result to onActivityResult under
     * LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    private fun payWithGoogle(context: Context, priceToShow: String) {
        val paymentDataRequestJson = GooglePaymentUtils.getPaymentDataRequest(priceToShow, context)

        paymentDataRequestJson?.let { it ->
            val request = PaymentDataRequest.fromJson(it.toString())

            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                this,
                LOAD_PAYMENT_DATA_REQUEST_CODE
            )
        } ?: Log.e("RequestPayment", "Can't fetch payment data request")
    }

    fun onClicks() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.gPayBtn.setOnClickListener {
            binding.viewModel!!.getStripeIntent(true)
        }

        // The extras sent here use different names from the ones read in onCreate: "is_email"
        // becomes "email", "is_country" becomes "country", and the sign-in flag key is
        // "is_from_sign_in"; an empty type adds no gift extras.
        binding.btnCreditCard.setOnClickListener {
            val intent = Intent(this, PayCreditCardActivity::class.java)
            if (planId != -1) {
                intent.putExtra("id", planId)
            } else {
                when (type) {
                    "give_a_gift_to_dream_students" -> {
                        intent.putExtra("gift_type", "give_a_gift_to_dream_students")
                        intent.putExtra("is_from_sign_in", isFromSignIn)
                    }
                    "is_email" -> {
                        intent.putExtra("gift_type", "email")
                        intent.putExtra("email", email)
                        intent.putExtra("is_from_sign_in", isFromSignIn)
                    }
                    "is_country" -> {
                        intent.putExtra("gift_type", "country")
                        intent.putExtra("bulk_gift_array", bulkArrList)
                        intent.putExtra("is_from_sign_in", isFromSignIn)
                    }
                }
            }
            startActivity(intent)
        }

        // Plan mode sends only the plan id; gift mode first saves the email or the bulk list as
        // JSON in appPreferences, then picks the guest or signed-in call by isFromSignIn.
        binding.btnPaypal.setOnClickListener {
            if (planId != -1) {
                val returnURL = getString(R.string.paypal_return_link)
                val cancelURL = getString(R.string.paypal_cancel_link)
                binding.viewModel!!.setExpressCheckout(planId, returnURL, cancelURL)
            } else {
                if (type == "is_email") {
                    appPreferences.giftedEmail = email
                } else if (type == "is_country") {
                    println("bulk paypal arrrr sizee " + bulkArrList.size)
                    val gson = Gson()
                    val json = gson.toJson(bulkArrList)
                    appPreferences.bulkGiftJson = json
                }

                val returnURL = getString(R.string.paypal_return_link)
                val cancelURL = getString(R.string.paypal_cancel_link)

                if (isFromSignIn) {
                    binding.viewModel!!.setExpressCheckoutGiftGuest(returnURL, cancelURL, totalBulkGifts)
                }else {
                    // totalBulkGifts is only read from the extras for country gifts, so email and
                    // dream gifts pass 0.
                    binding.viewModel!!.setExpressCheckoutGift(returnURL, cancelURL, totalBulkGifts)
                }
            }
        }

        binding.btnStripe.setOnClickListener {
            binding.viewModel!!.getStripeIntent()
        }
    }

    /**
     * Converts the Google Pay result JSON into Stripe payment method params and confirms the
     * stored setup intent; Stripe's own result returns later through the else branch of
     * onActivityResult.
     */
    private fun onGooglePayResult(data: Intent) {
        PaymentData.getFromIntent(data)?.let { paymentData ->
            val paymentDataJsonObject = JSONObject(paymentData.toJson())
            val paymentMethodCreateParams =
                PaymentMethodCreateParams.createFromGooglePay(paymentDataJsonObject)

            val confirmParams =
                ConfirmSetupIntentParams.create(paymentMethodCreateParams, setupIntentClientSecret)

            stripe.confirmSetupIntent(this, confirmParams)
        }
    }

    /**
     * Set only when the setup intent succeeds; paymentMethodId is then passed to
     * createStripeSubscription.
     */
    var clientSecret: String? = null
    var paymentMethodId: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Dialogs below are shown only while this weak reference still returns the activity.
        val context = WeakReference<Activity>(this)

        when (requestCode) {
            // RESULT_ERROR stops loading and shows the status message from the intent.
            LOAD_PAYMENT_DATA_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK ->
                    data?.let { intent ->
                        // Payment data request code for retrieving Google Pay payment data.
                        onGooglePayResult(intent)
                    }

                // Stops the loader started for the intent request, so the screen becomes usable
                // again.
                Activity.RESULT_CANCELED -> {
                    // User canceled the process
                    binding.viewModel!!.stopLoading()
                }
                // The status message is shown when present, with a generic text otherwise.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    binding.viewModel!!.stopLoading()
                    displayDialog(this, "Error", status?.statusMessage ?: "Google Pay error") {
                    }
                }
            }
            else -> {
                // Handle the result of stripe.confirmSetupIntent
                println("Jane Roe payment: ${stripe.isSetupResult(requestCode, data)}")
                // isSetupResult keeps out results meant for other screens; getSetupIntentResult
                // suspends, so it runs in lifecycleScope, and runCatching sends any thrown error
                // to the onFailure dialog.
                if (stripe.isSetupResult(requestCode, data)) {
                    lifecycleScope.launch {
                        runCatching {
                            stripe.getSetupIntentResult(requestCode, data!!).intent
                        }.fold(
                            onSuccess = { setupIntent ->
                                val status = setupIntent.status
                                if (status == StripeIntent.Status.Succeeded) {
                                    // Setup succeeded

                                    paymentMethodId = setupIntent.paymentMethodId
                                    // createStripeSubscription receives planId as it stands, so in
                                    // gift mode the call carries -1.
                                    clientSecret = setupIntent.clientSecret

                                    println("payment method id $paymentMethodId")

                                    paymentMethodId?.let { paymentMethodId ->
                                        binding.viewModel!!.createStripeSubscription(
                                            planId,
                                            paymentMethodId
                                        )
                                    }
                                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                                    // Setup failed - allow retrying using a different payment method
                                    if (context.get() != null) {
                                        // Shown only when the intent reports a last setup error
                                        // message; closing the dialog clears the card input found
                                        // by id.
                                        setupIntent.lastSetupError?.message?.let { message ->
                                            context.get()?.let {
                                                displayDialog(
                                                    it,
                                                    "Setup failed",
                                                    message
                                                ) {
                                                    findViewById<CardInputWidget>(
                                                        R.id.cardInputWidget
                                                    )
                                                        .clear()
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            onFailure = { e ->
                                if (context.get() != null) {
                                    // Any exception from the setup result lookup ends here, shown
                                    // with its message text.
                                    context.get()?.let {
                                        displayDialog(it, "Error", e.message.toString()) {
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored secret so a later Google Pay result cannot confirm with the old one.
        setupIntentClientSecret = ""
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check is needed because EventBus throws when one subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering here means events posted while the activity is stopped do not reach these
        // subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Starts MainActivity in a fresh task with the downloads extra, then finishes this screen.
        val createIntent = Intent(this, MainActivity::class.java)
        createIntent.putExtra("extra", "open_downloads")
        createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(createIntent)
        finish()
    }

    @Subscribe
    fun event(event: SendDataEvent) {
        // param1 holds the PayPal token and param2 the redirect URL, as read by the
        // OpenActivityEvent handler.
        paypalToken = event.param1
        paypalRedirectUrl = event.param2
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // The posted activity instance is used only for its class: MainActivity replaces the whole
        // task, while any other target gets the PayPal and gift data plus the plan description as
        // "payment_type", and this screen stays open.
        if (event.activity is MainActivity) {
            val createIntent = Intent(this, event.activity::class.java)
            createIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(createIntent)
            finish()
        } else {
            val createIntent = Intent(this, event.activity::class.java)
            createIntent.putExtra("token", paypalToken)
            createIntent.putExtra("redirect_url", paypalRedirectUrl)
            createIntent.putExtra("is_gift_country", isGiftCountry)
            createIntent.putExtra("is_gift_email", isGiftEmail)
            createIntent.putExtra("is_gift_dream", isGiftDream)
            createIntent.putExtra("is_from_sign_in", isFromSignIn)
            createIntent.putExtra("payment_type", viewModel.desc.value.toString())
            startActivity(createIntent)
        }
    }

    /**
     * Holds the latest error dialog so the next error can dismiss it first.
     */
    var dialog: AlertDialog? = null
}
