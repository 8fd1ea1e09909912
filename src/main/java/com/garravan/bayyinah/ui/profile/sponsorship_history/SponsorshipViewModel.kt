/*
 * Loads the user's sponsorship lists from GiftRepository and exposes them, along with a loading
 * flag, as LiveData for the UI. Each fetch adds the stored token as a bearer header and collects
 * the repository's Result flow on the IO dispatcher. Every emission is handled on the main
 * dispatcher, which toggles the loading flag and either posts the list or passes the error to
 * errorHandle. The history fetch starts as soon as the view model is built.
 */
package com.garravan.bayyinah.ui.profile.sponsorship_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.model.sponsorship.SponsorshipHistoryReceivedDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.SingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class SponsorshipViewModel @Inject
    constructor(
        val appPreferences: AppPreferences,
        private val giftRepository : GiftRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val mainDispatcher: CoroutineDispatcher
    ) : BaseViewModel() {
    // True while the repository reports Loading, and false after an Error or Success; it stays
    // unset until the first emission arrives.
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    private val _sponsorshipList =  SingleLiveData<List<SponsorshipHistoryReceivedDataResponse>>()

    val sponsorshipList: LiveData<List<SponsorshipHistoryReceivedDataResponse>>
        get() = _sponsorshipList
    // Observers therefore get the history without the screen calling anything.
    init {
        getSponsorshipHistory()
    }

    fun getSponsorshipHistory() {
        // The token is read on each call, so a changed token only affects later fetches.
        val token = "Bearer ${appPreferences.token}"

        viewModelScope.launch(ioDispatcher) {
            giftRepository.getSponsorshipHistory(token).collect { response ->
                withContext(mainDispatcher) {
                    when (response) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(response.exception)
                        }

                        Result.Loading -> {
                            loading.value = true
                        }

                        is Result.Success -> {
                            loading.value = false
                            // If the response or its inner data is null, observers receive a null
                            // list.
                            _sponsorshipList.value = response.data?.data
                        }
                    }
                }
            }
        }
    }

    // This writes the same list as getSponsorshipHistory, so if both run, the Success that arrives
    // last wins.
    fun getSponsorshipReceived() {
        val token = "Bearer ${appPreferences.token}"

        viewModelScope.launch(ioDispatcher) {
            giftRepository.getSponsorshipReceived(token).collect { response ->
                withContext(mainDispatcher) {
                    when (response) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(response.exception)
                        }

                        Result.Loading -> {
                            loading.value = true
                        }

                        is Result.Success -> {
                            loading.value = false
                            _sponsorshipList.value = response.data?.data
                        }
                    }
                }
            }
        }
    }


}
