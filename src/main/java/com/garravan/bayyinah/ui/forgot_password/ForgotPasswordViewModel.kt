/*
 * Runs the password-reset and email-change requests for a screen and reports their progress
 * through the shared `loading` LiveData and EventBus events. Each public method builds a request
 * body, collects a repository flow on the IO dispatcher, and switches to the main dispatcher to
 * handle each emitted state. `forgotPassword` shows a toast and closes the screen on success, or
 * shows an error toast. `validateEmail` chains into `changeEmail` once validation succeeds, and
 * `changeEmail` then opens the verify-email screen.
 */
package com.garravan.bayyinah.ui.forgot_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.email.EmailRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordBody
import com.garravan.bayyinah.model.handle_errors.HandleValidationError
import com.garravan.bayyinah.model.validate_email.ValidateEmailBody
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.utils.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import org.greenrobot.eventbus.EventBus

/**
 * Both dispatchers are injected, so tests can pass their own; network work starts on
 * `ioDispatcher` and state updates happen on `mainDispatcher`.
 */
class ForgotPasswordViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val emailRepository: EmailRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Set to true when a flow emits its loading state and back to false on success or error, so
     * one flag covers all three requests.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun forgotPassword(email: String) {
        val forgotPasswordBody = ForgotPasswordBody(email = email)
        viewModelScope.launch(ioDispatcher) {
            authRepository.forgotPassword(
                "application/json",
                forgotPasswordBody
            )
                .collect {
                // LiveData's `value` setter must run on the main thread, so every branch that
                // touches `loading` switches context first.
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            loading.value = false
                            // The error message is expected to hold a JSON validation payload; if
                            // parsing throws, a generic "something went wrong" message is used
                            // instead, so the toast below always has text.
                            val validationErrors: HandleValidationError = try {
                                Gson().fromJson(it.exception.message, HandleValidationError::class.java)
                            } catch (e: Exception) {
                                HandleValidationError(
                                    message = App.getInstance().getString(R.string.something_went_wrong)
                                )
                            }

                            // With field errors present, the toast shows the email field's error
                            // after the start message; otherwise it shows the top-level message,
                            // e.g. "<start_message>: <message>".
                            if (validationErrors.errors != null) {
                                EventBus.getDefault().post(
                                    ShowToastEvent(
                                        "${App.getInstance().getString(R.string.start_message)}: ${validationErrors?.errors?.email}"
                                    )
                                )
                            } else {
                                EventBus.getDefault().post(
                                    ShowToastEvent(
                                        "${App.getInstance().getString(R.string.start_message)}: ${validationErrors.message}"
                                    )
                                )
                            }
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            loading.value = false
                            // Only show a toast when the response carries a message
                            it.data?.message?.let { message ->
                                EventBus.getDefault().post(ShowToastEvent(message))
                            }
                            // The screen is closed after every success, whether or not a message
                            // toast was posted.
                            EventBus.getDefault().post(CloseActivityEvent())
                        }
                    }
                }
            }
        }
    }

    fun validateEmail(email: String) {
        val validateEmail = ValidateEmailBody(email = email)
        viewModelScope.launch(ioDispatcher) {
            authRepository.validateEmail(
                "application/json",
                validateEmail
            )
                .catch {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Exception -> {
                                errorHandle(it)
                            }
                        }
                        loading.value = false
                    }
                }
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            // Only the loading and success states are handled; any other
                            // `Resource` state is ignored.
                            Resource.Loading -> {
                                loading.value = true
                            }
                            is Resource.Success -> {
                                loading.value = false
                                // A successful validation starts a second request with the same
                                // email, so `loading` goes false and then true again when
                                // `changeEmail` emits its own loading state.
                                changeEmail(email)
                            }
                        }
                    }
                }
        }
    }

    fun changeEmail(email: String) {
        // The token is read from preferences at call time and sent as a bearer authorization
        // header.
        val bearer: String = "Bearer ${appPreferences.token}"

        // The forgot-password body is reused because it carries just the email field this request
        // needs.
        val changeEmailBody = ForgotPasswordBody(email = email)
        viewModelScope.launch(ioDispatcher) {
            emailRepository.changeEmailAddress(
                bearer,
                changeEmailBody
            )
                .catch {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Exception -> {
                                errorHandle(it)
                            }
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
                                // Reaching this point means the change request succeeded, so the
                                // verify-email screen is requested through the event bus.
                                EventBus.getDefault().post(OpenActivityEvent(VerifyEmailActivity()))
                            }
                        }
                    }
                }
        }
    }

}
