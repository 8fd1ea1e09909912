/*
 * Passes BillingDataSource's state flows on to callers unchanged, and adds two pieces of its own.
 * postNewPurchases turns each batch from the source's newPurchases into single sku emissions on
 * purchasedSku. buySku chooses the other subscription sku as the one an upgrade may replace.
 * Within this class only the collector started by postNewPurchases emits to _purchasedSku, so
 * purchasedSku yields nothing until that method has been called with a live scope.
 */
package com.garravan.bayyinah

import android.app.Activity
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BillingDataRepository @Inject constructor(
    private val billingDataSource: BillingDataSource
) {

    companion object {
        val TAG = BillingDataRepository::class.simpleName
    }

    /**
     * Has no replay and no buffer: a sku emitted while nobody collects purchasedSku is dropped,
     * and with collectors present emit suspends until each has taken it.
     */
    internal val _purchasedSku = MutableSharedFlow<String>()
    val purchasedSku: Flow<String>
        get() = _purchasedSku

    fun refreshPurchases() {

    }

    fun postNewPurchases(coroutineScope: CoroutineScope) {

        // Each call starts its own collector tied to coroutineScope, so two calls emit every sku
        // twice.
        coroutineScope.launch {
            try {
                // newPurchases is a shared flow and never completes, so this collect only ends
                // when coroutineScope is cancelled; the CancellationException lands in the catch
                // and the log line below still runs.
                billingDataSource.newPurchases.collect { purchases ->
                    purchases.forEach { sku ->
                        if (sku == BillingUtils.SKU_SUBSCRIPTION_YEARLY || sku == BillingUtils.SKU_SUBSCRIPTION_MONTHLY) {
                            // Only the two subscription skus pass, e.g. a batch [monthly, some
                            // other sku] emits only monthly.
                            _purchasedSku.emit(sku)
                        }
                    }
                }
            } catch (e: Throwable) { Log.d(TAG, "Collection complete") }
            Log.d(TAG, "Collection Coroutine Scope Exited")
        }

    }

    /**
     * Buying monthly names yearly as the one to replace, and the reverse. The source looks up a
     * stored purchase token for that sku and starts a plain purchase when none exists.
     */
    fun buySku(activity: Activity, sku: String) {
        // Set old purchase for upgrades
        val currentPurchase  = if(sku == BillingUtils.SKU_SUBSCRIPTION_MONTHLY)
            BillingUtils.SKU_SUBSCRIPTION_YEARLY
        else if (sku == BillingUtils.SKU_SUBSCRIPTION_YEARLY)
            BillingUtils.SKU_SUBSCRIPTION_MONTHLY
        else
            null

        if (currentPurchase == null) {
            // Unknown sku: just subscribe to the sku.
            billingDataSource.launchBillingFlow(activity, sku)
        } else {
            // Known subscription sku: pass the other subscription as the one to be replaced.
            billingDataSource.launchBillingFlow(activity, sku, currentPurchase)
        }

    }

    fun isPurchased(sku: String): Flow<Boolean> {
        return billingDataSource.isPurchased(sku)
    }

    fun canPurchase(sku: String): Flow<Boolean> {
        return billingDataSource.canPurchase(sku)
    }

    fun getSkuTitle(sku: String): Flow<String?> {
        return billingDataSource.getSkuTitle(sku)
    }

    fun getSkuPrice(sku: String): Flow<String?> {
        return billingDataSource.getSkuPrice(sku)
    }

    fun getSkuDescription(sku: String): Flow<String?> {
        return billingDataSource.getSkuDescription(sku)
    }

    fun getBillingFlowInProcess(): Flow<Boolean> {
        return billingDataSource.billingFlowInProcess
    }

    fun getBillingAvailability(): Flow<Boolean> {
        return billingDataSource.billingAvailability
    }

    fun getErrorPurchase(): Flow<String> {
        return billingDataSource.errorPurchase
    }

    fun getBillingVerificationProcess(): Flow<Boolean> {
        return billingDataSource.purchaseVerificationProcess
    }

    /**
     * Suspends only as far as the source does; it returns at once when the billing client is not
     * connected.
     */
    suspend fun refreshPurchasesWithCaution() {
        billingDataSource.refreshPurchasesWithCaution()
    }

}
