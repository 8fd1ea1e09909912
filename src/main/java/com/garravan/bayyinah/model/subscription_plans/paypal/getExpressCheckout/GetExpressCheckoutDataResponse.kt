/*
 * Describes the payer, shipping and transaction details returned for a checkout token, read by
 * Gson from upper-case JSON keys.
 */
package com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout

import com.google.gson.annotations.SerializedName

/**
 * Property names match the JSON keys exactly, including case. Every field is a nullable String
 * that defaults to null, so a key missing from the reply stays null rather than failing the parse.
 * Values that look numeric, such as RESULT, AMT and TRANSTIME, still arrive as raw text, and
 * callers must convert them. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor.
 */
data class GetExpressCheckoutDataResponse (
    @SerializedName("RESULT") var RESULT: String? = null,
    @SerializedName("RESPMSG") var RESPMSG: String? = null,
    @SerializedName("AVSADDR") var AVSADDR: String? = null,
    @SerializedName("AVSZIP") var AVSZIP: String? = null,
    @SerializedName("TOKEN") var TOKEN: String? = null,
    @SerializedName("PAYERID") var PAYERID: String? = null,
    @SerializedName("CORRELATIONID") var CORRELATIONID: String? = null,
    @SerializedName("EMAIL") var EMAIL: String? = null,
    @SerializedName("PAYERSTATUS") var PAYERSTATUS: String? = null,
    @SerializedName("FIRSTNAME") var FIRSTNAME: String? = null,
    @SerializedName("LASTNAME") var LASTNAME: String? = null,
    @SerializedName("SHIPTOSTREET") var SHIPTOSTREET: String? = null,
    @SerializedName("SHIPTOCITY") var SHIPTOCITY: String? = null,
    @SerializedName("SHIPTOSTATE") var SHIPTOSTATE: String? = null,
    @SerializedName("SHIPTOZIP") var SHIPTOZIP: String? = null,
    @SerializedName("SHIPTOCOUNTRY") var SHIPTOCOUNTRY: String? = null,
    @SerializedName("SHIPTONAME") var SHIPTONAME: String? = null,
    @SerializedName("COUNTRYCODE") var COUNTRYCODE: String? = null,
    @SerializedName("ADDRESSSTATUS") var ADDRESSSTATUS: String? = null,
    @SerializedName("TRANSTIME") var TRANSTIME: String? = null,
    @SerializedName("AMT") var AMT: String? = null
)
