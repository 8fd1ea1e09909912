/*
 * Gson-mapped result of a delete-history request, with a nullable success flag and message.
 */
package com.garravan.bayyinah.model.delete_history

import com.google.gson.annotations.SerializedName

data class DeleteHistoryResponse (
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null)
