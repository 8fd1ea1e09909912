/*
 * ViewModel behind the navigation drawer: it builds the fixed menu tree and runs the account,
 * topic, notification, video-cookie and logout requests that feed the drawer. Each request method
 * reads the token from appPreferences, prefixes it with "Bearer ", launches a coroutine in
 * viewModelScope and collects a repository flow of Result values. Every emission is handled inside
 * withContext(mainDispatcher), so LiveData values are assigned on the main dispatcher.
 * getProfilePicture, getTopics and logoutApi all write the same loading flag, so its value follows
 * whichever of those flows emitted last.
 */
package com.garravan.bayyinah.ui.navigation_menu_drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.category.CategoryRepository
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.model.all_topics.AllTopics
import com.garravan.bayyinah.model.handle_errors.ErrorHandle
import com.garravan.bayyinah.model.menu.MenuCategory
import com.garravan.bayyinah.model.menu.MenuChild
import com.garravan.bayyinah.model.notification.FcmTokenBody
import com.garravan.bayyinah.utils.BaseViewModel
import java.net.HttpCookie
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Both dispatchers are injected, so request work and LiveData updates run on whatever dispatchers
 * the caller provides.
 */
class NavigationMenuDrawerViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val notificationRepository: NotificationRepository,
    private val categoryRepository: CategoryRepository,
    private val videoRepository: VideoRepository,
    private val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Only getProfilePicture writes this: true on an error whose parsed code is 401, false on any
     * success.
     */
    var isUnauthorized: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set true on Loading and false on Success or Error by getProfilePicture, getTopics and
     * logoutApi; sendFcmToken, readNotifications and getVideoCookie leave it alone.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Written only when the profile response has a non-null avatar, so a missing avatar keeps the
     * previous path.
     */
    var imagePath: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled by getTopics; a response without topics sets it to an empty list.
     */
    var menuOptionsFirstChildList: MutableLiveData<List<AllTopics>> =
        MutableLiveData<List<AllTopics>>()

    /**
     * Stays null until getVideoCookie receives all four signed-cookie fields; only the read-only
     * httpCookie view is exposed.
     */
    private val _httpCookie = MutableLiveData<HttpCookie?>(null)
    val httpCookie: LiveData<HttpCookie?> = _httpCookie


    /** Menu Item List */
    fun fetchData(firstItemChild: ArrayList<AllTopics>): List<MenuCategory> {

        // Children of the Membership entry, passed in its last constructor slot.
        val giveGiftSubMenuItemList = listOf(
            MenuChild(App.instance.getString(R.string.menu_item_give_gift)),
            MenuChild(App.instance.getString(R.string.menu_item_support_quran)),
        )

        // Children of the Live stream entry, passed in its fifth constructor slot.
        val liveStreamSubMenuItemList = listOf(
            MenuChild(App.instance.getString(R.string.menu_item_live_now)),
            MenuChild(App.instance.getString(R.string.menu_item_past_sessions)),
            MenuChild(App.instance.getString(R.string.menu_item_past_session)),
        )

        // The three expandable entries use this icon as their trailing icon; the other entries use
        // rightArrowIcon.
        val rightArrowIconMembership = R.mipmap.open_list_icon
        val rightArrowIcon = R.drawable.ic_test
        // The list order is the drawer order. Home takes the caller's topics in the fourth slot,
        // Live stream its children in the fifth and Membership its children in the sixth, while
        // the remaining entries use the three-argument form.
        return listOf(
            // Create main menu items with title and trailing icon in pair with
            // Child menu item to show on click of drop down arrow
            MenuCategory(
                App.instance.getString(R.string.menu_item_home),
                R.mipmap.home_icon,
                rightArrowIconMembership,
                firstItemChild,
                null,
                null
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_live_stream),
                R.drawable.livestream_icon,
                rightArrowIconMembership,
                null,
                liveStreamSubMenuItemList,
                null
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_membership),
                R.mipmap.memberships_icon,
                rightArrowIconMembership,
                null,
                null,
                giveGiftSubMenuItemList
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_down),
                R.mipmap.download_icon,
                rightArrowIcon
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_bookmarks),
                R.mipmap.bookmarks_menu_icon,
                rightArrowIcon
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_playlist),
                R.drawable.ic_playlist_play_24,
                rightArrowIcon
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_history),
                R.mipmap.history_icon,
                rightArrowIcon
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_settings),
                R.mipmap.settings_icon,
                rightArrowIcon
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_logout),
                R.mipmap.logout_icon,
                rightArrowIcon
            ),
            MenuCategory(
                App.instance.getString(R.string.menu_item_help),
                R.mipmap.help_icon,
                rightArrowIcon
            ),
        )
    }

    /**
     * Loads the current user and publishes the avatar path. Nothing is launched when the stored
     * token is null or empty.
     */
    fun getProfilePicture(){

        // The string is built before the check, but it is used only when the token is present.
        val token = "Bearer " + appPreferences.token
        if (!appPreferences.token.isNullOrEmpty()) {
            viewModelScope.launch(ioDispatcher) {
                authRepository.getCurrentUser(token).collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false

                                // The exception message is parsed as a JSON error body; a parse
                                // failure falls back to an empty ErrorHandle, and a null message
                                // makes Gson return null, hence the safe calls below.
                                val errorHandle = try {
                                    Gson().fromJson(
                                        it.exception.message,
                                        ErrorHandle::class.java
                                    )
                                } catch (e: Exception) {
                                    ErrorHandle()
                                }
                                // A toast is shown only for a non-empty message, for example
                                // "<start_message>: Invalid token".
                                if (!errorHandle?.message.isNullOrEmpty()) {
                                    EventBus.getDefault()
                                        .post(
                                            ShowToastLongEvent(
                                                App.instance.getString(R.string.start_message) + ": " + errorHandle?.message
                                            )
                                        )
                                }

                                // A 401 both marks the session unauthorized and posts
                                // PerformLogoutEvent, leaving the actual logout to the event's
                                // subscriber.
                                if (errorHandle?.code == 401) {
                                    isUnauthorized.value = true
                                    EventBus.getDefault().post(PerformLogoutEvent())
                                }
                            }
                            is Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                it.data?.data?.let { data ->
                                    data.avatar?.let { path ->
                                        imagePath.value = path
                                    }
                                }
                                // Cleared on any success, even when no avatar was returned.
                                isUnauthorized.value = false

                            }
                            else -> {}
                        }

                    }
                }
            }
        }

    }

    /**
     * Loads the site's topics into menuOptionsFirstChildList, skipping the request when there is
     * no token.
     */
    fun getTopics(){
        val token = "Bearer " + appPreferences.token
        var topics: List<AllTopics> = emptyList()
        if (!appPreferences.token.isNullOrEmpty()) {
            viewModelScope.launch(ioDispatcher) {
                categoryRepository.getTopicsBySite(token).collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false

                                // Unlike getProfilePicture, errors here are delegated to
                                // errorHandle instead of being parsed locally.
                                errorHandle(it.exception)
                            }
                            is Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                // A null data object leaves the list untouched, whereas null
                                // topics replaces it with an empty list.
                                it.data?.data?.let { data ->
                                    topics = data.topics ?: emptyList()
                                    menuOptionsFirstChildList.value = topics
                                }
                            }
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    /**
     * Registers the given push token with the backend, wrapped in FcmTokenBody; only errors
     * produce a reaction.
     */
    fun sendFcmToken(fcmToken: String){
        val token = "Bearer " + appPreferences.token
        if (!appPreferences.token.isNullOrEmpty()) {
            val fcm = FcmTokenBody(fcmToken)
            viewModelScope.launch(ioDispatcher) {
                notificationRepository.sendFcmToken(token, fcm).collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {

                                errorHandle(it.exception)
                            }
                            is Result.Loading -> {
                            }
                            is Result.Success -> {
                            }
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    /**
     * Marks notifications as read on the backend. Success and loading are ignored, so the UI gets
     * no confirmation.
     */
    fun readNotifications(){
        val token = "Bearer " + appPreferences.token
        if (!appPreferences.token.isNullOrEmpty()) {

            viewModelScope.launch(ioDispatcher) {
                notificationRepository.readNotifications(token).collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {

                                errorHandle(it.exception)
                            }
                            is Result.Loading -> {
                            }
                            is Result.Success -> {
                            }
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    /**
     * Requests signed video cookies without checking the token first, so it also runs when the
     * stored token is empty.
     */
    fun getVideoCookie() {
        val token = "Bearer " + appPreferences.token

        viewModelScope.launch(ioDispatcher) {
            videoRepository.getSignedCookies(token).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {

                            errorHandle(it.exception)
                        }
                        is Result.Loading -> {
                        }
                        is Result.Success -> {
                            // A cookie is published only when pair id, policy, signature and
                            // expiry are all present; otherwise httpCookie keeps its earlier
                            // value.
                            it.data?.let { cookie ->
                                val key = cookie.data?.signedCookie?.cloudFront_Policy
                                val signature = cookie.data?.signedCookie?.cloudFront_Signature
                                val pairId = cookie.data?.signedCookie?.cloudFront_Key_Pair_Id
                                val expiry = cookie.data?.expires

                                if (pairId != null && key != null && signature != null && expiry != null) {
                                    // The expiry is compared against the current time in whole
                                    // seconds.
                                    val currentTimeSeconds = System.currentTimeMillis() / 1000

                                    // One HttpCookie named "Cookie" carries all three CloudFront
                                    // values joined by semicolons, ready to be sent as a single
                                    // header value.
                                    _httpCookie.value = HttpCookie(
                                        "Cookie",
                                        "CloudFront-Key-Pair-Id=${pairId};CloudFront-Policy=${key};CloudFront-Signature=${signature}"
                                    ).apply {
                                        // For example, expiry = now + 3600 gives maxAge 3600; an
                                        // expiry already in the past gives zero or a negative
                                        // value.
                                        maxAge = expiry - currentTimeSeconds
                                    }
                                }
                            }
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    /**
     * Removes the stored preferences through AppPreferences; logoutApi calls this only after a
     * successful logout.
     */
    fun deletePrefs() {
        appPreferences.deletePrefs()
    }

    /**
     * Launches on viewModelScope's default dispatcher rather than ioDispatcher and sends the token
     * without an emptiness check.
     */
    fun logoutApi(){
        viewModelScope.launch {
            authRepository.logout("Bearer "+appPreferences.token).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        // Matched without "is", so Result.Loading is compared as a single object
                        // rather than by type.
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            loading.value = false
                            // Preferences are cleared only on success, so a failed logout request
                            // keeps the stored token.
                            deletePrefs()
                        }

                    }

                }
            }
        }
    }



}
