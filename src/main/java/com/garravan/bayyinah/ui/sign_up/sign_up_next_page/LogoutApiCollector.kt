/*
 * Follows the logout request on the main dispatcher: loading raises the view model's loading flag,
 * an error goes to errorHandle and clears the flag, and success clears it and posts a
 * PerformLogoutEvent for an EventBus subscriber to act on.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.model.logout.LogoutResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@ExperimentalCoroutinesApi
class LogoutApiCollector(private val viewModel: SignUpNextPageViewModel): FlowCollector<Result<LogoutResponse>>{
    override suspend fun emit(value: Result<LogoutResponse>)  = withContext(viewModel.mainDispatcher){
        when (value) {
            Result.Loading -> viewModel.loading.value = true
            is Result.Error -> {
                viewModel.errorHandle(value.exception)
                viewModel.loading.value = false
            }
            is Result.Success -> {
                viewModel.loading.value = false
                // The logout event is posted only on success; an error produces no logout event.
                EventBus
                        .getDefault()
                        .post(
                                PerformLogoutEvent()
                        )
            }
        }
    }
}
