/*
 * Request body that Gson writes as a mailing_lists array of key/value objects; the list starts
 * empty and is mutable so entries can be appended.
 */
package com.garravan.bayyinah.model.mailing_list

import com.google.gson.annotations.SerializedName

data class MailingListUpdateBody(
    @SerializedName("mailing_lists")
    var mailing_lists: MutableList<MailingLists> = mutableListOf()
) {
    /**
     * Both fields default to null, and Gson's default settings leave null fields out of the JSON.
     */
    data class MailingLists(
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("value")
        var value: Boolean? = null
    )
}
