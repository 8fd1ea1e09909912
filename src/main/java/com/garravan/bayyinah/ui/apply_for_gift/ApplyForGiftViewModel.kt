/*
 * Submits a gift application for the stored user and reports the outcome to the UI. The repository
 * flow runs on ioDispatcher, and every LiveData write and event post switches to mainDispatcher
 * first. Progress goes through loading, while outcomes go out on the default EventBus:
 * AppliedForGiftEvent for success or an "already applied" reply, and ShowToastEvent for other
 * failures. An HTTP error body is parsed twice, once as ErrorHandle and once as
 * HandleValidationError, so one failed request can post two toasts.
 */
package com.garravan.bayyinah.ui.apply_for_gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.AppliedForGiftEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.handle_errors.ErrorHandle
import com.garravan.bayyinah.model.handle_errors.HandleValidationError
import com.garravan.bayyinah.utils.BaseViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * The two dispatchers are injected separately. The flow is launched on ioDispatcher and each
 * result is handled on mainDispatcher.
 */
class ApplyForGiftViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val giftRepository: GiftRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Loading sets this to true, and Success or a caught Exception sets it to false. Any other
     * Resource type, and any Throwable that is not an Exception, leaves it unchanged.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun applyForGift() {
        // The header value is built once, before the coroutine starts, from whatever token is
        // stored at call time.
        val token = "Bearer ${appPreferences.token}"

        viewModelScope.launch(ioDispatcher) {
            giftRepository.applyForGift(token)
                .catch { exception ->
                    withContext(mainDispatcher) {
                        // Only Exception subclasses get handling, so other Throwables caught by
                        // the flow produce no event and no loading reset.
                        if (exception is Exception) {
                            loading.value = false
                            exception.printStackTrace()

                            if (exception is HttpException) {
                                var errorBody: String? = null
                                try {
                                    // If the response or its error body is absent, errorBody stays
                                    // null. A failed read sets it to an empty string instead.
                                    errorBody = exception.response()?.errorBody()?.string()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    errorBody = ""
                                }

                                // If Gson throws while parsing, this default instance is kept, and
                                // the message check below reads its default.
                                var httpException = ErrorHandle()
                                try {
                                    httpException = Gson().fromJson(errorBody, ErrorHandle::class.java)
                                } catch (e: Exception) {
                                }

                                if (httpException.message != null) {
                                    // This is a plain substring match on the server text. A match
                                    // posts AppliedForGiftEvent with false and the message instead
                                    // of a toast.
                                    if (httpException.message!!.contains("You have already applied for a gift")) {
                                        EventBus.getDefault().post(AppliedForGiftEvent(false, httpException.message as String))
                                    } else {
                                        EventBus.getDefault().post(
                                            ShowToastEvent(
                                                App.getInstance()
                                                    .getString(R.string.start_message) + httpException.message
                                            )
                                        )
                                    }
                                }

                                // The same body is parsed again on its own, so this branch can
                                // fire whether or not the message branch above posted.
                                var validationException: HandleValidationError = HandleValidationError()
                                try {
                                    validationException =
                                        Gson().fromJson(
                                            errorBody,
                                            HandleValidationError::class.java
                                        )
                                } catch (e: Exception) {
                                }

                                if (validationException.errors != null) {

                                    // Short pause before showing the validation message
                                    withContext(ioDispatcher) {
                                        // The delay suspends on ioDispatcher without blocking the
                                        // main thread. The post below runs after execution returns
                                        // to mainDispatcher.
                                        delay(1000L)
                                    }
                                    // The toast shows the top-level message and not the contents
                                    // of errors.
                                    EventBus.getDefault()
                                        .post(
                                            ShowToastEvent(
                                                App.getInstance()
                                                    .getString(R.string.start_message) + validationException.message
                                            )
                                        )
                                }
                            } else {
                                // Exceptions other than HttpException, such as network failures,
                                // are reported with their localized message added to the generic
                                // text.
                                EventBus.getDefault()
                                    .post(
                                        ShowToastEvent(
                                            App.getInstance()
                                                .getString(R.string.something_went_wrong) + exception.localizedMessage
                                        )
                                    )
                            }
                        }
                    }
                }
                .collect { result ->
                    withContext(mainDispatcher) {
                        when (result) {
                            is Resource.Loading -> {
                                loading.value = true
                            }

                            is Resource.Success -> {
                                loading.value = false

                                // The success event carries an empty message, and no data from the
                                // Success result is read.
                                EventBus.getDefault().post(AppliedForGiftEvent(true, ""))
                            }
                        }
                    }
                }
        }
    }
}
