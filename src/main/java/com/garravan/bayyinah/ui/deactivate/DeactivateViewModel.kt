/*
 * Drives an account-deactivation screen: it loads survey questions, submits survey answers and
 * cancels a subscription, each time by building a bearer header from the stored token and
 * collecting a repository flow of Result values. Collection starts on the injected IO dispatcher,
 * and each emitted Result is handled on the main dispatcher, so the LiveData fields can be written
 * directly. Loading results set the shared loading flag, while success or error clears it. Only
 * the questions are exposed as LiveData; the other outcomes are sent to the screen as EventBus
 * posts.
 */
package com.garravan.bayyinah.ui.deactivate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.deactivate.SurveyBody
import com.garravan.bayyinah.model.deactivate.SurveyResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Both dispatchers have the same type, so which one does IO work and which one is the main thread
 * depends only on how they are bound at injection.
 */
class DeactivateViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val authRepository: AuthRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Written only from getSurveyQuestions, which replaces the whole list on each success.
     */
    private val _questions = MutableLiveData<List<SurveyResponse>>()
    val questions: LiveData<List<SurveyResponse>> = _questions

    /**
     * Shared by all three requests, so overlapping calls can clear it while another request is
     * still running.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun submitSurveyBody(surveyBody: SurveyBody, type: String) {
        // The token is read once, when the call is made, and the same header is used for the whole
        // flow.
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.submitSurveyBody(bearerToken,surveyBody,type).collect { result ->
                withContext(mainDispatcher){
                    when (result) {
                        is Result.Success -> {
                            onLoadingFinished()
                            // The success event is sent only when the body's flag is exactly true;
                            // a null body or a false flag just ends loading silently.
                            if (result.data?.success == true){
                                // The event carries the same type string that was passed in.
                                EventBus.getDefault().post(SubmitSurveySuccess(type))
                            }
                        }
                        is Result.Error -> {
                            errorHandle(result.exception)
                            onLoadingFinished()
                        }
                        is Result.Loading -> {
                            onLoadingStarted()
                        }
                    }
                }
            }
        }
    }
    fun getSurveyQuestions(type: String) {
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.getSurveyQuestions(bearerToken,type).collect { result ->
                withContext(mainDispatcher){
                    when (result) {
                        is Result.Success -> {
                            onLoadingFinished()
                            // A missing body or missing data field posts null to observers rather
                            // than an empty list.
                            _questions.value = result.data?.data
                        }
                        is Result.Error -> {
                            errorHandle(result.exception)
                            onLoadingFinished()
                        }
                        is Result.Loading -> {
                            onLoadingStarted()
                        }
                    }
                }
            }
        }
    }
    fun cancelSubscriptionById(subscriptionId: Int) {
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.cancelSubscriptionById(bearerToken, subscriptionId)
                .collect { result ->
                    withContext(mainDispatcher) {
                        when (result) {
                            is Result.Success -> {
                                onLoadingFinished()
                                EventBus.getDefault()
                                    .post(ShowToastEvent(App.instance.getString(R.string.plan_success_canceled)))
                                // The close event goes out right after the toast event, and the
                                // canceled flag is stored only after both posts return.
                                EventBus.getDefault().post(CloseActivityEvent())
                                appPreferences.isSubscriptionCanceled = true
                            }
                            is Result.Error -> {
                                onLoadingFinished()
                                errorHandle(result.exception)
                            }
                            is Result.Loading -> {
                                onLoadingStarted()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Must run on the main thread because it assigns LiveData.value.
     */
    private fun onLoadingStarted() {
        _loading.value = true
    }

    private fun onLoadingFinished() {
        _loading.value = false
    }
}
