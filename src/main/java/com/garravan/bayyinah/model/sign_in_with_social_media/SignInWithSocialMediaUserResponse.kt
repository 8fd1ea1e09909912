/*
 * Describes the signed-in user inside a social sign-in reply: identity, profile, location, roles,
 * subscription state and linked social providers. The country and subscription fields nest other
 * response types. Roles is a single string, while permissions and social_providers are lists.
 */
package com.garravan.bayyinah.model.sign_in_with_social_media

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.garravan.bayyinah.model.current_user.SubscriptionData
import com.garravan.bayyinah.model.sign_up.SignUpCountryDetailsResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its property null.
 */
class SignInWithSocialMediaUserResponse(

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
    @Json(name = "completed")
    var completed: Boolean? = null,
    @Json(name = "birthday")
    var birthday: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "country")
    var country: SignUpCountryDetailsResponse? = null,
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
    @Json(name = "social_providers")
    var social_providers: List<String>? = null,
    @Json(name = "permissions")
    var permissions: List<String>? = null,
    @Json(name = "subscription")
    var subscription: SubscriptionData? = null

)
