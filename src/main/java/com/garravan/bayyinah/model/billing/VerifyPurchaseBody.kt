package com.garravan.bayyinah.model.billing

import com.google.gson.annotations.SerializedName

/**
 * The Google Play purchase sent to the server for verification.
 */
data class VerifyPurchaseBody(
    @SerializedName("purchase_token")
    var purchaseToken: String? = null,
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("package_name")
    var packageName: String? = null
)
