/*
 * Collects one e-mail address, checks it locally and hands it to the view model, either as a
 * password-reset request or, when the launching intent carries functionality_type=change_email, as
 * a new address to validate. onCreate reads that extra before it wires the clicks, so the submit
 * handler already knows which call to make. The screen learns the outcome in two ways: it observes
 * a loading flag to show the loader, and it receives EventBus events that close it or open the
 * next screen. Bus registration follows onStart and onStop, so events reach it only while it is
 * started.
 */
package com.garravan.bayyinah.ui.forgot_password

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ForgotPasswordActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.utils.isEmailValid
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Asks for an e-mail address and sends the reset link to it; opened with
 * functionality_type=change_email it instead validates the new address and changes the account's
 * e-mail, then goes on to the code screen.
 */
@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    /**
     * Set in onCreate by DataBindingUtil.setContentView; the helpers called after it read views
     * through this field, so they must run after that line.
     */
    lateinit var binding: ForgotPasswordActivityBinding
    private val viewModel: ForgotPasswordViewModel by viewModels()
    /**
     * Written once, by getExtras; a missing extra or any other value leaves the screen in the
     * password-reset flow.
     */
    var isChangeEmail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.forgot_password_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        getExtras()
        customizeTextInput()
        observeViewModel()
        onClicks()
    }

    private fun getExtras() {
        // With no extras at all the safe call yields null, and null == "change_email" is false, so
        // the screen defaults to reset.
        isChangeEmail = intent.extras?.getString("functionality_type") == "change_email"
        if (isChangeEmail) binding.tvForgotPasswordTitle.text = getString(R.string.enter_email_address)
    }

    private fun customizeTextInput() {
        val editTextEmail = binding.emailViewholder.etTextInput
        editTextEmail.filters = arrayOf(
            InputFilter.LengthFilter(255),
            InputFilter { source, _, _, _, _, _ -> source.toString().filterNot { it.isWhitespace() } }
        )
        editTextEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        editTextEmail.hint = getString(R.string.email)
        binding.emailViewholder.tvHintLabel.text = getString(R.string.email)
        // The label replaces the hint while the field has focus or text.
        editTextEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editTextEmail.hint = ""
                binding.emailViewholder.tvHintLabel.visibility = View.VISIBLE
            } else if (editTextEmail.text.toString().isEmpty()) {
                editTextEmail.hint = getString(R.string.email)
                binding.emailViewholder.tvHintLabel.visibility = View.GONE
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // The comparison with true makes a null value count as not loading, which hides the
            // loader.
            binding.rlLoader.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener { finish() }

        binding.btnSubmit.setOnClickListener {
            val email = binding.emailViewholder.etTextInput.editableText.toString()
            // The checks run in order (empty, then format, then connectivity), and only the first
            // failing one reports; a request goes out only when all three pass.
            if (email.isEmpty()) {
                showToast(getString(R.string.email_cannot_be_empty_text))
            } else if (!isEmailValid(email)) {
                showToast(getString(R.string.invalid_email_text))
            } else if (checkForWifiAndMobileInternet()) {
                hideKeyboard(it)
                if (isChangeEmail) viewModel.validateEmail(email) else viewModel.forgotPassword(email)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard keeps the screen from registering twice, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // The screen unregisters before super.onStop, so no event is handled by a screen that has
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun event(event: CloseActivityEvent) {
        finish()
    }

    /**
     * A changed address is confirmed with the code sent to it; the code screen is told so, since
     * only a new sign-up verifies with the plain e-mail call.
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        // Only the runtime class of the activity object in the event is used to build the intent;
        // that object itself is never started.
        val intent = Intent(this, event.activity::class.java)
        if (event.activity is VerifyEmailActivity) intent.putExtra("verify_from", "change_email")
        startActivity(intent)
        // Finishing right after the start takes the form off the back stack, so Back from the next
        // screen does not return to it.
        finish()
    }
}
