/*
 * Request body with one nullable flag, which Gson writes as "status".
 */
package com.garravan.bayyinah.model.shared_subscription

import com.google.gson.annotations.SerializedName

data class ApproveSharedSubscriptionBody(
    @SerializedName("status")
    var status: Boolean? = null
)
