/*
 * Holds the topic list nested under data; null when topics is absent.
 */
package com.garravan.bayyinah.model.home

import com.garravan.bayyinah.model.all_topics.AllTopics
import com.google.gson.annotations.SerializedName

data class HomeChildChooseTopicsDataResponse(
    @SerializedName("topics")
    var topics: List<AllTopics>? = null
)
