/*
 * Holds the url string that Gson reads from the billing portal data object.
 */
package com.garravan.bayyinah.model.stripe

import com.google.gson.annotations.SerializedName

data class BillingPortalStripeDataResponse(
    @SerializedName("url")
    var url: String? = null
)
