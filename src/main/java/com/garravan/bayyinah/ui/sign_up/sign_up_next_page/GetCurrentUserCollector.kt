/*
 * Saves the current user's profile into app preferences when the profile request succeeds, and
 * mirrors the request state into the view model's loading flag, all on the main dispatcher. Errors
 * are passed to the view model's errorHandle, and loading is cleared on both success and error.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.current_user.GetProfileResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@FlowPreview
@ExperimentalCoroutinesApi
class GetCurrentUserCollector(private val viewModel: SignUpNextPageViewModel): FlowCollector<Result<GetProfileResponse>> {
    override suspend fun emit(value: Result<GetProfileResponse>) = withContext(viewModel.mainDispatcher) {
        when(value){
            is Result.Success -> {
                // A success without a body or without user data writes nothing and leaves
                // datasAreSaved unchanged, but loading is still cleared below.
                value.data?.data?.let{ userData ->
                    viewModel.appPreferences.apply {
                        fullName = userData.full_name
                        firstName = userData.first_name
                        lastName = userData.last_name
                        email = userData.email
                        subscType = userData.plan_description
                        address = userData.address
                        country = userData.country?.name
                        // Missing permissions become an empty list rather than null.
                        userPermissions = userData.permissions ?: emptyList()
                        // state keeps its earlier value when the response has none, unlike the
                        // neighbouring fields, which take whatever the response holds.
                        userData.state?.let{ state = it }
                        postcode = userData.post_code
                        birthday = userData.birthday
                        roles = userData.roles
                        // A missing id is stored as -1.
                        userId = userData.id ?: -1
                    }
                    viewModel.datasAreSaved.value = true
                    // Any non-null shared_subscription counts as an invitation;
                    // CompleteUserDataSocialMediaCollector reads this flag to choose
                    // SharedSubscResponseActivity. It is written after datasAreSaved is set.
                    viewModel.appPreferences.subscriptionInvitation = userData.shared_subscription != null
                }
                viewModel.loading.value = false
            }
            is Result.Error -> {
                viewModel.errorHandle(value.exception)
                viewModel.loading.value = false
            }
            Result.Loading -> viewModel.loading.value = true
        }
    }
}
