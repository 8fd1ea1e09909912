/*
 * Holds the state of the settings screen and sends requests for settings, the profile time zone,
 * the mailing list and session tokens. Each network method builds a Bearer header from the stored
 * token, launches in viewModelScope on ioDispatcher, and hands the repository flow's results to a
 * collector object built with this view model. The list-editing methods copy the current LiveData
 * value, change the copy and republish it with setValue, so they must be called on the main
 * thread. Mailing-list choices are first made to mailingListSyncingItems and reach the server only
 * when onSaveMailingList builds an update body from it.
 */
package com.garravan.bayyinah.ui.settings

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.user.UserRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData
import com.garravan.bayyinah.model.mailing_list.MailingListUpdateBody
import com.garravan.bayyinah.model.settings.Settings
import com.garravan.bayyinah.model.settings.SettingsDataResponse
import com.garravan.bayyinah.model.settings.UpdateSettingsBody
import com.garravan.bayyinah.model.timezone.TimeZone
import com.garravan.bayyinah.model.tokens.TokensDataResponse
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.SingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Working copy of the mailing-list options. onMailingListItemChanged edits it in place,
     * updateMailingList() republishes it and onSaveMailingList turns it into the request body. It
     * stays null until assigned and is reset to null in onCleared.
     */
    var mailingListSyncingItems : MutableList<MailingListResponseData>? = null

    // Main Settings
    val settingsItems = MutableLiveData<List<Settings>>()
    var allowNotifications = MutableLiveData<Boolean>()
    var allowPopup = MutableLiveData<Boolean>()
    var darkMode = MutableLiveData<Boolean>()
    var autoplay = MutableLiveData<Boolean>()
    var settings = SingleLiveData<SettingsDataResponse>()

    /**
     * Every token-list method below publishes a new list rather than editing the current one in
     * place.
     */
    val _tokens = MutableLiveData<List<TokensDataResponse>>()
    val tokens: LiveData<List<TokensDataResponse>>
       get() = _tokens

    val _deleteTokenUiState = MutableLiveData<DeleteTokenState>()
    val deleteTokenUiState : LiveData<DeleteTokenState>
        get() = _deleteTokenUiState


    // Mailing List
    val _mailingList = MutableLiveData<List<MailingListResponseData>>()
    val mailingList : MutableLiveData<List<MailingListResponseData>>
        get() = _mailingList


    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading


    /**
     * The three requests launch at once on ioDispatcher and may finish in any order. refresh runs
     * synchronously between them, so the view model must be created on the main thread.
     */
    init {
        getSettings()
        refresh()
        getTokens()
        getMailingList()
    }

    fun refresh() = fetchHome()

    private fun fetchHome() {
        // This uses setValue, so it must run on the main thread. The row order defines the
        // position of each setting in the list: SettingsAdapter maps the toggles by position
        // (notifications 0, mute mode 2, autoplay 3, video pop-up 4), so the time zone row follows them.
        settingsItems.value = listOf(
            Settings(App.instance.getString(R.string.notifications_item_text), "", App.instance.getString(R.string.off_text), isToogle = true),
            Settings(App.instance.getString(R.string.appearance_item_text), "", App.instance.getString(R.string.on), isToogle = false, isWithOptions = false),
            Settings(App.instance.getString(R.string.mute_mode_item_text), "", App.instance.getString(R.string.off_text), isToogle = true),
            Settings(App.instance.getString(R.string.autoplay_item_text), "", App.instance.getString(R.string.off_text), isToogle = true),
            Settings(App.instance.getString(R.string.video_popup_item_text), "", App.instance.getString(R.string.off_text), isToogle = true),
            Settings(App.instance.getString(R.string.time_zone_title), settingsItemSubTitle = "", App.instance.getString(R.string.on), isToogle = false, isWithOptions = false),
            Settings(App.instance.getString(R.string.delete_file_item_text), "", App.instance.getString(R.string.off_text), isToogle = false),
        )
    }

    fun updateProfile(timeZone: TimeZone) {
        // The header is built from the token stored at call time, and a request already launched
        // keeps that value.
        val authKey = "Bearer ${appPreferences.token}"
        // Only the first utc entry is sent. first() throws NoSuchElementException on an empty
        // value, before anything is launched.
        val body = UpdateCompleteProfileBody(timeZone = timeZone.utc.first())
        viewModelScope.launch(ioDispatcher) {
            // Exceptions from the upstream flow are passed to UpdateProfileErrorHandler's invoke
            // before they reach collect.
            authRepository.updateCompleteProfile(authKey, body)
                .catch(UpdateProfileErrorHandler(this@SettingsViewModel)::invoke)
                .collect(UpdateProfileCollector(this@SettingsViewModel))
        }
    }

    fun updateSettings(type: String, state: Any) {
        val authKey = "Bearer ${appPreferences.token}"
        // Each type sets a single field of the body, and any type not matched here falls through
        // to autoplay. The casts run on the caller's thread, so a wrong state type (anything but a
        // String for dark_mode, or anything but a Boolean otherwise) throws ClassCastException
        // there. For example, updateSettings("mute_mode", true) sends UpdateSettingsBody(mute_mode
        // = true).
        val body : UpdateSettingsBody = if(type == "timezone") {
            UpdateSettingsBody(set_tz_automatically = state as Boolean)
        } else {
            if(type == "dark_mode"){
                UpdateSettingsBody(theme = state as String)
            } else {
                if(type == "allow_video_popup") {
                    UpdateSettingsBody(allow_video_popup = state as Boolean)
                }else {
                    if(type == "mute_mode") {
                        UpdateSettingsBody(mute_mode = state as Boolean)
                    } else {
                        if(type == "allow_notification") {
                            UpdateSettingsBody(allow_notification = state as Boolean)
                        } else {
                            UpdateSettingsBody(autoplay = state as Boolean)
                        }
                    }
                }
            }
        }
        viewModelScope.launch(ioDispatcher) {
            userRepository.updateSettings(authKey, body)
                .collect(UpdateSettingsCollector(this@SettingsViewModel, type, state))
        }
    }

    fun getSettings() {
        val authKey = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            userRepository.getSettings(authKey)
                .collect(GetSettingsCollector(this@SettingsViewModel))
        }
    }

    fun getTokens() {
        val authKey = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.getTokens(authKey)
                .collect(GetTokensCollector(this@SettingsViewModel))
        }
    }
    fun getMailingList() {
        val authKey = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.getMailingList(authKey)
                .collect(GetMailingListCollector(this@SettingsViewModel))
        }
    }

    fun updateMailingList(mailingListUpdateBody: MailingListUpdateBody) {
        val authKey = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.updateMailingList(authKey, mailingListUpdateBody)
                .collect(UpdateMailingListCollector(this@SettingsViewModel))
        }
    }
    
    // Publishes the syncing items with the first entry expanded
    fun updateMailingList() {
        val list = mutableListOf<MailingListResponseData>()
        mailingListSyncingItems?.let {
            list.addAll(it)
        }
        val mailingListExpanded =  mailingListSyncingItems?.firstOrNull()
        mailingListExpanded?.let {model ->
            val item = model.copy(isExpanded = true)
            // A non-null first entry means the copied list is non-empty, so index 0 exists. If
            // mailingListSyncingItems is null, an empty list is stored and published.
            list[0] = item
        }
        val refreshedList = list
        // After these two lines, mailingListSyncingItems and _mailingList.value are the same list
        // instance. In-place edits from onMailingListItemChanged then show up in
        // _mailingList.value without a new emission.
        mailingListSyncingItems = refreshedList
        _mailingList.value = mailingListSyncingItems
    }

    fun deleteTokenById(tokenId: Int) {
        val authKey = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.deleteTokenById(authKey, tokenId)
                .collect(DeleteTokenByIdCollector(this@SettingsViewModel, tokenId))
        }
    }

    fun deleteAllTokens() {
        val authKey = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.deleteAllTokens(authKey)
                .collect(DeleteAllTokensCollector(this@SettingsViewModel))
        }
    }

    /**
     * Copies the current tokens and republishes them with setValue, so it must be called on the
     * main thread.
     */
    fun onTokensClick() {
        val list = mutableListOf<TokensDataResponse>()
        _tokens.value?.let {
            list.addAll(it)
        }
        val tokenItem = _tokens.value?.firstOrNull()?.let {model ->
            model.copy(isExpanded = !model.isExpanded)
        }
         if (list.isNotEmpty()) list.removeAt(0)
        tokenItem?.let{
            // Only the first token's expansion is toggled. An empty list is republished as empty.
            // When the list is non-empty, tokenItem is never null, so the copy goes back into
            // slot 0.
            list.add(0, it)
        }
        _tokens.value = list
    }

    fun onTokenDeleted(tokenId: Int) {
        val list = mutableListOf<TokensDataResponse>()
        _tokens.value?.let {
            list.addAll(it)
        }
        // Only the first token with this id is removed. An unknown id republishes an unchanged
        // copy.
        val token = list.find { it.id == tokenId }
        token?.let {
            list.remove(token)
        }
        _tokens.value = list
    }

    // Keeps only the entries that match the given token
    fun onTokensDeleted(token: String?) {
        val list = mutableListOf<TokensDataResponse>()
        _tokens.value?.let {
            list.addAll(it)
        }
        // The tokens are compared with ==. A null argument keeps only entries whose token is null,
        // and when nothing matches an empty list is published.
        val matchingTokens = list.filter { it.token == token }
        _tokens.value = matchingTokens
    }

    /**
     * True only when exactly one token is listed. A null value or an empty list gives false.
     */
    fun isActiveToken() = _tokens.value?.size == 1


    /**
     * Both loading setters use setValue and must run on the main thread.
     */
    fun onLoadingStarted() {
        _loading.value = true
    }

    fun onLoadingFinished() {
        _loading.value = false
    }

    fun onMailingListItemChecked() {
        val list = mutableListOf<MailingListResponseData>()
        _mailingList.value?.let {
            list.addAll(it)
        }
        // Toggles expansion of the first entry in the published list only. mailingListSyncingItems
        // keeps its own first item, so a later updateMailingList() sets that entry expanded again.
        // A null or empty list is republished as empty.
        val mailingListExpanded =  _mailingList.value?.firstOrNull()?.let {
            it.copy(isExpanded = !it.isExpanded)
        }
        mailingListExpanded?.let { item ->
            list[0] = item
        }

        _mailingList.value = list
    }

    fun onMailingListItemChanged(item: MailingListResponseData, isChecked : Boolean) {
        val mailingList = mailingListSyncingItems
        // Options are matched by name, and only the first match is changed. With no match or a
        // null working copy, nothing changes. The edit is not published to _mailingList and
        // reaches the server only through onSaveMailingList.
        val optionItem = mailingList?.find { it.name == item.name }
        val refreshedItem = optionItem?.let {
            it.copy(enabled = isChecked)
        }
        mailingList?. let { list ->
            if(optionItem != null && refreshedItem != null) {
                // optionItem was taken from this same list, so indexOf finds it and the
                // replacement happens.
                if(list.indexOf(optionItem) != -1)
                    list[list.indexOf(optionItem)] = refreshedItem
            }
        }
        mailingListSyncingItems = mailingList
    }

    fun onSaveMailingList() {
        // Each option is reduced to its name and enabled flag. An empty working copy still sends a
        // request with an empty list.
        val savedList = mailingListSyncingItems?.map {
            MailingListUpdateBody.MailingLists(it.name, it.enabled)
        }

        if (savedList != null) {
            val mailingListUpdateBody = MailingListUpdateBody(savedList.toMutableList())
            updateMailingList(mailingListUpdateBody)
        } else {
            // With no working copy, an error is logged and no request is made.
            Log.e(this::class.java.simpleName, "Error on saving mailing list")
        }

    }


    override fun onCleared() {
        super.onCleared()
        // Drops the working copy of the mailing list when the view model is cleared.
        mailingListSyncingItems = null
    }

}
