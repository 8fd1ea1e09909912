/*
 * Response envelope pairing a success flag and message with a list of shared-subscription entries;
 * data stays null when the key is absent.
 */
package com.garravan.bayyinah.model.shared_subscription

import com.google.gson.annotations.SerializedName

data class GetSharedSubscriptionResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: List<GetSharedSubscriptionDataResponse>? = null,

    @SerializedName("message")
    var message: String? = null
)
