/*
 * Holds the checkout data that Gson maps from upper-case response keys plus a lowercase
 * redirect_url; every field is a nullable String, so any key missing from the JSON stays null.
 */
package com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout

import com.google.gson.annotations.SerializedName

data class SetExpressCheckoutDataResponse(
    @SerializedName("RESULT")
    var RESULT: String? = null,

    @SerializedName("RESPMSG")
    var RESPMSG: String? = null,

    @SerializedName("TOKEN")
    var TOKEN: String? = null,

    @SerializedName("CORRELATIONID")
    var CORRELATIONID: String? = null,

    @SerializedName("TRANSTIME")
    var TRANSTIME: String? = null,

    @SerializedName("AMT")
    var AMT: String? = null,

    @SerializedName("redirect_url")
    var redirect_url: String?= null
)
