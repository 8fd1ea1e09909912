/*
 * Reacts to each state of the Facebook sign-in response. Loading raises the loading flag. Success
 * logs the login, stores subscription and timezone data in preferences, then either sends an
 * incomplete user on to sign-up or stores the session token. Any other state is ignored and leaves
 * loading unchanged.
 */
package com.garravan.bayyinah.ui.sign_in

import android.util.Log
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.GetDataFromFacebook
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

internal fun SignInViewModel.handleSignInResource(resource: Resource<SignInWithSocialMediaResponse>) {
    when (resource) {
        Resource.Loading -> {
            loading.value = true
        }

        is Resource.Success -> {
            // Fields are read through safe calls, so a missing payload gives an empty email, false
            // flags and a null user id instead of throwing.
            val authResponse = resource.data?.data
            val userEmail = resource.data?.data?.user?.email ?: ""
            val userComplete = authResponse?.user?.completed ?: false
            val userSubscribed = authResponse?.user?.subscribed ?: false
            FirebaseEventsHelper.logUserLoginSuccess(userEmail, "facebook", true, userComplete, userSubscribed)
            val userId = resource.data?.data?.user?.id
            FirebaseEventsHelper.setUserId(userId?.toString())
            appPreferences.next_payment_at = (
                resource.data?.data?.user?.subscription?.next_payment_at
            )
            appPreferences.isSubscriptionActive = (
                resource.data?.data?.user?.subscription?.active ?: false
            )
            // With no server timezone, the device's default zone id is sent through updateProfile
            // using the response token; the !! throws if that token is null.
            if (resource.data?.data?.user?.timezone == null) {
                updateProfile(TimeZone.getDefault().id, resource.data?.data?.token!!)
            } else {
                appPreferences.setTimeZone = resource.data?.data?.user?.timezone
            }
            // An incomplete profile continues to the sign-up page with the Facebook data
            if (authResponse?.user?.completed == false) {
                // On this branch the token is kept on the view model and in the event only, and
                // appPreferences.token is not set.
                fbTokenResponse = authResponse?.token
                appPreferences.isSocialLogin = (
                    authResponse?.user?.social_providers?.isNotEmpty() == true
                )
                appPreferences.userPermissions = (
                    authResponse?.user?.permissions ?: emptyList()
                )
                Log.i(javaClass.simpleName, "User data:  $firstName  $lastName $fbEmail ")
                // A sticky post stays available to subscribers that register after it, so the
                // sign-up screen can still receive the Facebook data once it opens.
                EventBus.getDefault()
                    .postSticky(
                        GetDataFromFacebook(
                            fbTokenResponse,
                            fbEmail,
                            firstName,
                            lastName
                        )
                    )
                EventBus.getDefault().post(OpenActivityEvent(SignUpNextPageActivity()))
            } else {
                // A user whose completed flag is true or null lands here, because only an explicit
                // false takes the sign-up branch.
                appPreferences.token = authResponse?.token
                isSubscribed.value = authResponse?.user?.subscribed
                appPreferences.isSubscribed = authResponse?.user?.subscribed == true
                appPreferences.userPermissions = authResponse?.user?.permissions ?: emptyList()

            }
            loading.value = false
        }
        else -> {

        }
    }
}
