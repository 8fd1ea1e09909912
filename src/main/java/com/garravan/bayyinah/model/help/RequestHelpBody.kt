/*
 * Body of a help request: the text sent under JSON key message.
 */
package com.garravan.bayyinah.model.help

import com.google.gson.annotations.SerializedName

data class RequestHelpBody(
    @SerializedName("message")
    var message: String? = null
)
