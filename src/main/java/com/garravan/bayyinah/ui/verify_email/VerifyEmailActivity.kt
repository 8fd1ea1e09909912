/*
 * Wires the code form to VerifyEmailViewModel and follows the outcome through EventBus. The
 * verify_from extra, read once in onCreate, sets isNewSignUp, and that flag picks the view-model
 * call the verify and resend buttons make. The loading LiveData shows and hides the full-screen
 * loader. CloseActivityEvent and PerformLogoutEvent reach the activity only between onStart and
 * onStop, while it is registered on the default bus.
 */
package com.garravan.bayyinah.ui.verify_email

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.VerifyEmailActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.ui.splash_screen.SplashScreenActivity
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Takes the code mailed to the user. Opened with verify_from=new_sign_up it verifies a new
 * account's e-mail; otherwise it confirms a changed address. Resend and logout are offered in both
 * cases.
 */
@AndroidEntryPoint
class VerifyEmailActivity : Hilt_VerifyEmailActivity() {

    lateinit var binding: VerifyEmailActivityBinding
    private val viewModel: VerifyEmailViewModel by viewModels()
    var isNewSignUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.verify_email_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Any other value, or no extras at all, leaves isNewSignUp false, so the screen confirms a
        // changed address.
        isNewSignUp = intent.extras?.getString("verify_from") == "new_sign_up"
        // Number-only keyboard for the code. The hint label is set here because the input comes
        // from a shared text-input layout.
        binding.layoutConfirmationCode.etTextInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.layoutConfirmationCode.tvHintLabel.text = getString(R.string.verification_code)

        viewModel.loading.observe(this) {
            // Null counts as not loading, so the loader stays hidden until the view model posts
            // true.
            binding.rlLoader.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        onClicks()
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener { finish() }

        binding.btnVerify.setOnClickListener {
            // Trimmed, so a code made only of spaces counts as empty and shows the fill-all-fields
            // toast instead of being sent.
            val code = binding.layoutConfirmationCode.etTextInput.editableText.toString().trim()
            if (code.isEmpty()) {
                showToast(getString(R.string.fill_all_fields_text))
            } else if (checkForWifiAndMobileInternet()) {
                // Reached only when a connection check passes; with no connection nothing is sent
                // and the keyboard stays open.
                hideKeyboard(it)
                if (isNewSignUp) viewModel.verifyEmail(code) else viewModel.verifyChangedEmail(code)
            }
        }

        binding.btnResend.setOnClickListener {
            if (checkForWifiAndMobileInternet()) {
                // The same flag as verify chooses the resend call, so a new sign-up never asks for
                // a change-of-address code and the reverse.
                if (isNewSignUp) viewModel.resendVerificationCode() else viewModel.resendChangeVerificationCode()
            }
        }

        binding.ivLogout.setOnClickListener {
            viewModel.logoutApi()
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard stops a repeated onStart from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so no event is delivered to a stopped screen.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * After a new sign-up is verified the start screen runs again and routes the account on
     * (profile, subscription or home); a changed address just returns to where it came from.
     */
    @Subscribe
    fun event(event: CloseActivityEvent) {
        if (isNewSignUp) startActivity(Intent(this, SplashScreenActivity::class.java))
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }
}
