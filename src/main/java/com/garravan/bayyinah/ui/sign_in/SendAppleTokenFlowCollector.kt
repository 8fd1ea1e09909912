/*
 * Turns each state of the Apple sign-in response stream into view model state on the main
 * dispatcher. Loading sets the loading flag. Success stores analytics, subscription and timezone
 * data, then branches on whether the user record is completed. A completed or unknown user gets
 * the token saved as signed in. An explicitly incomplete user has the token handed to the sign-up
 * flow through EventBus. Only Loading and Success are handled; any other value leaves state
 * untouched.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.GetDataFromApple
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import java.util.TimeZone
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class SendAppleTokenFlowCollector(
    private val viewModel: SignInViewModel
) : FlowCollector<Resource<SignInWithSocialMediaResponse>> {
    override suspend fun emit(value: Resource<SignInWithSocialMediaResponse>) {
        // Every preference write, value assignment and EventBus post below runs on this
        // dispatcher, whichever dispatcher the flow emits from.
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.loading.value = true
                }

                is Resource.Success -> {
                    val data = value.data
                    // True only for a non-empty provider list; a missing user or list gives false.
                    viewModel.appPreferences.isSocialLogin =
                        data?.data?.user?.social_providers?.isNotEmpty() ?: false

                    // Missing fields fall back to an empty email and false for completed and
                    // subscribed.
                    FirebaseEventsHelper.logUserLoginSuccess(
                        data?.data?.user?.email ?: "",
                        "apple",
                        true,
                        data?.data?.user?.completed ?: false,
                        data?.data?.user?.subscribed ?: false
                    )

                    FirebaseEventsHelper.setUserId(data?.data?.user?.id?.toString())

                    viewModel.appPreferences.next_payment_at =
                        data?.data?.user?.subscription?.next_payment_at
                    // Comparing with true makes a null active count as inactive.
                    viewModel.appPreferences.isSubscriptionActive =
                        data?.data?.user?.subscription?.active == true
                    // With no server timezone, the device's default zone id is sent to
                    // updateProfile. This path needs a non-null token, since !! throws on null,
                    // including when data itself is null.
                    if (data?.data?.user?.timezone == null) {
                        val timezone = TimeZone.getDefault()
                        viewModel.updateProfile(timezone.id, data?.data?.token!!)
                    } else {
                        // Reached only when the timezone is non-null, which also proves data is
                        // non-null here.
                        viewModel.appPreferences.setTimeZone = data.data?.user?.timezone
                    }
                    // Only an explicit false takes this branch; a null completed falls to the else
                    // branch and is treated as signed in.
                    if (data?.data?.user?.completed == false) {
                        viewModel.appleTokenResponse = data?.data?.token
                        // Sticky posting keeps the event for subscribers that register after the
                        // next screen opens.
                        EventBus.getDefault().postSticky(
                            viewModel.appleTokenResponse?.let {
                                GetDataFromApple(
                                    it,
                                    data?.data?.user?.email,
                                    "",
                                    ""
                                )
                            }
                        )
                        EventBus.getDefault().post(
                            OpenActivityEvent(
                                SignUpNextPageActivity()
                            )
                        )
                    } else {
                        // Incomplete users never reach this, so their token lives only in
                        // appleTokenResponse.
                        viewModel.appPreferences.token = data?.data?.token
                        viewModel.isSubscribed.value = data?.data?.user?.subscribed

                        viewModel.appPreferences.userPermissions = data?.data?.user?.permissions ?: emptyList()

                        viewModel.appPreferences.isSubscribed =
                            (data?.data?.user?.subscribed == true)
                    }
                    // Runs after either branch, pairing with the true set by Loading.
                    viewModel.loading.value = false
                }
            }
        }
    }
}
