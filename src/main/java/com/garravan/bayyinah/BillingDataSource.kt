/*
 * Keeps one StateFlow per subscription sku for its details and one for whether it is owned,
 * creates both in init, and fills them from Play callbacks. A successful connection starts a
 * details query and a purchases query. The purchases query and onPurchasesUpdated both hand their
 * results to processPurchases on a background scope. There each purchase is verified by the
 * server, acknowledged, stored by token and posted to newPurchases. launchBillingFlow reads the
 * cached details and stored tokens, so it can only start a purchase once details have arrived;
 * failures from every step are reported as messages on errorPurchase.
 */
package com.garravan.bayyinah

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.garravan.bayyinah.api.services.ApiService
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.model.billing.VerifyPurchaseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Four hours in milliseconds: 1000 * 60 * 60 * 4 = 14,400,000.
 */
private const val SKU_DETAILS_REQUERY_TIME = 1000 * 60 * 60 * 4L

/**
 * Initial delay for reconnecting to Google Play. 1 seconds.
 */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L

/**
 * Maximum time to wait to reconnect to Google Play. 15 minutes.
 */
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L

/**
 * Google Play Billing for the two subscriptions (BillingUtils). It connects to Play, loads the
 * subscriptions' details and the user's purchases, and starts the purchase flow. A purchase only
 * counts as bought once the server has verified it (subscription/google-play/verify); until then
 * isPurchased stays false and nothing is posted to newPurchases. Without Play, billingAvailability
 * stays false and no purchase is ever reported.
 */
class BillingDataSource(
    application: Application,
    private val apiService: ApiService,
    private val appPreferences: AppPreferences
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * SupervisorJob keeps one failed processPurchases launch from cancelling the scope for the
     * ones after it.
     */
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Main-looper handler, used only to post delayed reconnect attempts.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * setListener(this) routes purchase results to onPurchasesUpdated; pending purchases enabled
     * here are later skipped by processPurchases because their state is not PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Keyed by sku; skuDetails() and purchased() create an entry on first access, so any sku a
     * caller asks about gets a flow even if Play never returns details for it.
     */
    private val skuDetailsMap = mutableMapOf<String, MutableStateFlow<SkuDetails?>>()
    private val purchasedMap = mutableMapOf<String, MutableStateFlow<Boolean>>()
    /**
     * Maps each owned sku to the token of its verified purchase. It is filled only in
     * processPurchases and read by launchBillingFlow to replace an owned subscription.
     */
    private val purchaseTokens = mutableMapOf<String, String>()
    /**
     * Starts one full interval in the past, so elapsedRealtime() minus this is above four hours on
     * the first refreshPurchasesWithCaution and details are queried.
     */
    private var skuDetailsResponseTime = -SKU_DETAILS_REQUERY_TIME
    /**
     * The delay before the next reconnect attempt. It doubles on each disconnect and goes back to
     * 1 s after a successful setup.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    /**
     * No replay: a batch posted while nothing collects is lost, and with collectors present emit
     * suspends processPurchases until they take it.
     */
    private val _newPurchases = MutableSharedFlow<List<String>>()
    val newPurchases: Flow<List<String>> = _newPurchases
    private val _billingFlowInProcess = MutableStateFlow(false)
    val billingFlowInProcess: Flow<Boolean> = _billingFlowInProcess
    private val _billingAvailability = MutableStateFlow(false)
    val billingAvailability: Flow<Boolean> = _billingAvailability
    /**
     * The single extra slot lets tryEmit work from non-suspending callbacks. With no subscriber
     * the message is dropped; when the slot is still full, tryEmit returns false and the new
     * message is lost.
     */
    private val _errorPurchase = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorPurchase: Flow<String> = _errorPurchase
    /**
     * True only while a server verification request is running in processPurchases.
     */
    private val _purchaseVerificationProcess = MutableStateFlow(false)
    val purchaseVerificationProcess: Flow<Boolean> = _purchaseVerificationProcess

    init {
        // Both skus get their flows before connecting, so callbacks and callers find existing
        // entries.
        BillingUtils.SUBSCRIPTION_SKUS.forEach { skuDetails(it); purchased(it) }
        billingClient.startConnection(this)
    }

    private fun skuDetails(sku: String) = skuDetailsMap.getOrPut(sku) { MutableStateFlow(null) }

    private fun purchased(sku: String) = purchasedMap.getOrPut(sku) { MutableStateFlow(false) }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _billingAvailability.value = true
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            // Details and purchases are asked for again after every successful reconnect.
            querySkuDetails()
            refreshPurchases()
        } else {
            // No Play Store (or no billing in it): nothing can be bought here.
            _billingAvailability.value = false
        }
    }

    override fun onBillingServiceDisconnected() {
        _billingAvailability.value = false
        // Retries with a doubling delay, capped at 15 minutes.
        handler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
        // Delays run 1, 2, 4, … 512 s; the next doubling would give 1024 s, so it is held at 900 s
        // from then on.
        reconnectMilliseconds = minOf(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(BillingUtils.SUBSCRIPTION_SKUS.toList())
            .build()
        // Only an OK answer updates skuDetailsResponseTime, so after a failed query the next
        // refreshPurchasesWithCaution tries again.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsResponseTime = SystemClock.elapsedRealtime()
                // Each returned entry lands in its own sku's flow; skus missing from the list keep
                // their previous value.
                skuDetailsList?.forEach { skuDetails(it.sku).value = it }
            } else {
                Log.e(TAG, "querySkuDetails: ${billingResult.debugMessage}")
            }
        }
    }

    private fun refreshPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Handed to defaultScope because processPurchases suspends on the network
                // verification.
                defaultScope.launch { processPurchases(purchases) }
            }
        }
    }

    /**
     * The details are asked for again only when the last answer is older than four hours.
     */
    suspend fun refreshPurchasesWithCaution() {
        // When not connected, nothing is queried here; a later reconnect runs both queries in
        // onBillingSetupFinished.
        if (!billingClient.isReady) return
        // E.g. details answered 3 h ago → only purchases are refreshed; 5 h ago → both.
        if (SystemClock.elapsedRealtime() - skuDetailsResponseTime > SKU_DETAILS_REQUERY_TIME) {
            querySkuDetails()
        }
        refreshPurchases()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cleared on every result, including cancellation, since the purchase sheet has closed.
        _billingFlowInProcess.value = false
        when (billingResult.responseCode) {
            // An OK result with a null list does nothing.
            BillingClient.BillingResponseCode.OK ->
                purchases?.let { defaultScope.launch { processPurchases(it) } }
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> _errorPurchase.tryEmit(billingResult.debugMessage)
        }
    }

    /**
     * Each completed purchase is sent to the server; only a purchase the server accepts is
     * acknowledged to Play and reported as bought.
     */
    private suspend fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending purchases are skipped here and remain unowned.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // Skus outside the two subscriptions are ignored; a purchase with none of them is
            // skipped.
            val skus = purchase.skus.filter { it in BillingUtils.SUBSCRIPTION_SKUS }
            if (skus.isEmpty()) continue
            _purchaseVerificationProcess.value = true
            // blockingFirst waits for the first item of the RxJava call on an IO thread;
            // runCatching turns any exception it throws into a failed Result.
            val verified = withContext(Dispatchers.IO) {
                runCatching {
                    // Only the first matching sku is sent with the purchase token.
                    apiService.verifyGooglePlayPurchase(
                        "Bearer ${appPreferences.token}",
                        VerifyPurchaseBody(skus.first(), purchase.purchaseToken)
                    ).blockingFirst()
                }
            }
            _purchaseVerificationProcess.value = false
            // A failed verification skips acknowledging, storing and reporting this purchase. The
            // error text is empty when the exception has no message.
            if (verified.isFailure) {
                _errorPurchase.tryEmit(verified.exceptionOrNull()?.message ?: "")
                continue
            }
            // The acknowledgement result is only logged, so the sku is still marked owned even
            // when acknowledging fails.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { result ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK)
                        Log.e(TAG, "acknowledgePurchase: ${result.debugMessage}")
                }
            }
            // Storing the token here is what lets a later buy of the other sku become an upgrade.
            skus.forEach {
                purchaseTokens[it] = purchase.purchaseToken
                purchased(it).value = true
            }
            _newPurchases.emit(skus)
        }
    }

    /**
     * Starts Play's purchase sheet for sku. When the user already owns one of upgradeSkus, that
     * subscription is the one replaced.
     */
    fun launchBillingFlow(activity: Activity, sku: String, vararg upgradeSkus: String) {
        // Null until querySkuDetails has answered OK for this sku.
        val details = skuDetails(sku).value
        if (details == null) {
            _errorPurchase.tryEmit(activity.getString(R.string.something_went_wrong))
            return
        }
        val builder = BillingFlowParams.newBuilder().setSkuDetails(details)
        // The first upgrade sku with a stored token is replaced; with no token the flow is a plain
        // new purchase.
        upgradeSkus.firstNotNullOfOrNull { purchaseTokens[it] }?.let { oldToken ->
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldToken).build()
            )
        }
        val result = billingClient.launchBillingFlow(activity, builder.build())
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Stays true until Play calls onPurchasesUpdated.
            _billingFlowInProcess.value = true
        } else {
            _errorPurchase.tryEmit(result.debugMessage)
        }
    }

    fun isPurchased(sku: String): Flow<Boolean> = purchased(sku)

    /**
     * True only when details are loaded and the sku is not owned; e.g. details present and owned →
     * false, details still null → false.
     */
    fun canPurchase(sku: String): Flow<Boolean> =
        skuDetails(sku).combine(purchased(sku)) { details, bought -> details != null && !bought }

    /**
     * Each of these emits null until the sku's details arrive.
     */
    fun getSkuTitle(sku: String): Flow<String?> = skuDetails(sku).map { it?.title }

    fun getSkuPrice(sku: String): Flow<String?> = skuDetails(sku).map { it?.price }

    fun getSkuDescription(sku: String): Flow<String?> = skuDetails(sku).map { it?.description }

    companion object {
        private const val TAG = "BillingDataSource"
    }
}
