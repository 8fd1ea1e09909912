/*
 * Gson envelope holding one plan under "data", plus a success flag and message; any absent key
 * stays null.
 */
package com.garravan.bayyinah.model.subscription_plans

import com.google.gson.annotations.SerializedName

data class PlanResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: SubscriptionPlansDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
