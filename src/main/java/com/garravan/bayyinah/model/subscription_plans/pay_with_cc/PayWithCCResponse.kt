/*
 * Top-level card payment reply: a success flag, a message and the PayWithCCDataResponse payload,
 * each null when its key is absent.
 */
package com.garravan.bayyinah.model.subscription_plans.pay_with_cc

import com.google.gson.annotations.SerializedName

data class PayWithCCResponse(
  @SerializedName("success")
  var success: Boolean? = null,
  @SerializedName("data")
  var data: PayWithCCDataResponse? = null,
  @SerializedName("message")
  var message: String? = null
)
