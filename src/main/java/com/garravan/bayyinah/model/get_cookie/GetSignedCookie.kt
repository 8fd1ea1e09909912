package com.garravan.bayyinah.model.get_cookie

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys contain hyphens, invalid in Kotlin identifiers, so SerializedName maps them to
 * underscore property names.
 */
data class GetSignedCookie(
    @SerializedName("CloudFront-Policy") var CloudFront_Policy: String? = null,
    @SerializedName("CloudFront-Signature") var CloudFront_Signature: String?   = null,
    @SerializedName("CloudFront-Key-Pair-Id") var CloudFront_Key_Pair_Id : String? = null
) {
    /**
     * This override prints the hyphenated JSON key names instead of the underscore property names,
     * so the policy, signature and key-pair id appear in full.
     */
    override fun toString(): String =
        "GetSignedCookie(CloudFront-Policy=" + CloudFront_Policy + ", CloudFront-Signature=" +
            CloudFront_Signature + ", CloudFront-Key-Pair-Id=" + CloudFront_Key_Pair_Id + ")"
}
