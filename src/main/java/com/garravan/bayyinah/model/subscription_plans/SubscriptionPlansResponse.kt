/*
 * Gson envelope shaped like PlanResponse, except that "data" holds a list of plans, which is null
 * when absent.
 */
package com.garravan.bayyinah.model.subscription_plans

import com.google.gson.annotations.SerializedName

data class SubscriptionPlansResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<SubscriptionPlansDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null
)
