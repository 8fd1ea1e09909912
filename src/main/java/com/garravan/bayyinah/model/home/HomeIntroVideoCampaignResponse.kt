package com.garravan.bayyinah.model.home

import com.google.gson.annotations.SerializedName

/**
 * end_date is "yyyy-MM-dd HH:mm:ss"; the button links to the campaign page.
 */
data class HomeIntroVideoCampaignResponse(
    @SerializedName("end_date")
    var end_date: String? = null,
    @SerializedName("button")
    var button: HomeIntroVideoCampaignButtonResponse? = null
)
