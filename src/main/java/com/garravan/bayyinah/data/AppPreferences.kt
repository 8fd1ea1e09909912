/*
 * Persists the signed-in user's profile, subscription flags, playback and display settings in one
 * private SharedPreferences file, with each property reading and writing its own key and falling
 * back to its own default. setUserPrefs spreads a sign-in response across those keys, and
 * setUserSettingsPrefs turns server settings into "ON"/"OFF" strings and a night-mode int.
 * migrateUserData gathers the keys back into one SignInDataResponse, which it stores as JSON under
 * userData. The password is kept only as a salted PBKDF2 hash, and isPassword checks typed text
 * against it. Every write goes through apply, so each setter commits on its own and
 * asynchronously.
 */
package com.garravan.bayyinah.data

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.garravan.bayyinah.adapters.settings.DownloadsDeleteState
import com.garravan.bayyinah.model.current_user.PlanData
import com.garravan.bayyinah.model.current_user.SubscriptionData
import com.garravan.bayyinah.model.settings.SettingsDataResponse
import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse
import com.garravan.bayyinah.model.sign_in.SignInCountryDetailsResponse
import com.garravan.bayyinah.model.sign_in.SignInDataResponse
import com.garravan.bayyinah.model.sign_in.SignInUserResponse

import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.inject.Inject

/**
 * Uses the Context only to open the preferences file by name. All state lives in that file, so
 * instances built with the same name and context share the same stored values.
 */
class AppPreferences @Inject constructor(context: Context) {
    val PREFS_FILENAME = "com.garravan.bayyinah"

    /**
     * Each string below is the stored key for one entry. Renaming a string strands any value
     * already saved under the old key, because the getters will no longer find it.
     */
    val TOKEN = "token"
    val FULL_NAME = "full_name"
    val FIRST_NAME = "first_name"
    val LAST_NAME = "last_name"
    val SUBSC_TYPE = "subsc_type"
    val EMAIL = "email"
    val PASSWORD = "password"
    /**
     * The presence of this key is what marks the PASSWORD entry as already hashed. The init block
     * checks it to decide whether a stored value still needs hashing.
     */
    val PASSWORD_SALT = "password_salt"
    val ADDRESS = "address"
    val COUNTRY = "country"
    val STATE = "state"
    val POST_CODE = "post_code"
    val BIRTHDAY = "birthday"
    val OPEN_DOWNLOADS = "open_downloads"
    val HIDE_DIALOG = "hide_dialog"
    val ALLOW_NOTIFICATIONS = "allow_notifications"
    val APPEARANCE_MODE = "appearance_mode"
    val MUTE_MODE = "mute_mode"
    val MUTE_MODE_INTRO = "mute_mode_intro"
    val AUTOPLAY_STATE = "autoplay_state"
    val AUTOPLAY_INTRO_STATE = "autoplay_intro_state"
    val PAYPAL_TOKEN = "paypal_token"
    val PLAN_ID = "plan_id"
    val IS_SUBSCRIBED = "is_subscribed"
    val IS_ENROLLED = "is_enrolled"
    val IS_AUDIO_ON_BACKGROUND = "is_audio_on_background"
    val SUBSCRIPTION_TYPE = "subscription_type"
    val NEXT_PAYMENT_AT = "next_payment_at"
    val IS_SUBSCRIPTION_CANCELED = "is_subscription_canceled"
    val SUBSCRIPTION_ID = "subscription_id"
    val COUNTRY_ID = "country_id"
    val IS_GIFT_COUNTRY = "is_gift_country"
    val IS_GIFT_EMAIL = "is_gift_email"
    val GIFTED_EMAIL = "gifted_email"
    val IS_GIFT_DREAM = "is_gift_dream"
    val IS_FROM_SIGN_IN = "is_from_sign_in"
    val IS_CHANGE_INFO_PAYPAL = "is_change_info_paypal"
    val ALLOW_VIDEO_POPUP = "allow_video_popup"
    val IS_SOCIAL_LOGIN = "is_social_login"
    val ROLES = "roles"
    val USER_ID = "user_id"
    val BULK_ARR_JSON = "bulk_arr_json"
    val SUBSCRIPTION_INVITATION = "subscription_invitation"
    val SHARED_SUBSCRIPTION_ID = "shared_subscription_id"
    val OPENED_FROM_NO_SUBSC = "opened_from_no_subsc"
    val DOWNLOAD_DELETE_STATE = "download_delete_state"
    val USER_PERMISSIONS = "user_permissions"
    val SET_TIMEZONE_STATE = "set_timezone_state"
    val SET_TIMEZONE = "set_timezone"

    val SET_SUBSCRIPTION_ACTIVE = "set_subscription_active"
    private val USER_DATA = "prefs_user_data"

    /**
     * Declared above the init block on purpose. Kotlin runs property initializers and init blocks
     * in declaration order, so moving init higher would read this before it is assigned.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    init {
        // Earlier versions stored the password itself, with no salt; it is replaced by its hash.
        if (!sharedPreferences.contains(PASSWORD_SALT)) sharedPreferences.getString(PASSWORD, null)?.let { password = it }
    }

    /**
     * A JSON snapshot of the whole sign-in response, kept apart from the individual keys. Setting
     * it does not update those keys, and changing them does not update it, unless migrateUserData
     * is called.
     */
    var userData: SignInDataResponse?
        get() {
            val json = sharedPreferences.getString(USER_DATA, null)
            return try {
                // When the key is absent, json is null and Gson is never called, so the getter
                // returns null.
                json?.let { Gson().fromJson(json, SignInDataResponse::class.java) }
            } catch (e: JsonSyntaxException) {
                // Malformed stored data is treated as absent
                null
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            sharedPreferences.edit().putString(USER_DATA, json).apply()
        }

    /**
     * The same pattern repeats below. For String entries, putString with null removes the key, so
     * the next read returns the getter's default instead of a stored value.
     */
    var token: String?
        get() = sharedPreferences.getString(TOKEN, null)
        set(value) = sharedPreferences.edit().putString(TOKEN, value).apply()

    var fullName: String?
        get() = sharedPreferences.getString(FULL_NAME, null)
        set(value) = sharedPreferences.edit().putString(FULL_NAME, value).apply()

    var firstName: String?
        get() = sharedPreferences.getString(FIRST_NAME, null)
        set(value) = sharedPreferences.edit().putString(FIRST_NAME, value).apply()

    var lastName: String?
        get() = sharedPreferences.getString(LAST_NAME, null)
        set(value) = sharedPreferences.edit().putString(LAST_NAME, value).apply()

    var subscType: String?
        get() = sharedPreferences.getString(SUBSC_TYPE, null)
        set(value) = sharedPreferences.edit().putString(SUBSC_TYPE, value).apply()

    var email: String?
        get() = sharedPreferences.getString(EMAIL, null)
        set(value) = sharedPreferences.edit().putString(EMAIL, value).apply()

    /**
     * Stores a salted PBKDF2 hash of the password given, never the password itself, and reads back
     * that hash; isPassword tells whether a typed password is the stored one.
     */
    var password: String?
        get() = sharedPreferences.getString(PASSWORD, null)
        set(value) {
            // Produces 16 random bytes, each formatted as two lowercase hex digits, giving 32
            // characters. A byte of 10 prints as 0a, and a byte of -1 prints as ff.
            val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
            // The salt and the hash go in one edit, so they change together. Because a new salt is
            // drawn on every set, storing the same password twice yields different hashes. A null
            // value still writes a salt but removes the hash.
            sharedPreferences.edit().putString(PASSWORD_SALT, salt)
                .putString(PASSWORD, value?.let { hashPassword(it, salt) }).apply()
        }

    fun isPassword(typed: String): Boolean {
        // With no salt stored (never set, or cleared by deletePrefs), this returns false without
        // hashing anything.
        val salt = sharedPreferences.getString(PASSWORD_SALT, null) ?: return false
        // Re-hashes the typed text with the stored salt and compares hex strings. A stored null
        // hash never equals a computed one, so that case gives false.
        return password == hashPassword(typed, salt)
    }

    /**
     * Runs PBKDF2 with HMAC-SHA1 for 100,000 iterations and a 256-bit output, which is 32 bytes
     * and therefore 64 hex characters. The salt bytes are the UTF-8 characters of the hex string,
     * 32 of them, not the decoded random bytes.
     */
    private fun hashPassword(password: String, salt: String): String =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt.toByteArray(), 100_000, 256))
            .encoded.joinToString("") { "%02x".format(it) }

    var address: String?
        get() = sharedPreferences.getString(ADDRESS, null)
        set(value) = sharedPreferences.edit().putString(ADDRESS, value).apply()

    var country: String?
        get() = sharedPreferences.getString(COUNTRY, null)
        set(value) = sharedPreferences.edit().putString(COUNTRY, value).apply()

    var state: String?
        get() = sharedPreferences.getString(STATE, null)
        set(value) = sharedPreferences.edit().putString(STATE, value).apply()

    var postcode: String?
        get() = sharedPreferences.getString(POST_CODE, null)
        set(value) = sharedPreferences.edit().putString(POST_CODE, value).apply()

    var birthday: String?
        get() = sharedPreferences.getString(BIRTHDAY, null)
        set(value) = sharedPreferences.edit().putString(BIRTHDAY, value).apply()

    var openDownload: Boolean
        get() = sharedPreferences.getBoolean(OPEN_DOWNLOADS, false)
        set(value) = sharedPreferences.edit().putBoolean(OPEN_DOWNLOADS, value).apply()

    var hideDialog: Boolean
        get() = sharedPreferences.getBoolean(HIDE_DIALOG, false)
        set(value) = sharedPreferences.edit().putBoolean(HIDE_DIALOG, value).apply()

    var allowNotifications: String?
        get() = sharedPreferences.getString(ALLOW_NOTIFICATIONS, null)
        set(value) = sharedPreferences.edit().putString(ALLOW_NOTIFICATIONS, value).apply()

    var setTimeZoneState: String?
        get() = sharedPreferences.getString(SET_TIMEZONE_STATE, null)
        set(value) = sharedPreferences.edit().putString(SET_TIMEZONE_STATE, value).apply()

    var setTimeZone: String?
        get() = sharedPreferences.getString(SET_TIMEZONE, null)
        set(value) = sharedPreferences.edit().putString(SET_TIMEZONE, value).apply()

    /**
     * Stores an AppCompatDelegate night-mode constant rather than an enum ordinal. When the key is
     * absent, it falls back to the follow-system mode.
     */
    var appearanceMode: Int
        get() = sharedPreferences.getInt(APPEARANCE_MODE, NightMode.SYSTEM.value)
        set(value) = sharedPreferences.edit().putInt(APPEARANCE_MODE, value).apply()

    var muteMode: String?
        get() = sharedPreferences.getString(MUTE_MODE, null)
        set(value) = sharedPreferences.edit().putString(MUTE_MODE, value).apply()

    /**
     * Unlike muteMode, this reads "ON" when nothing has been stored yet.
     */
    var muteModeIntros: String?
        get() = sharedPreferences.getString(MUTE_MODE_INTRO, "ON")
        set(value) = sharedPreferences.edit().putString(MUTE_MODE_INTRO, value).apply()

    var autoplayState: String?
        get() = sharedPreferences.getString(AUTOPLAY_STATE, null)
        set(value) = sharedPreferences.edit().putString(AUTOPLAY_STATE, value).apply()

    /**
     * Defaults to true when the key is absent, whereas the other Boolean flags here default to
     * false.
     */
    var autoplayIntroState: Boolean
        get() = sharedPreferences.getBoolean(AUTOPLAY_INTRO_STATE, true)
        set(value) = sharedPreferences.edit().putBoolean(AUTOPLAY_INTRO_STATE, value).apply()

    var allowVideoPopup: String?
        get() = sharedPreferences.getString(ALLOW_VIDEO_POPUP, null)
        set(value) = sharedPreferences.edit().putString(ALLOW_VIDEO_POPUP, value).apply()

    var paypalToken: String?
        get() = sharedPreferences.getString(PAYPAL_TOKEN, null)
        set(value) = sharedPreferences.edit().putString(PAYPAL_TOKEN, value).apply()

    /**
     * -1 stands for "not stored", the same convention used by countryId, userId and
     * sharedSubscriptionId.
     */
    var planId: Int
        get() = sharedPreferences.getInt(PLAN_ID, -1)
        set(value) = sharedPreferences.edit().putInt(PLAN_ID, value).apply()

    var isSubscribed: Boolean
        get() = sharedPreferences.getBoolean(IS_SUBSCRIBED, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_SUBSCRIBED, value).apply()

    var isSubscriptionActive: Boolean
        get() = sharedPreferences.getBoolean(SET_SUBSCRIPTION_ACTIVE, false)
        set(value) = sharedPreferences.edit().putBoolean(SET_SUBSCRIPTION_ACTIVE, value).apply()

    var isEnrolled: Boolean
        get() = sharedPreferences.getBoolean(IS_ENROLLED, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_ENROLLED, value).apply()

    var isAudioOnBackground: Boolean
        get() = sharedPreferences.getBoolean(IS_AUDIO_ON_BACKGROUND, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_AUDIO_ON_BACKGROUND, value).apply()

    var subscription_type: String?
        get() = sharedPreferences.getString(SUBSCRIPTION_TYPE, null)
        set(value) = sharedPreferences.edit().putString(SUBSCRIPTION_TYPE, value).apply()

    var next_payment_at: String?
        get() = sharedPreferences.getString(NEXT_PAYMENT_AT, null)
        set(value) = sharedPreferences.edit().putString(NEXT_PAYMENT_AT, value).apply()

    /**
     * Declared nullable, but the getter always yields true or false, and setting null stores
     * false.
     */
    var isSubscriptionCanceled: Boolean?
        get() = sharedPreferences.getBoolean(IS_SUBSCRIPTION_CANCELED, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_SUBSCRIPTION_CANCELED, value == true)
            .apply()

    var subscription_id: String?
        get() = sharedPreferences.getString(SUBSCRIPTION_ID, null)
        set(value) = sharedPreferences.edit().putString(SUBSCRIPTION_ID, value).apply()

    var countryId: Int
        get() = sharedPreferences.getInt(COUNTRY_ID, -1)
        set(value) = sharedPreferences.edit().putInt(COUNTRY_ID, value).apply()

    var isGiftCountry: Boolean
        get() = sharedPreferences.getBoolean(IS_GIFT_COUNTRY, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_GIFT_COUNTRY, value).apply()

    var isGiftEmail: Boolean
        get() = sharedPreferences.getBoolean(IS_GIFT_EMAIL, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_GIFT_EMAIL, value).apply()

    var giftedEmail: String?
        get() = sharedPreferences.getString(GIFTED_EMAIL, null)
        set(value) = sharedPreferences.edit().putString(GIFTED_EMAIL, value).apply()

    var isGiftDream: Boolean
        get() = sharedPreferences.getBoolean(IS_GIFT_DREAM, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_GIFT_DREAM, value).apply()

    var isFromSignIn: Boolean
        get() = sharedPreferences.getBoolean(IS_FROM_SIGN_IN, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_FROM_SIGN_IN, value).apply()

    var isChangeInfoPaypal: Boolean
        get() = sharedPreferences.getBoolean(IS_CHANGE_INFO_PAYPAL, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_CHANGE_INFO_PAYPAL, value).apply()

    var isSocialLogin: Boolean
        get() = sharedPreferences.getBoolean(IS_SOCIAL_LOGIN, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_SOCIAL_LOGIN, value).apply()

    var roles: String?
        get() = sharedPreferences.getString(ROLES, null)
        set(value) = sharedPreferences.edit().putString(ROLES, value).apply()

    var userId: Int
        get() = sharedPreferences.getInt(USER_ID, -1)
        set(value) = sharedPreferences.edit().putInt(USER_ID, value).apply()

    var bulkGiftJson: String?
        get() = sharedPreferences.getString(BULK_ARR_JSON, null)
        set(value) = sharedPreferences.edit().putString(BULK_ARR_JSON, value).apply()

    var subscriptionInvitation: Boolean
        get() = sharedPreferences.getBoolean(SUBSCRIPTION_INVITATION, false)
        set(value) = sharedPreferences.edit().putBoolean(SUBSCRIPTION_INVITATION, value).apply()

    var sharedSubscriptionId: Int
        get() = sharedPreferences.getInt(SHARED_SUBSCRIPTION_ID, -1)
        set(value) = sharedPreferences.edit().putInt(SHARED_SUBSCRIPTION_ID, value).apply()

    var openedFromNoSubsc: Boolean
        get() = sharedPreferences.getBoolean(OPENED_FROM_NO_SUBSC, false)
        set(value) = sharedPreferences.edit().putBoolean(OPENED_FROM_NO_SUBSC, value).apply()

    /**
     * Reads as the uniqueName of DownloadsDeleteState.NEVER until a value is written.
     */
    var downloadDeleteSettings: String?
        get() = sharedPreferences.getString(
            DOWNLOAD_DELETE_STATE,
            DownloadsDeleteState.NEVER.uniqueName
        )
        set(value) = sharedPreferences.edit().putString(DOWNLOAD_DELETE_STATE, value).apply()

    /**
     * Kept as a JSON array string, for example ["a","b"]. When nothing can be parsed, the elvis
     * supplies an empty list.
     */
    var userPermissions: List<String>
        get() = Gson().fromJson<List<String>>(
            sharedPreferences.getString(USER_PERMISSIONS, null),
            object : TypeToken<List<String>>() {}.type
        ) ?: emptyList()
        set(value) = sharedPreferences.edit().putString(USER_PERMISSIONS, Gson().toJson(value))
            .apply()

    /**
     * Removes every key, including the salt, the hash and userData. Afterwards each getter returns
     * its default and isPassword returns false until a new password is set.
     */
    fun deletePrefs() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * A null response clears most entries: the token, roles, names, email, address, timezone,
     * postcode and birthday become null, userId becomes -1, and the flags become false. Country,
     * state and sharedSubscriptionId are written only when present, so they keep their old values.
     */
    fun setUserPrefs(signInDataResponse: SignInDataResponse?) {
        token = signInDataResponse?.token
        // The stored password hash is left as it is, so sign-in keeps whatever value was already
        // stored.
        roles = signInDataResponse?.user?.roles
        userId = signInDataResponse?.user?.id ?: -1
        // The == true comparison turns a null anywhere in the chain into false. An empty provider
        // list also gives false.
        isSocialLogin = signInDataResponse?.user?.social_providers?.isNotEmpty() == true
        subscriptionInvitation = signInDataResponse?.user?.shared_subscription != null
        fullName = signInDataResponse?.user?.full_name
        firstName = signInDataResponse?.user?.first_name
        lastName = signInDataResponse?.user?.last_name
        email = signInDataResponse?.user?.email
        address = signInDataResponse?.user?.address
        // Only the presence of the country object is checked. A country whose name is null still
        // removes the stored name.
        if (signInDataResponse?.user?.country != null) country =
            signInDataResponse.user?.country?.name
        signInDataResponse?.user?.state?.let { state = it }
        setTimeZone = signInDataResponse?.user?.timezone
        postcode = signInDataResponse?.user?.post_code
        birthday = signInDataResponse?.user?.birthday
        signInDataResponse?.user?.shared_subscription?.id?.let { sharedSubscriptionId = it }
        // Replaces the stored permissions outright. A response without permissions stores an empty
        // array, not nothing.
        userPermissions = signInDataResponse?.user?.permissions ?: emptyList()
    }

    /**
     * Any Boolean that is false or null becomes "OFF". For the theme, "dark" maps to DARK and
     * stores MODE_NIGHT_YES, while a missing theme falls back to "system".
     */
    fun setUserSettingsPrefs(settings: SettingsDataResponse) {
        allowNotifications = if (settings.allow_notification == true) "ON" else "OFF"
        appearanceMode = NightMode.fromValue(settings.theme ?: "system").value
        muteMode = if (settings.mute_mode == true) "ON" else "OFF"
        autoplayState = if (settings.autoplay == true) "ON" else "OFF"
        allowVideoPopup = if (settings.allow_video_popup == true) "ON" else "OFF"
    }


    /**
     * Rebuilds one SignInDataResponse from the individual keys and overwrites userData with it,
     * leaving those keys in place. Sentinels are copied as they are, so with nothing stored the
     * shared_subscription object still exists with id -1 rather than being null.
     */
    fun migrateUserData() {
        val signInDataResponse = SignInDataResponse().apply {
            token = this@AppPreferences.token
            user = SignInUserResponse().apply {
                full_name = fullName
                first_name = firstName
                last_name = lastName
                email = this@AppPreferences.email
                birthday = this@AppPreferences.birthday
                address = this@AppPreferences.address
                country = SignInCountryDetailsResponse().apply {
                    id = countryId
                    name = this@AppPreferences.country
                }
                state = this@AppPreferences.state
                post_code = postcode
                timezone = setTimeZone
                roles = this@AppPreferences.roles
                this.subscribed = isSubscribed
                permissions = userPermissions
                shared_subscription = GetSharedSubscriptionDataResponse().apply {
                    id = sharedSubscriptionId
                }
                subscription = SubscriptionData(-1).apply {
                    subscription_id = this@AppPreferences.subscription_id
                    active = isSubscriptionActive
                    subscription_type = this@AppPreferences.subscription_type
                    subscription_canceled = isSubscriptionCanceled
                    plan = PlanData().apply {
                        id = planId
                    }
                }
            }

        }
        userData = signInDataResponse
    }

    /**
     * Serialises any value to JSON with Gson and stores it under the key, applied asynchronously.
     */
    private fun <T> SharedPreferences.putParcelable(key: String, value: T?) {
        edit().putString(key, Gson().toJson(value)).apply()
    }

    /**
     * Returns default when the key is absent or its JSON is malformed.
     */
    private fun <T> SharedPreferences.getParcelable(key: String, default: T?): T? {
        val json = getString(key, null) ?: return default
        return try {
            Gson().fromJson(json, Any::class.java) as T
        } catch (e: JsonSyntaxException) {
            // Malformed stored data falls back to the default
            default
        }
    }

    /**
     * Pairs the theme names used by setUserSettingsPrefs with the AppCompatDelegate mode that
     * appearanceMode stores.
     */
    enum class NightMode(val value: Int) {
        SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
        DARK(AppCompatDelegate.MODE_NIGHT_YES);

        companion object {
            fun fromValue(value: Int): NightMode {
                // first throws NoSuchElementException when no constant matches. An int that is not
                // one of the three modes therefore fails here instead of falling back.
                return values().first { it.value == value }
            }

            /**
             * Matching is exact, so any other text, including "Dark" with a capital letter, gives
             * SYSTEM.
             */
            fun fromValue(value: String): NightMode = when (value) {
                "system" -> SYSTEM
                "light" -> LIGHT
                "dark" -> DARK
                else -> SYSTEM
            }
        }
    }

}
