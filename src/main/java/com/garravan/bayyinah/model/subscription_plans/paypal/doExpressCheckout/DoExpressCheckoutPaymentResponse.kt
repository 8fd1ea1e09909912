/*
 * Holds the success flag and message that Gson reads from a payment-completion reply.
 */
package com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout

import com.google.gson.annotations.SerializedName

data class DoExpressCheckoutPaymentResponse (
    @SerializedName("success") var success : Boolean? = null,
    @SerializedName("message") var message : String? = null
)
