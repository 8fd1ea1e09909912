/*
 * Runs the email verification screen's network actions: submitting a code for a new or changed
 * email, resending either kind of code, and logging out. Each action builds a bearer header from
 * appPreferences.token and launches a coroutine on ioDispatcher that collects a repository flow.
 * Every state change is moved to mainDispatcher, where it updates the shared loading LiveData,
 * logs to FirebaseEventsHelper and posts EventBus events for the screen to act on. The four email
 * actions recover from upstream failures with catch, while logoutApi receives errors as
 * Result.Error values instead.
 */
package com.garravan.bayyinah.ui.verify_email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.email.EmailRepository
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.verify_email.VerifyEmailBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

class VerifyEmailViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val emailRepository: EmailRepository,
    private val authRepository: AuthRepository,
    private val ioDispatcher: CoroutineDispatcher,
    @JvmField
    val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Shared by all five actions, so overlapping calls can switch each other's spinner off. It has
     * no initial value until the first Loading arrives, and every write to it happens inside
     * withContext(mainDispatcher).
     */
    var loading  = MutableLiveData<Boolean>()

    /**
     * Submits the code for the account's current email and closes the screen once the server
     * confirms it.
     */
    fun verifyEmail(verificationCode : String) {
        // The token is read once, when the call starts; a token of "abc" gives the header "Bearer
        // abc".
        val authorization = "Bearer ${appPreferences.token}"
        val requestBody = VerifyEmailBody(code = verificationCode)

        //Logic to log firebase for verifying email
        FirebaseEventsHelper.logUserVerificationAttempt(
            userId = appPreferences.userId.toString(),
            userEmail = appPreferences.email.toString()
        )

        // The flow is collected on ioDispatcher, so each UI-facing step below has to hop back to
        // mainDispatcher.
        viewModelScope.launch(ioDispatcher) {
            emailRepository.verifyEmail(authorization, requestBody)
                .catch {
                    withContext(mainDispatcher) {
                        //Logic to log firebase for failed verification
                        if (it is Exception){
                            FirebaseEventsHelper.logUserVerificationFailure(
                                userId = appPreferences.userId.toString(),
                                userEmail = appPreferences.email.toString()
                            )
                            errorHandle(it)
                        }
                        // loading is cleared after every upstream failure, so a spinner set by an
                        // earlier Loading cannot stay on.
                        loading.value = false
                    }
                }
                .collect {
                    withContext(mainDispatcher) {
                        // The when is a statement, so a Resource value other than Loading or
                        // Success has no effect here.
                        when (it) {
                            Resource.Loading -> {
                                //Handle loading state
                                loading.value = true
                            }
                            is Resource.Success -> {
                                //Logic to log firebase for successful verification
                                FirebaseEventsHelper.logUserVerificationSuccess(
                                    userId = appPreferences.userId.toString(),
                                    userEmail = appPreferences.email.toString()
                                )
                                //Handle successful API response and update UI
                                loading.value = false
                                // The toast is posted only when both data and its message are
                                // non-null; a success with no message still closes the screen on
                                // the next line.
                                it.data?.message?.let { message -> EventBus.getDefault().post(ShowToastEvent(message)) }
                                // Posted after the toast event, so the toast event is already on
                                // the bus when the close event follows.
                                EventBus.getDefault().post(CloseActivityEvent())
                            }
                        }
                    }
                }
        }
    }

    /**
     * Works like verifyEmail step for step, but sends the code to the repository's changed-email
     * endpoint.
     */
    fun verifyChangedEmail(verificationCode : String) {
        val authorization = "Bearer ${appPreferences.token}"
        val requestBody = VerifyEmailBody(code = verificationCode)

        //Logic to log firebase for verifying email
        FirebaseEventsHelper.logUserVerificationAttempt(
            userId = appPreferences.userId.toString(),
            userEmail = appPreferences.email.toString()
        )

        // Same io-then-main pattern as verifyEmail; only the repository call differs.
        viewModelScope.launch(ioDispatcher) {
            emailRepository.verifyChangedEmail(authorization, requestBody)
                .catch {
                    withContext(mainDispatcher) {
                        //Logic to log firebase for failed verification
                        if (it is Exception){
                            FirebaseEventsHelper.logUserVerificationFailure(
                                userId = appPreferences.userId.toString(),
                                userEmail = appPreferences.email.toString()
                            )
                            errorHandle(it)
                        }
                        // As in verifyEmail, loading is cleared whether or not the throwable was
                        // an Exception.
                        loading.value = false
                    }
                }
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            Resource.Loading -> {
                                //Handle loading state
                                loading.value = true
                            }
                            is Resource.Success -> {
                                //Logic to log firebase for successful verification
                                FirebaseEventsHelper.logUserVerificationSuccess(
                                    userId = appPreferences.userId.toString(),
                                    userEmail = appPreferences.email.toString()
                                )
                                //Handle successful API response and update UI
                                loading.value = false
                                it.data?.message?.let { message -> EventBus.getDefault().post(ShowToastEvent(message)) }
                                // A confirmed change of email closes the screen just as a first
                                // verification does.
                                EventBus.getDefault().post(CloseActivityEvent())
                            }
                        }
                    }
                }
        }
    }

    /**
     * Asks the server to send a fresh code for the current email. The attempt is logged with the
     * same verification-attempt event as a code submission.
     */
    fun resendVerificationCode(){
        val authorization = "Bearer ${appPreferences.token}"

        //Logic to log firebase for resend verification email
        FirebaseEventsHelper.logUserVerificationAttempt(
            userId = appPreferences.userId.toString(),
            userEmail = appPreferences.email.toString()
        )

        // Unlike the verify actions, success here posts no CloseActivityEvent, so the screen stays
        // open for the new code to be typed in.
        viewModelScope.launch(ioDispatcher) {
            emailRepository.resendEmailVerification(authorization)
                .catch {
                    withContext(mainDispatcher) {
                        //Logic to log firebase for failed resend verification email
                        if (it is Exception){
                            // A failed resend is logged with the same failure event as a failed
                            // code submission, so the two cannot be told apart in that event.
                            FirebaseEventsHelper.logUserVerificationFailure(
                                userId = appPreferences.userId.toString(),
                                userEmail = appPreferences.email.toString()
                            )
                            errorHandle(it)
                        }
                        loading.value = false
                    }
                }
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            Resource.Loading -> {
                                //Handle loading state
                                loading.value = true
                            }
                            is Resource.Success -> {
                                //Logic to log firebase for successful resend verification email
                                FirebaseEventsHelper.logUserVerificationResend(
                                    userId = appPreferences.userId.toString(),
                                    userEmail = appPreferences.email.toString()
                                )
                                //Handle successful API response and update UI
                                loading.value = false
                                // Only the server's message, if present, is shown; no other UI
                                // change follows a successful resend.
                                it.data?.message?.let { message -> EventBus.getDefault().post(ShowToastEvent(message)) }
                            }
                        }
                    }
                }
        }
    }

    /**
     * The resend counterpart for a changed email, mirroring resendVerificationCode with a
     * different repository call.
     */
    fun resendChangeVerificationCode(){
        val authorization = "Bearer ${appPreferences.token}"

        //Logic to log firebase for resend verification email
        FirebaseEventsHelper.logUserVerificationAttempt(
            userId = appPreferences.userId.toString(),
            userEmail = appPreferences.email.toString()
        )

        // Success logs a resend event and may show a toast, and the screen stays open.
        viewModelScope.launch(ioDispatcher) {
            emailRepository.resendChangeEmailVerification(authorization)
                .catch {
                    withContext(mainDispatcher) {
                        //Logic to log firebase for failed resend verification email
                        if (it is Exception){
                            FirebaseEventsHelper.logUserVerificationFailure(
                                userId = appPreferences.userId.toString(),
                                userEmail = appPreferences.email.toString()
                            )
                            errorHandle(it)
                        }
                        // loading is reset here even when the throwable skipped errorHandle.
                        loading.value = false
                    }
                }
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            Resource.Loading -> {
                                //Handle loading state
                                loading.value = true
                            }
                            is Resource.Success -> {
                                //Logic to log firebase for successful resend verification email
                                FirebaseEventsHelper.logUserVerificationResend(
                                    userId = appPreferences.userId.toString(),
                                    userEmail = appPreferences.email.toString()
                                )
                                //Handle successful API response and update UI
                                loading.value = false
                                it.data?.message?.let { message -> EventBus.getDefault().post(ShowToastEvent(message)) }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Logs the user out on the server and tells the app to finish the logout locally via
     * PerformLogoutEvent.
     */
    fun logoutApi(){
        viewModelScope.launch(ioDispatcher) {

            // Unlike the email actions, the token is read inside the coroutine, so it reflects its
            // value when the coroutine starts rather than when logoutApi was called.
            val authorization = "Bearer ${appPreferences.token}"

            // This flow has no catch; errors are expected to arrive as Result.Error items rather
            // than as thrown exceptions.
            authRepository.logout(authorization)
                .collect { it ->
                    withContext(mainDispatcher) {
                        // Result here is a different type from Resource and also has an Error
                        // branch, which is passed to errorHandle as its exception.
                        when (it) {
                            is Result.Error -> {
                                //Handle error
                                errorHandle(it.exception)
                                // Clearing loading on error keeps the spinner from staying on
                                // after a failed logout.
                                loading.value =false
                            }
                            // Handle loading state
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                //Handle successful API response and update UI
                                loading.value =false

                                // Posted only on a successful server response, after loading is
                                // cleared; an Error never posts it, so the user stays signed in
                                // locally.
                                EventBus.getDefault().post(PerformLogoutEvent())
                            }
                        }
                    }
                }
        }
    }
}
