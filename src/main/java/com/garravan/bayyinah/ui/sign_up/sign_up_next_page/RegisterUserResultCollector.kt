/*
 * Collects the sign-up result flow and, on the view model's main dispatcher, turns each resource
 * state into screen effects. Loading raises the loading flag. Success stores the returned token
 * and permissions, logs a successful email registration with the captured profile fields and posts
 * an event that opens the next screen. Any other resource state changes nothing. The constructor
 * fields are used only for the success analytics event.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.sign_up.SignUpResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

class RegisterUserResultCollector(
    private val viewModel: SignUpNextPageViewModel,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val countryCode: String,
    private val address: String,
    private val postcode: String
) : FlowCollector<Resource<SignUpResponse?>> {

    override suspend fun emit(value: Resource<SignUpResponse?>) =
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Resource.Loading -> viewModel.loading.value = true

                is Resource.Success -> {
                    // With no user data in the response, nothing is stored, logged or opened, but
                    // the loading flag is still cleared below.
                    if (value.data?.data != null) {
                        viewModel.appPreferences.token = value.data.data?.token
                        // Missing permissions are stored as an empty list rather than null.
                        viewModel.appPreferences.userPermissions =
                            value.data.data?.user?.permissions ?: emptyList()
                        FirebaseEventsHelper.logUserRegisterSuccess(
                            email, firstName, lastName, countryCode, address, postcode, "email"
                        )
                        // Unverified users go to email verification, otherwise route by subscription state
                        if (value.data.data?.user?.email_verified_at == null) {
                            EventBus.getDefault().post(OpenActivityEvent(VerifyEmailActivity()))
                        } else {
                            // Comparing with true makes a null subscribed value count as not
                            // subscribed, which opens the subscription plan screen.
                            if (value.data.data?.user?.subscribed == true) {
                                EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                            } else {
                                EventBus.getDefault().post(
                                    OpenActivityEvent(
                                        SubscriptionPlanActivity()
                                    )
                                )
                            }
                        }
                    }
                    // Runs for every Success, with or without a payload, so the spinner never
                    // stays on after a successful response.
                    viewModel.loading.value = false
                }
                else -> {}
            }
        }
}
