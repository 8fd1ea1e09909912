package com.garravan.bayyinah.ui.splash_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.user.UserRepository
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Decides where a signed-in user goes from the start screen. The stored token is checked against
 * the current profile: an unfinished profile or a missing subscription comes back as a server error
 * that errorHandle routes (1001, 1002, 401 logout); otherwise the profile picks the next screen.
 */
class SplashScreenViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Saves the user's settings and opens the home screen; a response without settings only clears
     * loading.
     */
    fun getSettings() {
        // The header is built once before launching, so a token change while the request runs is
        // not picked up.
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            // Collection runs on ioDispatcher, and each emitted result is handed to the main
            // dispatcher below.
            userRepository.getSettings(token).collect {
                // LiveData.value may only be set on the main thread, so every branch runs inside
                // mainDispatcher.
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                            // loading is cleared after errorHandle has run.
                            loading.value = false
                        }
                        Result.Loading -> loading.value = true
                        is Result.Success -> {
                            it.data?.data?.let { settings ->
                                appPreferences.setUserSettingsPrefs(settings)
                                // Settings are stored before the event is posted, so anything
                                // reacting to it finds them saved.
                                EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                            }
                            loading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * A shared subscription that is not the user's own goes to the invitation screen, a subscribed
     * user to home (through getSettings, unless onCreate already asked for it because the
     * subscription was stored), anyone else to the plans.
     */
    fun checkUser() {
        // Built before the launch, like in getSettings, so the request uses the token as it was at
        // call time.
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            // Collected on ioDispatcher, while every result is handled on mainDispatcher.
            authRepository.getCurrentUser(token).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                            loading.value = false
                        }
                        Result.Loading -> loading.value = true
                        is Result.Success -> {
                            // Cleared before the user is examined, so loading ends even when the
                            // response has no user.
                            loading.value = false
                            it.data?.data?.let { user ->
                                val wasSubscribed = appPreferences.isSubscribed
                                // A missing id is stored as -1.
                                appPreferences.userId = user.id ?: -1
                                appPreferences.email = user.email
                                appPreferences.fullName = user.full_name
                                // Any non-null shared_subscription counts as an invitation,
                                // whether or not the user is subscribed.
                                appPreferences.subscriptionInvitation = user.shared_subscription != null
                                // Only a literal true counts. Both null and false store false.
                                appPreferences.isSubscribed = user.subscribed == true
                                // The invitation screen wins only for unsubscribed users. A
                                // subscribed user goes on toward home even with an invitation
                                // pending.
                                if (user.shared_subscription != null && user.subscribed != true) {
                                    EventBus.getDefault().post(OpenActivityEvent(SharedSubscResponseActivity()))
                                } else if (user.subscribed == true) {
                                    // When the stored flag was already true, this branch posts
                                    // nothing and starts no request.
                                    if (!wasSubscribed) getSettings()
                                } else {
                                    EventBus.getDefault().post(OpenActivityEvent(SubscriptionPlanActivity()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
