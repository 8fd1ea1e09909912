/*
 * Gson model of a subscription record: its id, active and canceled flags, type and subscription
 * id, next payment and end values, and the plan nested as PlanData.
 */
package com.garravan.bayyinah.model.subscription_plans.changePlan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.garravan.bayyinah.model.current_user.PlanData

data class ChangeSubscriptionData(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("active")
    var active: Boolean? = null,
    @Expose
    @SerializedName("subscription_type")
    var subscription_type: String? = null,
    @Expose
    @SerializedName("subscription_id")
    var subscription_id: String? = null,
    @Expose
    @SerializedName("next_payment_at")
    var next_payment_at: String? = null,
    @Expose
    @SerializedName("subscription_canceled")
    var subscription_canceled: Boolean? = null,
    @Expose
    @SerializedName("ends_at")
    var ends_at: Any? = null,
    @Expose
    @SerializedName("plan")
    var plan: PlanData? = null
)
