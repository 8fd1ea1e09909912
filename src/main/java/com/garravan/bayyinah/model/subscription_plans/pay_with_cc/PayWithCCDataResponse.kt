/*
 * Nested data of a card payment reply, held by PayWithCCResponse; its four nullable strings keep
 * the upper-case JSON keys as named.
 */
package com.garravan.bayyinah.model.subscription_plans.pay_with_cc

import com.google.gson.annotations.SerializedName

data class PayWithCCDataResponse(
  @SerializedName("RESULT")
  var RESULT: String? = null,
  @SerializedName("RPREF")
  var RPREF: String? = null,
  @SerializedName("PROFILEID")
  var PROFILEID: String? = null,
  @SerializedName("RESPMSG")
  var RESPMSG: String? = null
)
