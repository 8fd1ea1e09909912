/*
 * Request body that carries card details and the gift lines, serialized by Gson.
 */
package com.garravan.bayyinah.model.give_bulk_gifts

import com.google.gson.annotations.SerializedName

/**
 * Card fields default to empty strings, while gifts stays null until it is set.
 */
data class GiveBulkGiftsCCBody(
    @SerializedName("credit_card")
    var credit_card: String = "",
    @SerializedName("cvv")
    var cvv : String = "",
    @SerializedName("exp")
    var exp : String = "",
    @SerializedName("holder_name")
    var holder_name :String = "",
    @SerializedName("gifts")
    var gifts: MutableList<BulkGifts>? = null


)
