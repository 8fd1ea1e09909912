/*
 * Gson-mapped mailing list entry whose JSON keys match the property names one to one.
 */
package com.garravan.bayyinah.model.mailing_list

import com.google.gson.annotations.SerializedName

data class MailingListResponseData(
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val display_name: String,
    @SerializedName("mail_notifications")
    val mail_notifications: List<Any>,
    @SerializedName("enabled")
    val enabled: Boolean,
    var isExpanded:Boolean=false
)
