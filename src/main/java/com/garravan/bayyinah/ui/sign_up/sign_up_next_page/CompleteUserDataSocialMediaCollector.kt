/*
 * Follows the complete-profile request: while loading it raises the view model's loading flag, and
 * on success it clears the flag, stores the token it was built with, posts a success toast and
 * then posts an event to open the next screen. Each emission is switched to the view model's main
 * dispatcher before any state is touched, so the flow may be collected from a background context.
 * The next screen depends on the response and on the subscriptionInvitation preference that
 * GetCurrentUserCollector writes.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import android.app.Activity
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@FlowPreview
@ExperimentalCoroutinesApi
class CompleteUserDataSocialMediaCollector(private val viewModel: SignUpNextPageViewModel, private val token: String) : FlowCollector<Resource<UpdateCompleteProfileResponse>> {
    override suspend fun emit(value: Resource<UpdateCompleteProfileResponse>) = withContext(viewModel.mainDispatcher){
        when (value) {
            Resource.Loading -> viewModel.loading.value = true
            is Resource.Success -> value.data.let{ response ->
                viewModel.loading.value = false
                // The constructor's token is saved only here, once the request succeeds, so a
                // request that is still loading leaves the stored token as it was.
                viewModel.appPreferences.token = token
                EventBus
                        .getDefault()
                        .post(
                                ShowToastEvent(
                                        App.instance.getString(R.string.success_text)
                                )
                        )
                // Choice order: subscribed true opens MainActivity; otherwise a
                // shared-subscription invitation opens SharedSubscResponseActivity; otherwise
                // SubscriptionPlanActivity opens. A null response, null data or null subscribed
                // counts as not subscribed, so it goes to the later branches.
                if (response?.data?.subscribed == true) EventBus
                        .getDefault()
                        .post(
                                OpenActivityEvent(
                                        MainActivity()
                                )
                        )
                else if  (viewModel.appPreferences.subscriptionInvitation) EventBus
                        .getDefault()
                        .post(
                                OpenActivityEvent(
                                        SharedSubscResponseActivity()
                                )
                        )
                else EventBus
                        .getDefault()
                        .post(
                                OpenActivityEvent(
                                        SubscriptionPlanActivity()
                                )
                        )
            }
        }
    }
}
