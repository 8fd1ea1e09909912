package com.garravan.bayyinah.model.category

import com.google.gson.annotations.SerializedName

/**
 * Wrapper read by Gson; data stays null when absent.
 */
data class CategoryResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: CategoryDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
