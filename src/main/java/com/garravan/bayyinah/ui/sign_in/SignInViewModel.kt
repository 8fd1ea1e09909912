/*
 * Runs sign-in by email and password, Facebook, Apple and Google by sending each credential in a
 * request body to the auth repository on ioDispatcher. Errors from each resulting flow go to a
 * dedicated handler object, and each emitted response goes to a dedicated collector; both are
 * built around this view model. Facebook sign-in starts when the token tracker reports a new
 * access token: a Graph request fetches the name and email into fields, and then the token is
 * posted. The fields and LiveData are public so that code holding this view model can reach them.
 * getSettings reads its token from appPreferences, so that token must be stored first.
 */
package com.garravan.bayyinah.ui.sign_in

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.user.UserRepository
import com.garravan.bayyinah.model.sign_in.SignInBody
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaBody
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SignInViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,
    val appPreferences: AppPreferences,
) : BaseViewModel() {


    var callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * These four are filled from the Graph response in signInWithFacebook and reset to empty when
     * the token goes null.
     */
    var fbEmail = ""
    var firstName = ""
    var lastName = ""
    var fbToken = ""
    /**
     * Nothing in this class writes these holders or the LiveData below; they are state left to
     * code that holds this view model.
     */
    var fbTokenResponse: String? = ""
    var googleTokenResponse: String? = ""
    var appleTokenResponse: String? = ""
    var loginTokenResponse: String? = ""
    val isSubscribed = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val facebookCallback: FacebookCallback<LoginResult> =
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {}
            override fun onCancel() {}
            override fun onError(error: FacebookException) {
                // Errors only reach the log, and no field or LiveData here changes.
                error.printStackTrace()
            }
        }

    // Clears the Facebook profile on logout, signs in again when a new token arrives
    val tokenTracker: AccessTokenTracker = object : AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(
            oldAccessToken: AccessToken?,
            currentAccessToken: AccessToken?,
        ) {
            // oldAccessToken is ignored, so any non-null new token starts a full Graph request and
            // sign-in, including a refreshed token for the same user.
            if (currentAccessToken == null) {
                firstName = ""
                lastName = ""
                fbToken = ""
                fbEmail = ""
            } else {

                signInWithFacebook(currentAccessToken)

            }
        }

    }

    /**
     * The password is stored before the request starts, so it is kept even if sign-in fails. Each
     * sign-in creates a new error handler and collector, and both receive the email.
     */
    fun signInUser(email: String, password: String) {
        FirebaseEventsHelper.logUserLoginAttempt(email, "email")
        // Change password checks the old password against the one stored here.
        appPreferences.password = password
        viewModelScope.launch(ioDispatcher) {

            // The content type, package id, platform and locale are fixed literals; the social
            // bodies repeat the same last three.
            authRepository.signIn(
                "application/json",
                SignInBody(email, password, "com.garravan.bayyinah", "ANDROID", "en-US")
            )
                .catch { error ->
                    SignInErrorHandler(this@SignInViewModel, email).handle(error)
                }
                .collect { response ->
                    SignInUserCollector(this@SignInViewModel, email).emit(response)
                }
        }
    }

    /**
     * The request is sent only if the Graph callback returns an object whose first_name and
     * last_name both parse.
     */
    fun signInWithFacebook(newAccessToken: AccessToken) {
        FirebaseEventsHelper.logUserLoginAttempt(null, "facebook")
        val request: GraphRequest = GraphRequest.newMeRequest(
            newAccessToken
        ) { `object`: JSONObject?, response: GraphResponse? ->
            if (`object` != null) {
                try {
                    // getString throws JSONException when either name is absent, which skips
                    // sign-in. Email is optional, so a user who shares none signs in with fbEmail
                    // left empty.
                    val fName = `object`.getString("first_name")
                    val lName = `object`.getString("last_name")
                    var email = ""
                    if (`object`.has("email")) email = `object`.getString("email")

                    // The fields are set before the coroutine starts, so they already hold the new
                    // profile while signInFacebookFlow runs.
                    fbToken = newAccessToken.token
                    fbEmail = email
                    firstName = fName
                    lastName = lName
                    val body = SignInWithSocialMediaBody(
                        fbToken, "com.garravan.bayyinah",
                        "ANDROID",
                        "en-US"
                    )
                    // The Graph callback is not a coroutine, so a new coroutine is launched on
                    // ioDispatcher for the flow.
                    viewModelScope.launch(ioDispatcher) {
                        signInFacebookFlow(body)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }

        val bundle = Bundle()
        // The fields parameter limits the me response to these three values.
        bundle.putString("fields", "first_name, last_name, email")
        request.parameters = bundle
        // This returns at once, and the lambda above runs when the response arrives.
        request.executeAsync()
    }

    /**
     * This follows the Google path, except that its error handler is called as a function with the
     * collector scope and the error.
     */
    fun sendAppleToken(appleToken: String) {
        FirebaseEventsHelper.logUserLoginAttempt(null, "apple")
        val body = SignInWithSocialMediaBody(
            appleToken, "com.garravan.bayyinah",
            "ANDROID",
            "en-US"
        )
        viewModelScope.launch(ioDispatcher) {
            authRepository.signInWithApple(
                "application/json", body
            )
                .catch { error ->
                    SendAppleTokenErrorHandler(this@SignInViewModel)(this, error)
                }
                .collect { response ->
                    SendAppleTokenFlowCollector(this@SignInViewModel).emit(response)
                }
        }
    }

    fun sendGoogleToken(googleToken: String) {
        FirebaseEventsHelper.logUserLoginAttempt(null, "google")
        val body =
            SignInWithSocialMediaBody(googleToken, "com.garravan.bayyinah", "ANDROID", "en-US")
        viewModelScope.launch(ioDispatcher) {
            authRepository.signInWithGoogle(
                "application/json",body
            )
                .catch { error ->
                    GoogleTokenErrorHandler(this@SignInViewModel).handle(error)
                }
                .collect { response ->
                    GoogleTokenCollector(this@SignInViewModel).emit(response)
                }
        }
    }


    /**
     * A token of "abc" becomes the header "Bearer abc". Only timeZone goes in the body, and errors
     * go to onUpdateProfileError.
     */
    internal fun updateProfile(timeZone: String?, token: String) {
        val bearerToken = "Bearer $token"
        val body = UpdateCompleteProfileBody(
            timeZone = timeZone
        )
        viewModelScope.launch(ioDispatcher) {
            authRepository.updateCompleteProfile(
                bearerToken,
                body
            )
                .catch { error ->
                    onUpdateProfileError(error)
                }
                .collect { response ->
                    UpdateProfileCollector(this@SignInViewModel).emit(response)
                }
        }
    }

    fun getSettings() {
        // The token is read at call time, not when the view model is created.
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            val data = userRepository.getSettings(token)
            // Each settings response goes to a new SettingsFlowCollector.
            data.collect { response ->
                SettingsFlowCollector(this@SignInViewModel).emit(response)
            }
        }
    }
}
