package com.garravan.bayyinah.model.current_user

import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse
import com.garravan.bayyinah.model.sign_in.SignInCountryDetailsResponse
import com.google.gson.annotations.SerializedName

/**
 * The user profile. Property names equal the JSON keys; every field stays null when absent.
 */
data class GetProfileDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("first_name")
    var first_name: String? = null,
    @SerializedName("last_name")
    var last_name: String? = null,
    @SerializedName("full_name")
    var full_name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("country")
    var country: SignInCountryDetailsResponse? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("post_code")
    var post_code: String? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("roles")
    var roles: String? = null,
    @SerializedName("subscribed")
    var subscribed: Boolean? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
    @SerializedName("email_verified_at")
    var email_verified_at: String? = null,
    @SerializedName("social_providers")
    var social_providers: List<String>? = null,
    @SerializedName("permissions")
    var permissions: List<String>? = null,
    @SerializedName("plan_description")
    var plan_description: String? = null,
    @SerializedName("shared_subscription")
    var shared_subscription: GetSharedSubscriptionDataResponse? = null,
    @SerializedName("subscription")
    var subscription: SubscriptionData? = null
)
