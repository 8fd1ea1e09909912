package com.garravan.bayyinah.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.garravan.bayyinah.Constants
import com.garravan.bayyinah.R
import com.stripe.android.PaymentConfiguration
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the Google Pay requests (API version 2) from Constants: card networks and methods,
 * country and currency. Cards are tokenized for Stripe with the app's publishable key.
 */
object GooglePaymentUtils {

    private val baseRequest = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(Constants.PAYMENTS_ENVIRONMENT)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    private fun baseCardPaymentMethod(): JSONObject =
        JSONObject()
            .put("type", "CARD")
            .put(
                "parameters", JSONObject()
                    .put("allowedAuthMethods", JSONArray(Constants.SUPPORTED_METHODS))
                    .put("allowedCardNetworks", JSONArray(Constants.SUPPORTED_NETWORKS))
                    .put("billingAddressRequired", true)
                    .put("billingAddressParameters", JSONObject().put("format", "FULL"))
            )

    private fun cardPaymentMethod(context: Context): JSONObject =
        baseCardPaymentMethod().put(
            "tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put(
                    "parameters", JSONObject()
                        .put("gateway", "stripe")
                        .put("stripe:version", "2020-03-02")
                        .put("stripe:publishableKey", PaymentConfiguration.getInstance(context).publishableKey)
                )
        )

    /** Whether the user can pay with a supported card; null if the request can't be built. */
    fun isReadyToPayRequest(): JSONObject? =
        try {
            JSONObject(baseRequest.toString())
                .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            null
        }

    /** The request for paying price (e.g. "9.99"); null if it can't be built. */
    fun getPaymentDataRequest(price: String, context: Context): JSONObject? =
        try {
            JSONObject(baseRequest.toString())
                .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(context)))
                .put(
                    "transactionInfo", JSONObject()
                        .put("totalPrice", price)
                        .put("totalPriceStatus", "FINAL")
                        .put("countryCode", Constants.COUNTRY_CODE)
                        .put("currencyCode", Constants.CURRENCY_CODE)
                )
                .put("merchantInfo", JSONObject().put("merchantName", context.getString(R.string.app_name)))
        } catch (e: JSONException) {
            null
        }
}
