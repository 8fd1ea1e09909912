/*
 * Applies each result of a Google social sign-in to the sign-in view model, switching to its main
 * dispatcher first. On success it logs the login to Firebase and stores social-login, subscription
 * and time zone details in the app preferences. It then either passes the token to the sign-up
 * flow through EventBus or stores it as the session token. A loading result only sets the loading
 * flag to false, and any other result is ignored.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.GetDataFromGoogle
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class GoogleTokenCollector(private val model: SignInViewModel) :
    FlowCollector<Resource<SignInWithSocialMediaResponse>> {
    override suspend fun emit(value: Resource<SignInWithSocialMediaResponse>) {
        // View model and preference state is written on model.mainDispatcher, whatever dispatcher
        // the upstream flow emits on.
        withContext(model.mainDispatcher) {
            val resource = value
            when (resource) {
                is Resource.Loading -> model.loading.value = false
                is Resource.Success -> {
                    val appPreferences = model.appPreferences
                    // Comparing with true makes a null user, provider list or data level count as
                    // not a social login.
                    appPreferences.isSocialLogin = (resource.data?.data?.user?.social_providers?.isNotEmpty()==true)
                    FirebaseEventsHelper.logUserLoginSuccess(resource.data?.data?.user?.email ?: "",
                        "google",true,resource.data?.data?.user?.completed ?: false,resource.data?.data?.user?.subscribed ?: false)
                    FirebaseEventsHelper.setUserId(resource.data?.data?.user?.id?.toString())
                    appPreferences.next_payment_at = resource.data?.data?.user?.subscription?.next_payment_at
                    appPreferences.isSubscriptionActive =
                        resource.data?.data?.user?.subscription?.active ?: false
                    val timeZone = resource.data?.data?.user?.timezone
                    // No time zone on the account yet: send the device's one
                    if (timeZone == null) {
                        // Only runs when the account has no time zone, so it relies on the
                        // response carrying a token at this point.
                        model.updateProfile(
                            TimeZone.getDefault().id,
                            resource.data?.data?.token!!
                        )
                    } else {
                        appPreferences.setTimeZone = timeZone
                    }

                    // Incomplete profile: continue sign-up with the received token
                    if (resource.data?.data?.user?.completed == false) {
                        model.googleTokenResponse = resource.data?.data?.token
                        // Posted sticky so a subscriber that registers later, such as the page
                        // opened below, still receives the token.
                        EventBus.getDefault().postSticky(model.googleTokenResponse?.let {
                            GetDataFromGoogle(
                                it
                            )
                        })
                        EventBus.getDefault().post(OpenActivityEvent(SignUpNextPageActivity()))
                    } else {
                        appPreferences.token = resource.data?.data?.token
                        // The observable value keeps null when the flag is missing, while the
                        // preference stores false in that case.
                        model.isSubscribed.value = resource.data?.data?.user?.subscribed
                        appPreferences.userPermissions = resource.data?.data?.user?.permissions ?: emptyList()
                        appPreferences.isSubscribed =
                            resource.data?.data?.user?.subscribed == true
                    }
                }
                else -> {
                }
            }
        }
    }
}
