/*
 * Top-level response envelope: a success flag, the nested checkout data and a message, each
 * nullable so missing keys deserialize as null.
 */
package com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout

import com.google.gson.annotations.SerializedName

data class SetExpressCheckoutResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: SetExpressCheckoutDataResponse? = null,

    @SerializedName("message")
    var message: String? = null
)
