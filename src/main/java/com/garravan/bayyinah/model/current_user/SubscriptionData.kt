/*
 * Carries one subscription's state from JSON via Gson: an id typed non-null, optional flags and
 * subscription identifiers, next_payment_at and ends_at kept as unparsed strings, and a nested
 * PlanData.
 */
package com.garravan.bayyinah.model.current_user

import com.google.gson.annotations.SerializedName

data class SubscriptionData(

    @SerializedName("id")
    var id: Int,

    @SerializedName("active")
    var active: Boolean? = null,

    @SerializedName("subscription_type")
    var subscription_type: String? = null,

    @SerializedName("next_payment_at")
    var next_payment_at: String? = null,

    @SerializedName("subscription_canceled")
    var subscription_canceled: Boolean? = null,

    @SerializedName("plan")
    var plan: PlanData? = null,

    @SerializedName("subscription_id")
    var subscription_id: String? = null,

    @SerializedName("ends_at")
    var ends_at: String? = null


)
