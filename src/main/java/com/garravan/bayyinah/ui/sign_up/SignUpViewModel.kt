/*
 * Runs the sign-up screen's two account requests: the email availability check and the password
 * change. Each is a flow from AuthRepository, collected in viewModelScope on the injected IO
 * dispatcher. Every emission and failure is handed back to the main dispatcher, where loading is
 * toggled and the outcome becomes EventBus events (toasts, a dialog, opening or closing an
 * activity) for the screen to act on. appPreferences.password is written only after a Success
 * arrives, so a failed request leaves it unchanged.
 */
package com.garravan.bayyinah.ui.sign_up

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.exceptions.EmailValidationException
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.model.change_password.ChangePasswordBody
import com.garravan.bayyinah.model.validate_email.ValidateEmailBody
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SignUpViewModel @Inject constructor(
        private val authRepository: AuthRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val mainDispatcher: CoroutineDispatcher,
        val appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * True while a request is in flight. It is set on Loading and cleared on Success or on any
     * caught failure, always from the main dispatcher.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * The password is not sent with the check. It is captured here and stored only once the email
     * is accepted, just before the next sign-up page opens.
     */
    fun validateEmail(email: String, password: String) {

        val body = ValidateEmailBody(email)

        viewModelScope.launch(ioDispatcher) {
            authRepository.validateEmail("application/json", body)
                    .catch {
                        // LiveData.value may only be set on the main thread, so each handler
                        // switches there before touching loading.
                        withContext(mainDispatcher) {
                            // The first matching branch wins, so the EmailValidationException case
                            // must stay above the general Exception case or a taken email would
                            // show the generic message. A Throwable that is not an Exception posts
                            // nothing but still clears loading.
                            when (it) {
                                is EmailValidationException -> {
                                    EventBus.getDefault().post(ShowToastLongEvent(App.instance.getString(R.string.email_taken_text)))
                                    EventBus.getDefault().post(ShowDialogEvent(App.instance.getString(R.string.email_taken_text)))
                                }
                                is Exception -> {
                                    EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.start_message) + " " + it.message))
                                }
                            }
                            loading.value = false
                        }
                    }
                    .collect {
                        withContext(mainDispatcher) {
                            // Any Resource state other than Loading and Success falls through this
                            // when without effect, leaving loading as it was.
                            when (it) {
                                Resource.Loading -> {
                                    loading.value = true
                                }
                                is Resource.Success -> {
                                    appPreferences.password = password
                                    EventBus.getDefault().post(OpenActivityEvent(SignUpNextPageActivity()))
                                    loading.value = false
                                }
                            }
                        }
                    }
        }
    }


    fun changePassword(oldPassword: String, password: String, confirmPassword: String) {
        // The token is read once, before the coroutine starts, so a later change in appPreferences
        // does not affect this request.
        val token = "Bearer ${appPreferences.token}"
        val body = ChangePasswordBody(oldPassword, password, confirmPassword)
        viewModelScope.launch(ioDispatcher) {
            authRepository.changePassword(token, body)
                    .catch {
                        withContext(mainDispatcher) {
                            // Throwables that are not an Exception skip errorHandle but still end
                            // loading below.
                            if (it is Exception) {
                                errorHandle(it)
                            }
                            loading.value = false
                        }
                    }
                    .collect {
                        withContext(mainDispatcher) {
                            when (it) {
                                Resource.Loading -> {
                                    loading.value = true
                                }
                                is Resource.Success -> {
                                    loading.value = false
                                    // The confirmation value, not password, becomes the stored
                                    // password.
                                    appPreferences.password = confirmPassword
                                    // Toast only when the response carries a message
                                    it.data?.message?.let { message ->
                                        EventBus.getDefault().post(ShowToastEvent(message))
                                    }
                                    // This is posted after the optional toast, so the message
                                    // event is queued before the screen is asked to close.
                                    EventBus.getDefault().post(CloseActivityEvent())

                                }
                            }
                        }
                    }


        }
    }
}
