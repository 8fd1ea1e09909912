/*
 * The three signed cookie JSON keys contain hyphens, so SerializedName maps them onto underscore
 * property names.
 */
package com.garravan.bayyinah.model.get_cookie

import com.google.gson.annotations.SerializedName

data class GetSignedCookie(
    @SerializedName("CloudFront-Policy") var cloudFront_Policy: String? = null,
    @SerializedName("CloudFront-Signature") var cloudFront_Signature: String?   = null,
    @SerializedName("CloudFront-Key-Pair-Id") var cloudFront_Key_Pair_Id : String? = null
) {
    /**
     * Overrides the data class toString to print the hyphenated JSON keys; a null field prints as
     * null.
     */
    override fun toString(): String =
        "GetSignedCookie(CloudFront-Policy=" + cloudFront_Policy + ", CloudFront-Signature=" +
            cloudFront_Signature + ", CloudFront-Key-Pair-Id=" + cloudFront_Key_Pair_Id + ")"
}
