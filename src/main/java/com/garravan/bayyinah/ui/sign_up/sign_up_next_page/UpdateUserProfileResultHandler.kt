/*
 * Applies one profile-update result held by the handler. Loading raises the loading flag. Success
 * copies the returned user into app preferences and logs an update event. It then either shows a
 * success toast and closes the screen, or, when the email changed, saves the new email, shows a
 * toast and triggers a logout. Any other resource state changes nothing.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.R

import org.greenrobot.eventbus.EventBus

internal class UpdateUserProfileResultHandler(
    private val resource: Resource<UpdateCompleteProfileResponse?>,
    private val viewModel: SignUpNextPageViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        when (resource) {
            is Resource.Loading -> viewModel.loading.value = true

            is Resource.Success -> {
                viewModel.loading.value = false
                // Without user data, the loading flag is cleared but nothing is stored or posted.
                resource.data?.data?.let {
                    viewModel.appPreferences.apply {
                        fullName = it.full_name
                        firstName = it.first_name
                        lastName = it.last_name
                        address = it.address
                        // The response must carry a country; otherwise country!! throws after the
                        // earlier fields here were already written.
                        country = it.country!!.name
                        state = it.state
                        postcode = it.post_code
                        birthday = it.birthday
                        roles = it.roles
                        // A missing id is stored as -1.
                        userId = it.id ?: -1
                    }
                    // A missing id is logged as the text "null", since toString is called on the
                    // nullable value.
                    FirebaseEventsHelper.logUserProfileUpdateEvent(it.id.toString())
                    // Social login is true when at least one provider is listed; social_providers
                    // must be non-null or the !! throws.
                    viewModel.appPreferences.isSocialLogin = it.social_providers!!.isNotEmpty()
                    // A changed email requires signing in again
                    if (viewModel.appPreferences.email == email) {
                        EventBus.getDefault()
                            .post(ShowToastEvent(App.instance.getString(R.string.update_succes_text)))
                        EventBus.getDefault().post(CloseActivityEvent())
                    } else {
                        // The new email is saved before the logout event is posted, so the stored
                        // value is already current when logout runs.
                        viewModel.appPreferences.email = it.email
                        EventBus.getDefault()
                            .post(ShowToastEvent(App.instance.getString(R.string.email_updated_text)))
                        EventBus.getDefault().post(PerformLogoutEvent())
                    }
                }
            }
            else -> {}
        }
    }
}
