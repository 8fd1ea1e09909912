/*
 * Collects sign-in results on the view model's main dispatcher: Loading sets the loading flag,
 * Success logs the login, writes user and subscription data to app preferences, then routes by
 * account state, and any other value is ignored. Routing is checked in order: an unverified email
 * opens email verification, an incomplete profile posts the token and opens the next sign-up page,
 * a shared subscription without the user's own subscription opens the shared-subscription screen,
 * and otherwise the token and subscription status are stored.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.GetDataFromLogin
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.model.sign_in.SignInResponse
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone

class SignInUserCollector(
    private val viewModel: SignInViewModel,
    private val email: String
) : FlowCollector<Resource<SignInResponse>> {
    override suspend fun emit(value: Resource<SignInResponse>) {
        // All view model and preference writes happen on viewModel.mainDispatcher, whatever
        // dispatcher the flow emits on.
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Resource.Loading -> viewModel.loading.value = true
                is Resource.Success -> {
                    val userResponse = value.data
                    val isEmailVerified = userResponse?.data?.user?.email_verified_at == null
                    val method = "email"
                    val userId = userResponse?.data?.user?.id?.toString()
                    // Missing flags default to false for the analytics event.
                    val completed = userResponse?.data?.user?.completed ?: false
                    val subscribed = userResponse?.data?.user?.subscribed ?: false

                    FirebaseEventsHelper.logUserLoginSuccess(
                        userEmail = email,
                        loginMethod = method,
                        isEmailVerified,
                        completed,
                        subscribed
                    )
                    // Preferences are written before routing, so every branch below leaves the
                    // user and subscription fields stored; isSubscriptionActive is true only when
                    // active is exactly true, so null counts as false.
                    viewModel.appPreferences.setUserPrefs(userResponse?.data)
                    viewModel.appPreferences.next_payment_at =
                        userResponse?.data?.user?.subscription?.next_payment_at
                    viewModel.appPreferences.isSubscriptionActive =
                        userResponse?.data?.user?.subscription?.active == true
                    viewModel.appPreferences.subscription_type =
                        userResponse?.data?.user?.subscription?.subscription_type
                    viewModel.appPreferences.subscription_id =
                        userResponse?.data?.user?.subscription?.subscription_id
                    // With no server timezone, the device default id (for example "Europe/London")
                    // is sent through updateProfile, which needs a non-null token here; otherwise
                    // the server value is stored locally.
                    if (userResponse?.data?.user?.timezone == null) {
                        val timeZone = TimeZone.getDefault()
                        viewModel.updateProfile(timeZone.id, userResponse?.data?.token!!)

                    } else {
                        viewModel.appPreferences.setTimeZone = userResponse.data?.user?.timezone
                    }

                    FirebaseEventsHelper.setUserId(userId)
                    // Because branches are checked in order, an unverified email wins even for a
                    // completed, subscribed user.
                    if (userResponse?.data?.user?.email_verified_at == null) {
                        EventBus.getDefault().post(OpenActivityEvent(activity = VerifyEmailActivity()))
                    } else if (userResponse.data?.user?.completed == false) {
                        // The token is kept on the view model and posted as a sticky event, so
                        // SignUpNextPageActivity can still receive it after it starts; it is not
                        // saved to preferences.
                        viewModel.loginTokenResponse = userResponse.data?.token
                        EventBus.getDefault().postSticky(viewModel.loginTokenResponse?.let {
                            GetDataFromLogin(
                                token = it
                            )
                        })
                        EventBus.getDefault().post(
                            OpenActivityExtraEvent(
                                extra = "not_completed",
                                activity = SignUpNextPageActivity()
                            )
                        )
                    } else if (userResponse.data?.user?.shared_subscription != null && userResponse.data?.user?.subscribed != true) {
                        // Reached when a shared subscription exists and subscribed is false or
                        // null.
                        EventBus.getDefault()
                            .post(OpenActivityEvent(activity = SharedSubscResponseActivity()))

                    } else {
                        // Only this branch saves the token to preferences.
                        viewModel.appPreferences.token = userResponse.data?.token
                        // The observable value can receive null, while the preference stores false
                        // for null.
                        viewModel.isSubscribed.value = userResponse.data?.user?.subscribed
                        viewModel.appPreferences.isSubscribed = userResponse.data?.user?.subscribed == true
                    }
                    // Loading is cleared after every success branch.
                    viewModel.loading.value = false
                }
                else -> {}
            }
        }
    }
}
