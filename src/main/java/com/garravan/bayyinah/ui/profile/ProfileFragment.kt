/*
 * Shows a profile screen with three tabs in a child fragment container and lets the user pick a
 * new avatar and upload it. onCreateView and onViewCreated bind the view model, hide tabs based on
 * two preference flags, open the user-profile tab, and start observing loading, image path and
 * current-user LiveData. Tapping the avatar checks permissions and starts ImagePicker.
 * onActivityResult then decodes the picked file, resizes and rotates it, writes it as a PNG to the
 * cache directory, and hands a multipart "avatar" part to the view model. resizedBitmap must be
 * set before convertBitmapToFile runs, and that call fills resizedFile for the upload. onResume
 * shows the stored name and asks the view model for the current user again.
 */
package com.garravan.bayyinah.ui.profile

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.model.Image
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ProfileFragmentBinding
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.model.current_user.GetProfileDataResponse
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionFragment
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipFragment
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragment
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.utils.showImage

import dagger.hilt.android.AndroidEntryPoint

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that permission results forwarded in
 * onRequestPermissionsResult reach onPermissionsGranted or onPermissionsDenied.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(),
    EasyPermissions.PermissionCallbacks {

    /**
     * viewModels() scopes the instance to this fragment, and onCreateView puts the same instance
     * on binding.viewModel, which the rest of the class reads.
     */
    private val viewModel: ProfileFragmentViewModel by viewModels()
    lateinit var binding: ProfileFragmentBinding
    /**
     * Assigned in onViewCreated and again on each image path; onActivityResult reads its drawable,
     * so it must be initialised before a picker result arrives.
     */
    lateinit var ivProfile: CircleImageView
    /**
     * Last image returned by ImagePicker, or null if the result held none.
     */
    var image: Image? = null
    /**
     * Set in onActivityResult before convertBitmapToFile reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resizedBitmap: Bitmap
    /**
     * Holds the latest currentUser emission.
     */
    var currentUser: GetProfileDataResponse? = null
    /**
     * Written by convertBitmapToFile and then read to build the upload request body.
     */
    lateinit var resizedFile: File

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        binding.viewModel = viewModel
        // With a subscription invitation, the shared-subscription tab and its indicator are
        // removed from layout and the row's weightSum drops to 1.
        if (binding.viewModel!!.appPreferences.subscriptionInvitation) {
            binding.vSharedSubscription.visibility = View.GONE
            binding.tvSharedSubscription.visibility = View.GONE
            binding.llOptionsHolder.weightSum = 1f
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user-profile tab opens first every time the view is created, replacing whatever the
        // container held.
        openFragment(UserProfileFragment())
        ivProfile = binding.circleIvProfile
        // In this mode both other tabs disappear and the user-profile tab gets weight 1.0 against
        // weightSum 1, so it fills the row; avatar taps are also ignored in this mode.
        if (binding.viewModel!!.appPreferences.openedFromNoSubsc) {
            binding.vSharedSubscription.visibility = View.GONE
            binding.tvSharedSubscription.visibility = View.GONE
            binding.vSponsorshipHistory.visibility = View.GONE
            binding.tvSponsorshipHistory.visibility = View.GONE
            binding.llOptionsHolder.weightSum = 1f
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
            )
            binding.tvUserProfile.layoutParams = params
        }
        // Observers use viewLifecycleOwner, which only exists once onCreateView has returned, so
        // they are registered here.
        observeViewModel()
        onClicks()
    }

    /**
     * replace removes any fragment in the holder; commit is asynchronous, so findFragmentById can
     * still return the old fragment until the transaction runs.
     */
    private fun openFragment(fragment: Fragment) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.rl_profile_fragment_holder, fragment)
        ft.commit()
    }

    fun observeViewModel() {
        // Null emissions are ignored; true shows the loader overlay, false hides it.
        binding.viewModel!!.loading.observe(viewLifecycleOwner) { aBoolean ->
            aBoolean?.let {
                if (aBoolean) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }
        // The image progress bar is made visible on every emission; a null path triggers no load.
        binding.viewModel!!.imagePath.observe(viewLifecycleOwner) { s: String? ->
            binding.pbImageLoader.visibility = View.VISIBLE
            s?.let {
                ivProfile = binding.circleIvProfile
                // requireContext throws when the fragment is detached, so the load runs only while
                // a context exists.
                if (context != null) {
                    showImage(requireContext(), s, ivProfile, binding.pbImageLoader)
                }
            }
        }
        // The as? cast yields null when another tab is showing, so customizeTextInput only runs on
        // the user-profile tab.
        binding.viewModel!!.currentUser.observe(viewLifecycleOwner) { getProfileDataResponse: GetProfileDataResponse? ->
            currentUser = getProfileDataResponse
            // The shown profile tab re-reads the preferences the view model writes just after this.
            binding.root.post { (childFragmentManager.findFragmentById(R.id.rl_profile_fragment_holder) as? UserProfileFragment)?.customizeTextInput() }
        }
    }

    fun onClicks() {
        // A click on the tab already in the holder does nothing; otherwise a fresh fragment
        // replaces it and changeUIOfTabs restyles using the same string keys its when matches.
        binding.tvUserProfile.setOnClickListener {
            if (childFragmentManager.findFragmentById(R.id.rl_profile_fragment_holder) is UserProfileFragment) {
                return@setOnClickListener
            }
            openFragment(UserProfileFragment())
            changeUIOfTabs("user profile")
        }
        binding.tvSharedSubscription.setOnClickListener {
            if (childFragmentManager.findFragmentById(R.id.rl_profile_fragment_holder) is SharedSubscriptionFragment) { //there is method to check which fragment is being displayed
                return@setOnClickListener
            }
            openFragment(SharedSubscriptionFragment())
            changeUIOfTabs("shared subscription")
        }
        binding.tvSponsorshipHistory.setOnClickListener {
            if (childFragmentManager.findFragmentById(R.id.rl_profile_fragment_holder) is SponsorshipFragment) { //there is method to check which fragment is being displayed
                return@setOnClickListener
            }
            openFragment(SponsorshipFragment())
            changeUIOfTabs("sponsorship history")
        }
        // Avatar changes are blocked when openedFromNoSubsc is set.
        binding.circleIvProfile.setOnClickListener {
            if (!(binding.viewModel!!.appPreferences.openedFromNoSubsc)) checkPermissions()
        }
    }

    private fun checkPermissions() {
        // The list is the shared permissions() set plus CAMERA. If all are granted the picker
        // starts now; otherwise the request uses code 123, and a grant leads to
        // onPermissionsGranted, which starts the same picker.
        val perms = permissions() + Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            EventBus.getDefault().post(ShowToastEvent("Permissions granted!"))
            ImagePicker.create(this) // Activity or Fragment
                .single()
                .returnMode(ReturnMode.ALL)
                .start() // start image picker activity with request code
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.permission_camera_text),
                123, *perms
            )
        }
    }

    /**
     * Every indicator is first reset (INVISIBLE keeps its space), then only the clicked tab is
     * marked. An unknown key leaves all indicators hidden and text styles unchanged. Under a
     * subscription invitation the shared tab is forced GONE again on each switch.
     */
    private fun changeUIOfTabs(clickedTab: String) {
        binding.vUserProfile.visibility = View.INVISIBLE
        if (binding.viewModel!!.appPreferences.subscriptionInvitation) {
            binding.vSharedSubscription.visibility = View.GONE
            binding.tvSharedSubscription.visibility = View.GONE
            binding.llOptionsHolder.weightSum = 1f
        } else {
            binding.vSharedSubscription.visibility = View.INVISIBLE
        }
        binding.vSponsorshipHistory.visibility = View.INVISIBLE
        when (clickedTab) {
            "user profile" -> {
                binding.vUserProfile.visibility = View.VISIBLE
                binding.tvUserProfile.setTypeface(null, Typeface.BOLD)
                binding.tvUserProfile.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorDarkRedWhite)
                )
                binding.tvSharedSubscription.setTypeface(null, Typeface.NORMAL)
                binding.tvSharedSubscription.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextLabel)
                )
                binding.tvSponsorshipHistory.setTypeface(null, Typeface.NORMAL)
                binding.tvSponsorshipHistory.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextLabel)
                )
            }
            "shared subscription" -> {
                binding.vSharedSubscription.visibility = View.VISIBLE
                binding.tvSharedSubscription.setTypeface(null, Typeface.BOLD)
                binding.tvSharedSubscription.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorDarkRedWhite)
                )
                binding.tvUserProfile.setTypeface(null, Typeface.NORMAL)
                binding.tvUserProfile.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextLabel)
                )
                binding.tvSponsorshipHistory.setTypeface(null, Typeface.NORMAL)
                binding.tvSponsorshipHistory.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextLabel)
                )
            }
            "sponsorship history" -> {
                binding.vSponsorshipHistory.visibility = View.VISIBLE
                binding.tvSponsorshipHistory.setTypeface(null, Typeface.BOLD)
                binding.tvSponsorshipHistory.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorDarkRedWhite)
                )
                binding.tvUserProfile.setTypeface(null, Typeface.NORMAL)
                binding.tvUserProfile.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextLabel)
                )
                binding.tvSharedSubscription.setTypeface(null, Typeface.NORMAL)
                binding.tvSharedSubscription.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextLabel)
                )
            }
        }
    }

   /**
    * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging small images
    * too. For example, 4000x3000 has ratio 1.33 and becomes 1000x750, 3000x4000 becomes 750x1000,
    * and 500x400 becomes 1000x800.
    */
   fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * Writes resizedBitmap as a PNG to a new cache file whose name includes the current
     * milliseconds. I/O errors are only printed, and the file is still stored in resizedFile and
     * returned.
     */
    fun convertBitmapToFile(): File {
        //create a file to write bitmap data
        val file =  File(
            requireActivity().cacheDir,
            "bayyinah_images"+System.currentTimeMillis() + ".png"
        )
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
//Convert bitmap to byte array
        val resizedBitmap1 = resizedBitmap
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality argument of 0.
        resizedBitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos)
        val bitmapdata = bos.toByteArray()

//write the bytes in file
        try {
            val fos = FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        this.resizedFile=file
        return file
    }

    /**
     * Hands the result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The settings dialog appears only when a permission was permanently denied; an ordinary
     * denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        ImagePicker.create(this) // Activity or Fragment
            .single()
            .returnMode(ReturnMode.ALL)
            .start() // start image picker activity with request code
    }

    /**
     * Permissions are checked again before any result is handled. When they are missing, a long
     * toast is posted and the result goes to super unprocessed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val perms = permissions() + Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                // Get the first picked image
                image = ImagePicker.getFirstImageOrNull(data)

                // The upload only proceeds when the avatar view has a drawable. A file that cannot
                // be decoded ends handling with no upload and no log.
                if (ivProfile.drawable != null) {
                    val options = BitmapFactory.Options()
                    val bitmap = BitmapFactory.decodeFile(image?.path, options) ?: return
                    resizedBitmap = getResizedBitmap(bitmap, 1000)
                    // Rotation uses the original file path on the already resized bitmap; the !!
                    // operators throw if the image or the rotated result is null.
                    resizedBitmap = binding.viewModel!!.getRotateImage(image?.path!!,resizedBitmap)!!
                    println("resss: "+resizedBitmap.width+"  "+resizedBitmap.height)

                    // Must follow the resizedBitmap assignments above; it sets resizedFile, which
                    // is read next.
                    convertBitmapToFile()

                    val requestFile =
                        resizedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                    "text/plain".toMediaTypeOrNull()

                    // A single form part named "avatar" carries the file name and content, and
                    // part(0) extracts that one part for the view model.
                    val body: MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("avatar", resizedFile.name, requestFile)
                        .build()
                    binding.viewModel!!.updateUserProfileImage(body.part(0))

                }
                Log.d("MainActivity", "onActivityResult image.getPath():" + image?.path)
            } else super.onActivityResult(requestCode, resultCode, data)
        } else {
            EventBus.getDefault().post(
                ShowToastLongEvent(getString(R.string.permission_needed_text))
            )
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * On every resume the name comes from preferences first, then getCurrentUser refreshes it; the
     * response arrives through the currentUser observer.
     */
    override fun onResume() {
        super.onResume()
        fillUserData()
    }

    private fun fillUserData() {
        val fullName: String? = binding.viewModel!!.appPreferences.fullName
        binding.tvName.text = fullName
        binding.viewModel?.let { it.getCurrentUser() }
    }
}
