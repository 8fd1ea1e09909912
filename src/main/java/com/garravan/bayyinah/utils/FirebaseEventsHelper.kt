/*
 * Wraps one FirebaseAnalytics instance in a process-wide object and turns typed calls into named
 * analytics events. Each public log method builds a map of snake_case keys to values and passes it
 * to the private map-based logEvent, which converts it to a Bundle and sends it under the event
 * name. The analytics handle is the only shared state, and initialize must run first: until then
 * setUserId and every logging call do nothing. Several methods build the event name or a parameter
 * key from their arguments, so the set of event names is not fixed here.
 */
package com.garravan.bayyinah.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventsHelper {

    /**
     * Null until initialize is called; every use below goes through a safe call, so while it is
     * null nothing is sent and no error is raised.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    // Initialize Firebase Analytics
    fun initialize(firebaseAnalytics: FirebaseAnalytics) {
        // A later call replaces the stored instance, so events always go to the most recently
        // supplied one.
        this.firebaseAnalytics = firebaseAnalytics
    }

    fun setUserId(userId: String? = null) {
        // Forwards the value unchanged; with the default argument the call passes null to
        // setUserId.
        firebaseAnalytics?.setUserId(userId)
    }

    // Log Event generic helper
    private fun logEvent(eventName: String) {
        // Sends the event with a null bundle, so it carries no parameters; it is skipped in the
        // same way when analytics is not initialized.
        firebaseAnalytics?.logEvent(eventName, null)
    }

    private fun logEvent(eventName: String, parameters: Map<String, Any?>) {
        // The bundle is built before the analytics null check, so type errors below surface even
        // when sending would be skipped.
        val bundle = Bundle().apply {
            // Null values are skipped, so the key is left out of the bundle rather than stored as
            // null; for example, a login attempt with userEmail = null produces a bundle with only
            // login_method.
            parameters.forEach { (key, value) ->
                value?.let {
                    // Each value goes to the putter for its runtime type, so an Int such as
                    // quantity 3 stays an Int and a Long such as time 1500L stays a Long. Any
                    // other type, such as a List, throws IllegalArgumentException out of apply, so
                    // the event is not sent and the exception reaches the public caller.
                    when (it) {
                        is String -> putString(key, it)
                        is Int -> putInt(key, it)
                        is Long -> putLong(key, it)
                        is Float -> putFloat(key, it)
                        is Double -> putDouble(key, it)
                        is Boolean -> putBoolean(key, it)
                        else -> throw IllegalArgumentException("Parameter value type ${it::class.java} is not supported.")
                    }
                }
            }
        }
        // The event name is passed through unchanged, so names built by callers from strings go
        // out exactly as formed.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }


    // ----------------------- LOGIN EVENTS -----------------------

    fun logUserLoginAttempt(userEmail: String? = null, loginMethod: String) {
        // userEmail defaults to null, which logEvent drops, so a call without an email carries
        // only login_method. The keys match logUserLoginFailure, so the two events share a
        // parameter layout.
        logEvent("user_login_attempt", hashMapOf(
            "user_email" to userEmail,
            "login_method" to loginMethod
        ))
    }

    fun logUserLoginFailure(userEmail: String?, loginMethod: String) {
        logEvent("user_login_failure", hashMapOf(
            "user_email" to userEmail,
            "login_method" to loginMethod
        ))
    }

    fun logUserLoginSuccess(
        userEmail: String,
        loginMethod: String,
        verification: Boolean,
        completed: Boolean,
        subscribed: Boolean
    ) {
        // The three flags are sent with putBoolean. Because every parameter here is non-null, all
        // five keys are always present.
        logEvent("user_login_success", hashMapOf(
            "user_email" to userEmail,
            "login_method" to loginMethod,
            "verification" to verification,
            "completed" to completed,
            "subscribed" to subscribed
        ))
    }

    // ----------------------- REGISTER EVENTS -----------------------

    fun logUserRegisterAttempt(userEmail: String?, registrationMethod: String) {
        // This method and the failure variant take a nullable email, so user_email may be absent
        // while registration_method is always sent.
        logEvent("user_register_attempt", hashMapOf(
            "user_email" to userEmail,
            "registration_method" to registrationMethod
        ))
    }

    fun logUserRegisterFailure(userEmail: String?, registrationMethod: String) {
        logEvent("user_register_failure", hashMapOf(
            "user_email" to userEmail,
            "registration_method" to registrationMethod
        ))
    }

    fun logUserRegisterSuccess(
        userEmail: String,
        firstName: String,
        lastName: String,
        countryCode: String,
        address: String,
        postCode: String,
        registrationMethod: String
    ) {
        // All seven arguments are non-null strings, so every key always reaches the bundle.
        logEvent("user_register_success", hashMapOf(
            "user_email" to userEmail,
            "first_name" to firstName,
            "last_name" to lastName,
            "country_code" to countryCode,
            "address" to address,
            "post_code" to postCode,
            "registration_method" to registrationMethod
        ))
    }

    // ----------------------- USER VERIFICATION EVENTS -----------------------

    fun logUserVerificationSuccess(userId: String, userEmail: String) {
        // The four verification methods send the same two keys and differ only in event name. Both
        // arguments are non-null, so both keys are always present.
        logEvent("user_verification_success", hashMapOf(
            "user_id" to userId,
            "user_email" to userEmail
        ))
    }

    fun logUserVerificationFailure(userId: String, userEmail: String) {
        logEvent("user_verification_failure", hashMapOf(
            "user_id" to userId,
            "user_email" to userEmail
        ))
    }

    fun logUserVerificationAttempt(userId: String, userEmail: String) {
        logEvent("user_verification_attempt", hashMapOf(
            "user_id" to userId,
            "user_email" to userEmail
        ))
    }

    fun logUserVerificationResend(userId: String, userEmail: String) {
        logEvent("user_verification_resend", hashMapOf(
            "user_id" to userId,
            "user_email" to userEmail
        ))
    }

    // ----------------------- SUBSCRIPTION EVENTS -----------------------

    fun logSubscriptionPlanSelect(
        userId: String?,
        subscriptionPlan: String?,
        planId: String?,
        paymentMethod: String?
    ) {
        // Every argument is nullable and is dropped when null; for example, paymentMethod = null
        // leaves a three-key bundle. The three payment methods below use the same layout under
        // different event names.
        logEvent("subscription_plan_select", hashMapOf(
            "user_id" to userId,
            "subscription_plan" to subscriptionPlan,
            "plan_id" to planId,
            "payment_method" to paymentMethod
        ))
    }

    fun logSubscriptionPaymentSuccess(
        userId: String?,
        subscriptionPlan: String?,
        planId: String?,
        paymentMethod: String?
    ) {
        logEvent("subscription_payment_success", hashMapOf(
            "user_id" to userId,
            "subscription_plan" to subscriptionPlan,
            "plan_id" to planId,
            "payment_method" to paymentMethod
        ))
    }

    fun logSubscriptionPaymentFailure(
        userId: String?,
        subscriptionPlan: String?,
        planId: String?,
        paymentMethod: String?
    ) {
        logEvent("subscription_payment_failure", hashMapOf(
            "user_id" to userId,
            "subscription_plan" to subscriptionPlan,
            "plan_id" to planId,
            "payment_method" to paymentMethod
        ))
    }

    fun logSubscriptionPaymentAttempt(
        userId: String?,
        subscriptionPlan: String?,
        planId: String?,
        paymentMethod: String?
    ) {
        logEvent("subscription_payment_attempt", hashMapOf(
            "user_id" to userId,
            "subscription_plan" to subscriptionPlan,
            "plan_id" to planId,
            "payment_method" to paymentMethod
        ))
    }

    // ----------------------- MISC EVENTS -----------------------

    fun logWebViewOpenedEvent(userId: String?, webViewName: String) {
        // userId is nullable here and in the other misc events, so user_id can be missing while
        // the name field is always sent.
        logEvent("webview_opened", hashMapOf(
            "user_id" to userId,
            "webview_name" to webViewName
        ))
    }

    fun logButtonClickedEvent(userId: String?, buttonName: String, from: String) {
        // The key is the literal "from", which holds the caller-supplied origin next to
        // button_name.
        logEvent("button_clicked", hashMapOf(
            "user_id" to userId,
            "button_name" to buttonName,
            "from" to from
        ))
    }

    /**
     * title defaults to null and is then dropped, so a default call sends at most user_id and
     * screen_name.
     */
    fun logScreenViewEvent(userId: String?, screenName: String, title: String? = null) {
        logEvent("screen_view", hashMapOf(
            "user_id" to userId,
            "screen_name" to screenName,
            "title" to title
        ))
    }

    // ----------------------- GIFT EVENTS -----------------------

    fun logSendGiftSuccessEvent(
        userId: String?,
        type: String,
        subscriptionPlan: String,
        quantity: Int,
        countryCode: String,
        receiverEmail: String?
    ) {
        // quantity is an Int and so is sent with putInt; receiver_email and user_id are left out
        // when null.
        logEvent("send_gift_success", hashMapOf(
            "user_id" to userId,
            "type" to type,
            "subscription_plan" to subscriptionPlan,
            "quantity" to quantity,
            "country_code" to countryCode,
            "receiver_email" to receiverEmail
        ))
    }

    fun logSendGiftFailureEvent(
        userId: String?,
        type: String,
        subscriptionPlan: String,
        quantity: Int,
        countryCode: String,
        receiverEmail: String?
    ) {
        // Same keys and value rules as the success event; only the event name differs.
        logEvent("send_gift_failure", hashMapOf(
            "user_id" to userId,
            "type" to type,
            "subscription_plan" to subscriptionPlan,
            "quantity" to quantity,
            "country_code" to countryCode,
            "receiver_email" to receiverEmail
        ))
    }

    // ----------------------- VIDEO ACTION EVENTS -----------------------

    fun logVideoPlayEvent(screenName: String, userId: String, time: Long, videoId: String, videoTitle: String) {
        // The explicit map type lets the Long time value sit alongside strings. The video id key
        // is built from screenName, so screenName "lesson" gives the key "lesson_id".
        val params = hashMapOf<String, Any?>(
            "user_id" to userId,
            "time" to time,
            "${screenName}_id" to videoId,
            "video_title" to videoTitle
        )
        // With screenName "lesson", the event name becomes "lesson_video_play", so each screen
        // produces its own set of event names.
        logEvent("${screenName}_video_play", params)
    }

    fun logVideoPauseEvent(screenName: String, userId: String, time: Long, videoId: String, videoTitle: String) {
        // Builds the same parameters as the play event; only the event-name suffix below differs.
        val params = hashMapOf<String, Any?>(
            "user_id" to userId,
            "time" to time,
            "${screenName}_id" to videoId,
            "video_title" to videoTitle
        )
        logEvent("${screenName}_video_pause", params)
    }

    fun logVideoCompleteEvent(screenName: String, userId: String, time: Long, videoId: String, videoTitle: String) {
        // Builds the same parameters as the play and pause events; only the suffix changes.
        val params = hashMapOf<String, Any?>(
            "user_id" to userId,
            "time" to time,
            "${screenName}_id" to videoId,
            "video_title" to videoTitle
        )
        logEvent("${screenName}_video_complete", params)
    }

    // ----------------------- CONTENT VIEW EVENTS -----------------------

    fun logTopicViewEvent(userId: String, topicId: String, topicName: String) {
        logEvent("topic_view", hashMapOf(
            "user_id" to userId,
            "topic_id" to topicId,
            "topic_name" to topicName
        ))
    }

    fun logCategoryViewEvent(userId: String, categoryId: String, categoryName: String) {
        logEvent("category_view", hashMapOf(
            "user_id" to userId,
            "category_id" to categoryId,
            "category_name" to categoryName
        ))
    }

    fun logSerieViewEvent(userId: String, serieId: String, serieName: String) {
        logEvent("serie_view", hashMapOf(
            "user_id" to userId,
            "serie_id" to serieId,
            "serie_name" to serieName
        ))
    }

    // ----------------------- DOWNLOAD EVENTS -----------------------

    fun logVideoDownloadAttemptEvent(userId: String, videoId: String, videoName: String, serieName: String, quality: String) {
        // All five arguments are non-null, so the download events always carry every key,
        // including quality.
        logEvent("video_download_attempt", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_name" to videoName,
            "serie_name" to serieName,
            "quality" to quality
        ))
    }

    fun logVideoDownloadSuccessEvent(userId: String, videoId: String, videoName: String, serieName: String, quality: String) {
        logEvent("video_download_success", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_name" to videoName,
            "serie_name" to serieName,
            "quality" to quality
        ))
    }

    fun logVideoDownloadFailureEvent(userId: String, videoId: String, videoName: String, serieName: String, quality: String) {
        logEvent("video_download_failure", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_name" to videoName,
            "serie_name" to serieName,
            "quality" to quality
        ))
    }

    /**
     * Unlike the video download events, serieName is nullable here, so serie_name is left out when
     * no series is given; there is also no quality key.
     */
    fun logAudioDownloadAttemptEvent(userId: String, videoId: String, videoName: String, serieName: String?) {
        logEvent("audio_download_attempt", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_name" to videoName,
            "serie_name" to serieName
        ))
    }

    fun logAudioDownloadSuccessEvent(userId: String, videoId: String, videoName: String, serieName: String?) {
        logEvent("audio_download_success", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_name" to videoName,
            "serie_name" to serieName
        ))
    }

    fun logAudioDownloadFailureEvent(userId: String, videoId: String, videoName: String, serieName: String?) {
        logEvent("audio_download_failure", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_name" to videoName,
            "serie_name" to serieName
        ))
    }

    // ----------------------- VIDEO STATE EVENTS -----------------------

    fun logVideoStateEvent(
        state: String,
        userId: String,
        videoId: String? = null,
        playlistId: String? = null,
        videoTitle: String,
        videoDuration: Long,
        videoPosition: Long,
        quality: String? = null,
        captions: String? = null,
        muted: Boolean? = null,
        fullScreen: Boolean? = null,
        type: String? = null
    ) {
        // The map is filled step by step so that one key can be added only under a condition.
        val params = mutableMapOf<String, Any?>()
        params["user_id"] = userId
        params["video_id"] = videoId
        // playlist_id is added only when it is non-null. The other nullable values are stored as
        // null, but logEvent drops them, so for example muted = null leaves no muted key in the
        // bundle.
        if (playlistId != null) {
            params["playlist_id"] = playlistId
        }
        params["video_title"] = videoTitle
        params["video_duration"] = videoDuration
        params["video_position"] = videoPosition
        params["quality"] = quality
        params["captions"] = captions
        params["muted"] = muted
        params["full_screen"] = fullScreen
        params["type"] = type

        // The event name comes from state, so state "pause" is sent as "video_pause".
        logEvent("video_$state", params)
    }


    // ----------------------- BOOKMARKS/PLAYLISTS EVENTS -----------------------

    fun logBookmarkVideoEvent(userId: String, videoId: String, videoTitle: String) {
        // All three arguments are non-null, so every key is always sent.
        logEvent("bookmark_video", hashMapOf(
            "user_id" to userId,
            "video_id" to videoId,
            "video_title" to videoTitle
        ))
    }

    fun logDocumentVideoClickEvent(userId: String, documentId: String, documentTitle: String, videoId: String, videoTitle: String) {
        // Both the document and the video identifiers are sent in one event, each with its own id
        // and title keys.
        logEvent("document_video_click", hashMapOf(
            "user_id" to userId,
            "document_id" to documentId,
            "document_title" to documentTitle,
            "video_id" to videoId,
            "video_title" to videoTitle
        ))
    }

    fun logPlaylistCreateEvent(userId: String, playlistId: String, playlistTitle: String) {
        // The create and select playlist events share the same three keys and differ only in event
        // name.
        logEvent("playlist_create", hashMapOf(
            "user_id" to userId,
            "playlist_id" to playlistId,
            "playlist_title" to playlistTitle
        ))
    }

    fun logPlaylistSelectEvent(userId: String, playlistId: String, playlistTitle: String) {
        logEvent("playlist_select", hashMapOf(
            "user_id" to userId,
            "playlist_id" to playlistId,
            "playlist_title" to playlistTitle
        ))
    }

    // ----------------------- USER PROFILE AND SETTINGS EVENTS -----------------------

    fun logUserProfileUpdateEvent(userId: String) {
        // Carries only user_id and no details of what changed.
        logEvent("user_profile_update", hashMapOf(
            "user_id" to userId
        ))
    }

    fun logUserSettingsEvent(userId: String, settingName: String, settingValue: String) {
        // settingValue is sent as a string, so numeric or boolean settings must be converted by
        // the caller before this call.
        logEvent("user_settings", hashMapOf(
            "user_id" to userId,
            "setting_name" to settingName,
            "setting_value" to settingValue
        ))
    }

    // ----------------------- LIVESTREAM STATE EVENTS -----------------------

    fun logLivestreamStateEvent(userId: String, livestreamId: String, state: String) {
        // The event name is formed from state, so "start" gives "livestream_start"; the parameters
        // are the same for every state.
        logEvent("livestream_$state", hashMapOf(
            "user_id" to userId,
            "livestream_id" to livestreamId
        ))
    }

    // ----------------------- DEVICE INFO EVENTS -----------------------

    fun logDeviceInfoEvent(userId: String, osVersion: String, osName: String, deviceType: String, deviceModel: String, platform: String, userAgent: String) {
        // All seven arguments are non-null strings, so every device field is always present in the
        // bundle.
        logEvent("device_info", hashMapOf(
            "user_id" to userId,
            "os_version" to osVersion,
            "os_name" to osName,
            "device_type" to deviceType,
            "device_model" to deviceModel,
            "platform" to platform,
            "user_agent" to userAgent
        ))
    }
}
