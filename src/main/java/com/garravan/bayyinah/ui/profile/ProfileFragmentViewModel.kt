/*
 * Loads the signed-in user's profile, uploads a new avatar through AuthRepository, and turns
 * photos upright using their EXIF data. Both network methods build a bearer token from
 * AppPreferences, collect the repository's Result flow on ioDispatcher and switch to
 * mainDispatcher for each emission, because LiveData.value may only be set on the main thread.
 * Both calls share loading: Loading sets it true, and Error or Success set it false. Both also
 * write the avatar URL into imagePath. getCurrentUser also copies many profile and subscription
 * fields into AppPreferences.
 */
package com.garravan.bayyinah.ui.profile

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.NotifyProfilePictureChangedEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.current_user.GetProfileDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus

/**
 * ioDispatcher runs the flow collection and mainDispatcher runs every LiveData write and event
 * post, so both must be supplied by the injector.
 */
class ProfileFragmentViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * The two network calls share this flag, so if they overlap, whichever emits last decides the
     * value.
     */
    var loading = MutableLiveData<Boolean>()
    /**
     * Only changes when a response carries a non-null avatar, so a missing avatar keeps the
     * previous path.
     */
    var imagePath = MutableLiveData<String>()
    /**
     * Becomes null when a successful profile response has no data body.
     */
    private val _currentUser = MutableLiveData<GetProfileDataResponse?>()
    val currentUser: LiveData<GetProfileDataResponse?> = _currentUser

    fun updateUserProfileImage(image: MultipartBody.Part) {
        // The token is read once per call, so a later change to the stored token does not affect a
        // request already started.
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.updateProfileImage(token, image)
                .collect {
                    // Collection suspends until this main-thread block returns, so emissions are
                    // handled one at a time and in order.
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }

                            is Result.Loading -> {
                                loading.value = true
                            }

                            is Result.Success -> {
                                loading.value = false
                                // The toast and the change event are posted even when the response
                                // has no avatar.
                                EventBus.getDefault().post(
                                    ShowToastEvent(
                                        App.instance.getString(R.string.image_uploaded_text)
                                    )
                                )
                                it.data?.data?.avatar?.let { path -> imagePath.value = path }
                                EventBus.getDefault().post(NotifyProfilePictureChangedEvent())
                            }
                        }
                    }
                }
        }
    }

    fun getCurrentUser() {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            authRepository.getCurrentUser(token)
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }

                            is Result.Loading -> {
                                loading.value = true
                            }

                            is Result.Success -> {
                                loading.value = false
                                // When this is null, the preferences below are left untouched.
                                val user = it.data?.data
                                _currentUser.value = user
                                user?.let {
                                    if (it.avatar != null) {
                                        imagePath.value = it.avatar!!
                                    }
                                    appPreferences.fullName = it.full_name
                                    appPreferences.firstName = it.first_name
                                    appPreferences.lastName = it.last_name
                                    appPreferences.email = it.email
                                    appPreferences.birthday = it.birthday
                                    appPreferences.address = it.address
                                    appPreferences.country = it.country?.name
                                    // Missing permissions are stored as an empty list, and a
                                    // missing id is stored as -1 in userId below.
                                    appPreferences.userPermissions = it.permissions ?: emptyList()
                                    // state is only written when present, while postcode, email
                                    // and the other fields above are overwritten even with null.
                                    if (it.state != null) {
                                        appPreferences.state = it.state!!
                                    }
                                    appPreferences.postcode = it.post_code
                                    appPreferences.roles = it.roles
                                    appPreferences.userId = it.id ?: -1
                                    // subscriptionInvitation is true whenever shared_subscription
                                    // exists, whatever it holds; isSubscribed is false for both
                                    // null and false.
                                    appPreferences.subscriptionInvitation = it.shared_subscription != null
                                    appPreferences.isSubscribed = it.subscribed == true
                                    // If the plan or its fields are missing, planId and subscType
                                    // keep whatever an earlier call stored.
                                    if (it.subscription != null && it.subscription?.plan != null) {
                                        it.subscription?.plan?.id?.let {
                                            appPreferences.planId = it
                                        }
                                        it.subscription?.plan?.description?.let {
                                            appPreferences.subscType = it
                                        }
                                    }
                                    // Each subscription field is written only when present, so
                                    // absent values leave the earlier stored values in place.
                                    it.subscription?.let { sub ->
                                        sub.next_payment_at?.let {
                                            appPreferences.next_payment_at = it
                                        }
                                        sub.subscription_canceled?.let {
                                            appPreferences.isSubscriptionCanceled = it
                                        }
                                        sub.subscription_id?.let {
                                            appPreferences.subscription_id = it
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Reads the orientation tag from the file; for example ORIENTATION_ROTATE_90 gives rotate 90
     * and a new rotated bitmap. Normal, undefined and mirrored orientations map to 0, and the
     * input bitmap is returned as is. ExifInterface throws IOException when the file cannot be
     * read.
     */
    fun getRotateImage(photoPath: String, bitmap: Bitmap): Bitmap {
        var rotatedBitmap = bitmap
        val exif = ExifInterface(photoPath)
        val rotate = when (exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        // Skipping a 0° rotation avoids making a copy of the bitmap when no change is needed.
        if (rotate != 0) {
            rotatedBitmap = TransformationUtils.rotateImage(bitmap, rotate)
        }
        return rotatedBitmap
    }

}
