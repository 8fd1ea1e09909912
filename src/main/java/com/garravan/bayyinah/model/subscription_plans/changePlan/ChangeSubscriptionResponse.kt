/*
 * Maps the JSON reply to a plan change onto three nullable fields, each named by its
 * @SerializedName key.
 */
package com.garravan.bayyinah.model.subscription_plans.changePlan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeSubscriptionResponse(
  @Expose
  @SerializedName("success")
  var success: Boolean? = null,
  @Expose
  @SerializedName("data")
  var data: ChangeSubscriptionData? = null,
  @Expose
  @SerializedName("message")
  var message: String? = null
)
