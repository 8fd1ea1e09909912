/*
 * Gson body carrying one plan id under the key "plan_id"; it is null by default.
 */
package com.garravan.bayyinah.model.subscription_plans.changePlan

import com.google.gson.annotations.SerializedName

data class ChangeSubscriptionBody(
    @SerializedName("plan_id")
    var plan_id: Int? = null
)
