/*
 * One subscription plan as Gson maps it from JSON; both PlanResponse and SubscriptionPlansResponse
 * reuse it for their "data".
 */
package com.garravan.bayyinah.model.subscription_plans

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a missing key gives null; amount stays a String
 * and props an unparsed list of strings.
 */
data class SubscriptionPlansDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("payperiod")
    var payperiod: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("props")
    var props: List<String>? = null
)
