/*
 * Pairs a success flag with the portal data object; either stays null if its key is missing.
 */
package com.garravan.bayyinah.model.stripe

import com.google.gson.annotations.SerializedName

data class BillingPortalStripeResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: BillingPortalStripeDataResponse? = null
)
