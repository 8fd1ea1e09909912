/*
 * Reply that carries only a nullable success flag, which stays null when the key is absent.
 */
package com.garravan.bayyinah.model.subscription_plans.pay_with_cc

import com.google.gson.annotations.SerializedName

data class PayWithCcGiveGiftEmailResponse(
  @SerializedName("success")
  var success: Boolean? = null
)
