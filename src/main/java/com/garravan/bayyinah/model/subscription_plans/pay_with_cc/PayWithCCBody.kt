/*
 * Request body that carries card details for a payment, with each field written under its
 * @SerializedName key.
 */
package com.garravan.bayyinah.model.subscription_plans.pay_with_cc

import com.google.gson.annotations.SerializedName

data class PayWithCCBody(
  @SerializedName("credit_card")
  var credit_card: String = "",
  @SerializedName("cvv")
  var cvv: String = "",
  @SerializedName("exp")
  var exp: String = "",
  @SerializedName("holder_name")
  var holder_name: String = ""
)
