/*
 * Signed-in user profile returned inside the sign-in payload, holding identity, location, account
 * flags and attached subscription data. Every property is nullable and defaults to null, so a
 * payload missing any key still builds an instance.
 */
package com.garravan.bayyinah.model.sign_in

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.garravan.bayyinah.model.current_user.SubscriptionData
import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse

class SignInUserResponse(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "first_name")
    var first_name: String? = null,
    @Json(name = "last_name")
    var last_name: String? = null,
    @Json(name = "full_name")
    var full_name: String? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "birthday")
    var birthday: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "country")
    var country: SignInCountryDetailsResponse? = null,
    @Json(name = "state")
    var state: String? = null,
    @Json(name = "post_code")
    var post_code: String? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @Json(name = "lat")
    var lat: String? = null,
    @Json(name = "lng")
    var lng: String? = null,
    @Json(name = "avatar")
    var avatar: String? = null,
    @Json(name = "roles")
    var roles: String? = null,
    @Json(name = "subscribed")
    var subscribed: Boolean? = null,
    @Json(name = "completed")
    var completed: Boolean? = null,
    @Json(name = "verified")
    var verified: Boolean? = null,
    @Json(name = "email_verified_at")
    var email_verified_at: String? = null,
    @Json(name = "social_providers")
    var social_providers: List<String>? = null,
    @Json(name = "permissions")
    var permissions: List<String>? = null,
    @Json(name = "shared_subscription")
    var shared_subscription: GetSharedSubscriptionDataResponse? = null,
    @Json(name = "subscription")
    var subscription: SubscriptionData? = null,
)
