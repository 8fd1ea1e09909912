/*
 * Wraps the checkout-details reply in a success flag and an optional message.
 */
package com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout

import com.google.gson.annotations.SerializedName

/**
 * The nested data record is null when the reply has no data key.
 */
data class GetExpressCheckoutResponse (
    @SerializedName("success") var success : Boolean? = null,
    @SerializedName("data") var data : GetExpressCheckoutDataResponse? = null,
    @SerializedName("message") var message : String? = null
)
