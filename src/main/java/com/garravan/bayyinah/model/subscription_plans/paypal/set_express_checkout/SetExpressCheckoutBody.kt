/*
 * Gson request body holding the return and cancel URLs under snake_case keys; both default to
 * null.
 */
package com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout

import com.google.gson.annotations.SerializedName

data class SetExpressCheckoutBody(
    @SerializedName("return_url")
    var return_url: String?=null,

    @SerializedName("cancel_url")
    var cancel_url: String?=null
)
