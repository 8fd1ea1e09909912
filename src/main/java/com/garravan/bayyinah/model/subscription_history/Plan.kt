package com.garravan.bayyinah.model.subscription_history

import com.google.gson.annotations.SerializedName

/**
 * The plan of a subscription; id 1 is monthly, 2 yearly.
 */
data class Plan(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String
)
