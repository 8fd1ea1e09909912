/*
 * Label and link of the campaign button; each null when its key is absent.
 */
package com.garravan.bayyinah.model.home

import com.google.gson.annotations.SerializedName

data class HomeIntroVideoCampaignButtonResponse(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("url")
    var url: String? = null
)
