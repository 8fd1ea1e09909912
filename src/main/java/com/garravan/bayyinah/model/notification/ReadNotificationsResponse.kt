/*
 * Moshi-annotated success flag and message; sibling models here use Gson annotations.
 */
package com.garravan.bayyinah.model.notification

import com.squareup.moshi.Json

class ReadNotificationsResponse(
		@Json(name = "success")
		var success: Boolean? = null,
		@Json(name = "message")
		var message: String? = null){
}
