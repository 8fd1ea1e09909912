package com.garravan.bayyinah.model.home

import com.google.gson.annotations.SerializedName

/**
 * The home intro video; a campaign, when present, turns the card into a donation card.
 */
data class HomeIntroVideoDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("adaptive_video")
    var adaptive_video: String? = null,
    @SerializedName("campaign")
    var campaign: HomeIntroVideoCampaignResponse? = null
)
