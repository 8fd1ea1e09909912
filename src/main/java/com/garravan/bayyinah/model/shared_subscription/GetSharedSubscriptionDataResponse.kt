/*
 * One shared-subscription entry; unlike the approval body, its status arrives as text, not a
 * boolean.
 */
package com.garravan.bayyinah.model.shared_subscription

import com.google.gson.annotations.SerializedName

data class GetSharedSubscriptionDataResponse(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("status")
    var status: String? = null
)
