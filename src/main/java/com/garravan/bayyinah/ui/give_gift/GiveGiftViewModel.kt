/*
 * Loads country names and applicant lists with their totals, and publishes the results through
 * LiveData for observers. The country request starts when the view model is built and goes through
 * RxJava, with results delivered on the Android main thread. Applicants load only when asked for,
 * either with the stored token or through the guest call. Both applicant paths collect `Resource`
 * values on the injected IO dispatcher and switch to the main dispatcher before writing LiveData.
 * All three requests share the `loading` flag, and their errors go to `errorHandle`.
 */
package com.garravan.bayyinah.ui.give_gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.services.ApiService
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.model.all_countries.AllCountries
import com.garravan.bayyinah.model.give_gift.AllApplicantsDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class GiveGiftViewModel @Inject constructor(
    private val apiService: ApiService,
    val appPreferences: AppPreferences,
    private val giftRepository: GiftRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /**
     * Assigned only in `getAllCountries`, which `init` calls, so it is set before any other member
     * could read it.
     */
    lateinit var disposable: Disposable
    val countriesName = MutableLiveData<List<String>>()
    val loading = MutableLiveData<Boolean>()
    val applicantsNumber = MutableLiveData<Int>()
    val giftedApplicantsNumber = MutableLiveData<Int>()
    val allApplicantsList = MutableLiveData<List<AllApplicantsDataResponse>>()
    var isFromSignIn = false

    init {
        // Runs at construction, so the country request is in flight before any observer attaches;
        // LiveData keeps the last value for late observers.
        getAllCountries()
    }

    fun getAllCountries() {
        var countriesNameList: List<String> = listOf()

        // `doOnTerminate` sits after `observeOn`, so it clears `loading` on the main thread after
        // either success or error.
        disposable = apiService.getAllCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.value = (false) }
            .doOnSubscribe { loading.value = (true) }
            .subscribe({ result: AllCountries ->
                println("sizee" + result.data.size)
                // Each pass appends one name and republishes the whole list, so observers see it
                // grow: with 3 countries, `countriesName` is set three times, with sizes 1, 2 and
                // 3.
                for (i in 0 until result.data.size) {

                    countriesNameList = countriesNameList + result.data[i].name!!
                    countriesName.value = countriesNameList
                }

            }, { error: Throwable ->
                errorHandle(error)
            })
    }

    fun getAllApplicants() {
        viewModelScope.launch(ioDispatcher) {
            // The token is sent with a "Bearer " prefix; this call and the guest call write to the
            // same LiveData, so whichever finishes last decides what observers see.
            giftRepository.getAllApplicants("Bearer ${appPreferences.token}")
                .catch { e ->
                    withContext(mainDispatcher){
                        // `catch` receives any Throwable, but only Exception subtypes go to
                        // `errorHandle`; `loading` is cleared in every case.
                        if (e is Exception)
                            errorHandle(e)
                        loading.value = false
                    }
                }
                .collect{
                    withContext(mainDispatcher){
                        // Only `Loading` and `Success` change state; any other `Resource` is
                        // ignored here, so `loading` stays as it was.
                        when(it){
                            Resource.Loading ->loading.value = true
                            is Resource.Success ->{
                                loading.value = false
                                // A null or empty list leaves the previous `allApplicantsList`
                                // value in place rather than clearing it.
                                if (it.data?.data != null && it.data.data!!.isNotEmpty()){
                                    allApplicantsList.value = it.data.data
                                }

                                if (it.data?.meta != null){
                                    // Both totals come from `meta` and may still be null, which is
                                    // then posted as-is.
                                    applicantsNumber.value= it.data.meta?.total
                                    giftedApplicantsNumber.value= it.data.meta?.total_received
                                }

                            }
                            else -> {}
                        }

                    }
                }
        }
    }

    /**
     * Same flow as `getAllApplicants`, but the repository call takes no token.
     */
    fun getAllApplicantsGuest() {
        viewModelScope.launch(ioDispatcher) {
            giftRepository.getAllApplicantsGuest()
                .catch { ex ->
                   withContext(mainDispatcher){
                       if (ex is Exception)
                           errorHandle(ex)

                       loading.value = false
                   }
                }
                .collect{
                    withContext(mainDispatcher){
                        when(it){
                            Resource.Loading ->{
                                loading.value = true
                            }
                            is Resource.Success -> {
                                loading.value = false
                                // As in the signed-in path, an empty result keeps the earlier
                                // list.
                                if (it.data?.data != null && it.data.data!!.isNotEmpty()){
                                    allApplicantsList.value = it.data.data
                                }

                                if (it.data?.meta != null){
                                    applicantsNumber.value = it.data.meta?.total
                                    giftedApplicantsNumber.value = it.data.meta?.total_received
                                }
                            }
                            else -> {}
                        }
                    }
                }
        }
    }

}
