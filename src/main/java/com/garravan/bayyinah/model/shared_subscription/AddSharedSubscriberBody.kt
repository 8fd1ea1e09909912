/*
 * Request body carrying one email, which Gson writes under "email".
 */
package com.garravan.bayyinah.model.shared_subscription

import com.google.gson.annotations.SerializedName

data class AddSharedSubscriberBody(
    @SerializedName("email")
    var email: String? = null
)
