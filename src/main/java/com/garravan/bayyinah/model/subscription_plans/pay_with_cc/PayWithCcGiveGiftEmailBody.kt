/*
 * Request body that pairs an email with card details for a payment, each field under its
 * @SerializedName key.
 */
package com.garravan.bayyinah.model.subscription_plans.pay_with_cc

import com.google.gson.annotations.SerializedName

/**
 * Unlike PayWithCCBody, every field is nullable and starts null, so default Gson settings leave
 * unset ones out of the JSON.
 */
data class PayWithCcGiveGiftEmailBody(
  @SerializedName("email")
  var email: String? = null,
  @SerializedName("holder_name")
  var holder_name: String? = null,
  @SerializedName("credit_card")
  var credit_card: String? = null,
  @SerializedName("cvv")
  var cvv: String? = null,
  @SerializedName("exp")
  var exp: String? = null
)
