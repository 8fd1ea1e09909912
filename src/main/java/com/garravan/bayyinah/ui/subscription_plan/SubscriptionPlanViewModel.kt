/*
 * Holds the state for the subscription plan screen. On creation it loads the signed-in user into
 * AppPreferences and starts posting new purchases. Plans are fetched only when getAllPlans is
 * called, and purchase data is passed straight through from BillingDataRepository. Each request
 * collects a repository flow on ioDispatcher and handles every emission inside
 * withContext(mainDispatcher), so the LiveData value assignments run there. Both requests write to
 * the same loading flag.
 */
package com.garravan.bayyinah.ui.subscription_plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.BillingDataRepository
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.model.subscription_plans.SubscriptionPlansDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class SubscriptionPlanViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val billingDataRepository: BillingDataRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,

    ) : BaseViewModel() {
    /**
     * Written only by getAllPlans, from inside its Resource.Success branch.
     */
    val allPlansData = MutableLiveData<List<SubscriptionPlansDataResponse>>()
    /**
     * Shared by getCurrentUser and getAllPlans: true on a Loading emission, false on success or
     * error.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Runs once per ViewModel instance, so the user is fetched as soon as the screen's ViewModel
     * is created.
     */
    init {
        getCurrentUser()
        billingDataRepository.postNewPurchases(viewModelScope)
    }

    /**
     * Each call builds a new LiveData with asLiveData, which collects purchasedSku only while that
     * LiveData has an active observer.
     */
    fun getPurchasedSku() = billingDataRepository.purchasedSku.asLiveData()


    fun getErrorPurchase() = billingDataRepository.getErrorPurchase()

    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend fun refreshPurchases() {
        billingDataRepository.refreshPurchasesWithCaution()
    }

    private fun getCurrentUser() {
        // The stored token gets the "Bearer " prefix for the Authorization header. The same step
        // is repeated in getAllPlans.
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            authRepository.getCurrentUser(token).collect {
                // LiveData.value may only be set on the main thread, so each emission is handled
                // on mainDispatcher rather than ioDispatcher.
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                            loading.value = false
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            loading.value = false
                            it.data?.let {
                                // The payload is nested: the outer data wraps a response whose own
                                // data holds the user.
                                it.data?.let { userDataResponse ->
                                    appPreferences.fullName = userDataResponse.full_name
                                    appPreferences.firstName = userDataResponse.first_name
                                    appPreferences.lastName = userDataResponse.last_name
                                    appPreferences.email = userDataResponse.email
                                    appPreferences.birthday = userDataResponse.birthday
                                    appPreferences.address = userDataResponse.address
                                    appPreferences.country = userDataResponse.country?.name
                                    // A missing permissions list is stored as empty rather than
                                    // null.
                                    appPreferences.userPermissions = userDataResponse.permissions ?: emptyList()
                                    userDataResponse.state?.let { state ->
                                        appPreferences.state = state
                                    }
                                    appPreferences.postcode = userDataResponse.post_code
                                    appPreferences.roles = userDataResponse.roles
                                    appPreferences.userId = userDataResponse.id ?: -1 //if id not found store -1
                                    // True whenever shared_subscription exists, whatever its
                                    // contents.
                                    appPreferences.subscriptionInvitation = userDataResponse.shared_subscription != null
                                    // A null subscribed counts as false.
                                    appPreferences.isSubscribed = userDataResponse.subscribed == true
                                    // If the user has no subscription, the plan and payment values
                                    // saved earlier stay in preferences.
                                    userDataResponse.subscription?.let { subscription ->
                                        subscription.plan?.let { plan ->
                                            plan.id?.let { appPreferences.planId = it }
                                            plan.description?.let { appPreferences.subscType = it }
                                        }

                                        subscription.next_payment_at?.let { appPreferences.next_payment_at = it }
                                        subscription.subscription_canceled?.let { appPreferences.isSubscriptionCanceled = it }
                                        subscription.subscription_id?.let { appPreferences.subscription_id = it }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getAllPlans() {
        val bearerToken = "Bearer " + appPreferences.token
        var allPlansDataList : List<SubscriptionPlansDataResponse> = emptyList()
        viewModelScope.launch(ioDispatcher) {
            // catch sees only upstream failures. Only Exception subclasses reach errorHandle, but
            // loading is reset for any Throwable.
            subscriptionRepository.getAllPlans(bearerToken).catch {
                withContext(mainDispatcher) {
                    if (it is Exception) {
                        errorHandle(it)
                    }
                    loading.value = false
                }
            }.collect {
                withContext(mainDispatcher) {

                    // No Error branch is needed here, because failures arrive through catch above.
                    when (it) {
                        Resource.Loading -> {
                            loading.value = true
                        }
                        is Resource.Success -> {
                            loading.value = false
                            it.data?.let {
                                it.data?.let {
                                    for (data in it){
                                        allPlansDataList = listOf(data)
                                        allPlansData.value = allPlansDataList
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }

    }
}
