/*
 * Supplies a sign-up form with country and state lists and submits the entered data. The list
 * requests go through ApiService as RxJava streams observed on the main thread; each stores its
 * subscription in the shared disposable and publishes its result to LiveData. Registration,
 * profile completion, profile update, current-user and logout requests run as coroutines on
 * ioDispatcher. Each one collects an AuthRepository flow into a collector object that is handed
 * this view model, and sometimes the submitted values.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.services.ApiService
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.sign_up.SignUpBody
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SignUpNextPageViewModel @Inject constructor(
    private val apiService:ApiService, val appPreferences: AppPreferences,
    private val authRepository:AuthRepository,private val ioDispatcher: CoroutineDispatcher,val mainDispatcher: CoroutineDispatcher)
    : BaseViewModel() {

    /**
     * Each list request overwrites this, so it holds only the most recent subscription. Because it
     * is lateinit, reading it before any request has run throws.
     */
    lateinit var disposable: Disposable
    val countriesName = MutableLiveData<List<String>>()
    val countriesCode = MutableLiveData<List<String>>()
    /**
     * Only the countries request changes this: it becomes true on subscribe and false on
     * termination.
     */
    val loading = MutableLiveData<Boolean>()
    val datasAreSaved = MutableLiveData<Boolean>()

    /**
     * Opens a PDF through a chooser. If no activity can handle it, the ActivityNotFoundException
     * is caught and a toast event is posted to the default EventBus instead.
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context.
     */
    fun openTermsAndConditions(context: Context){
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = Uri.parse("https://files.example/terms.pdf")

        val target = Intent.createChooser(intent,"Open File")
        try {
            intent.setDataAndType(uri, "application/pdf")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(target)
        } catch (e: ActivityNotFoundException) {
            EventBus.getDefault().post(ShowToastEvent(context.getString(R.string.please_install_pdf_reader_text)))
        }
    }

    fun getAllCountries(){

        // doOnTerminate runs on both success and error, so loading returns to false whichever way
        // the request ends.
        disposable = apiService.getAllCountries().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
            .doOnTerminate { loading.value = false }
            .doOnSubscribe { loading.value = true }
            .subscribe({ result ->
                println("sizee" + result.data.size)
                // Each pass adds one country to both lists, and observers receive the whole lists
                // once the loop ends. A null name or
                // country_code throws at the !! and the whole subscription fails without reaching
                // errorHandle.
                val countriesName = mutableListOf<String>()
                val countriesCode = mutableListOf<String>()
                // The two lists stay index-aligned. For example, data [(A, X1), (B, X2)] gives
                // names [A, B] and codes [X1, X2], so position i in both lists refers to the same
                // entry.
                for(i in 0 until result.data.size) {
                    val name = result.data[i].name
                    countriesName.add(name!!)
                    val country_code = result.data[i].country_code
                    countriesCode.add(country_code!!)
            }
                // Both lists are assigned only after the loop finishes, so observers never see a
                // partially filled list.
                this.countriesName.value = countriesName
                this.countriesCode.value = countriesCode
            }, { e ->
                errorHandle(e)
            })
    }

    private val _states = MutableLiveData<Map<String, String>>()
    /**
     * Exposes _states as read-only LiveData, so only this class can publish state maps.
     */
    val states: LiveData<Map<String, String>> by lazy { _states }

    fun getStatesByCountry(countryCode: String) {
        // A fresh map is built for each call, so a new country's states replace the old ones
        // rather than merging with them.
        val stateMap = mutableMapOf<String, String>()
        disposable = apiService.getStatesByCountry(countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.data?.forEach { state ->
                    stateMap[state.code] = state.name
                }
                // If data is null, an empty map is published. If two states share a code, the
                // later name overwrites the earlier one under that key.
                _states.value = stateMap
            }, { e ->
                errorHandle(e)
            })
    }


    fun registerUser(firstName:String, lastName:String, email:String, birthday:String, address:String, countryCode:String, state:String?, postcode:String, password:String, confirmPassword:String){
        // A null state is sent as "". The platform, locale and package name are fixed, whatever
        // the form contains.
        val signUpBody = SignUpBody(firstName, lastName, email, password, confirmPassword, address, birthday, postcode, countryCode, state ?: "", null, null, packageName = "com.garravan.bayyinah", platform = "ANDROID", locale = "en-US")

        FirebaseEventsHelper.logUserRegisterAttempt(email, "email")

        viewModelScope.launch(ioDispatcher) {
            // catch only intercepts exceptions from the upstream flow. An exception thrown inside
            // the result collector is not routed to the error collector.
            authRepository.registerUser("application/json", signUpBody).catch(
                RegisterUserErrorCollector(this@SignUpNextPageViewModel, email)::invoke
            ).collect(RegisterUserResultCollector(this@SignUpNextPageViewModel, email, firstName, lastName, countryCode, address, postcode))
        }
    }

    fun completeUserDataSocialMedia(token: String, firstName: String, lastName: String, email: String,
                                    birthday: String, address: String, countryCode: String, state:String?, postcode: String){
        // A token "abc" becomes "Bearer abc" in the authorization value.
        val bearerToken = "Bearer $token"
        val updateCompleteProfileBody = UpdateCompleteProfileBody(firstName, lastName, email, birthday, address, postcode, countryCode, state ?: "", null, null)
        viewModelScope.launch(ioDispatcher){
            authRepository.updateCompleteProfile(bearerToken, updateCompleteProfileBody).catch(
                { completeUserDataSocialMediaError(it) }
            ).collect(CompleteUserDataSocialMediaCollector(this@SignUpNextPageViewModel, token))
        }
    }

    /**
     * Builds the same body as completeUserDataSocialMedia but hands results to different
     * collectors. state can be left out and is then sent as "".
     */
    fun updateUserProfile(token: String, firstName: String, lastName:String, address:String, countryCode:String, state:String? = null,
                          postcode:String, birthday:String, email: String){

        val bearerToken = "Bearer $token"
        val updateCompleteProfileBody = UpdateCompleteProfileBody(firstName, lastName, email, birthday, address, postcode, countryCode, state ?: "", null, null)

        viewModelScope.launch(ioDispatcher){
            authRepository.updateCompleteProfile(bearerToken, updateCompleteProfileBody).catch(
                UpdateUserProfileErrorCollector(this@SignUpNextPageViewModel)::invoke
            ).collect(UpdateUserProfileCollector(this@SignUpNextPageViewModel, email))
        }
    }

    fun getCurrentUser(){
        // With a null or empty token nothing is launched, so no collector runs and no LiveData
        // changes.
        if(!appPreferences.token.isNullOrEmpty()) {
            val bearerToken = "Bearer ${appPreferences.token}"
            viewModelScope.launch(ioDispatcher) {
                authRepository.getCurrentUser(bearerToken).collect(
                    GetCurrentUserCollector(this@SignUpNextPageViewModel)
                )
            }
        }
    }

    fun logoutApi(){
        viewModelScope.launch(ioDispatcher){
            // The token is read when this is called, and the logout result goes to
            // LogoutApiCollector along with this view model.
            authRepository.logout("Bearer ${appPreferences.token}").collect(
                LogoutApiCollector(this@SignUpNextPageViewModel)
            )
        }
    }

}
