/*
 * Runs one screen in two modes. In account creation it collects an email and the password twice.
 * In password change it collects the old, new and repeated passwords; this mode is chosen in
 * onCreate when the launching intent carries exactly one extra. onCreate sets the mode flag before
 * customizeTextInput and onClicks, and both of them branch on it. The continue button copies the
 * inputs into the activity's properties in validateFields and, only when they pass, hands them to
 * the view model. EventBus events, received while the activity is registered between onStart and
 * onStop, open the next sign-up page with the stored fields, show an email-taken dialog, or close
 * or finish the screen.
 */
package com.garravan.bayyinah.ui.sign_up

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.SignUpActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.utils.isEmailValid
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.showToastLong
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogSpannable
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity() {

    /**
     * Assigned in onCreate before any other method runs; every listener and subscriber below reads
     * views and the view model through it.
     */
    lateinit var binding: SignUpActivityBinding
    private val viewModel: SignUpViewModel by viewModels()
    /**
     * These four strings are filled from the inputs by validateFields or checkForChanges. Reading
     * one before it is set throws UninitializedPropertyAccessException, so the event handlers that
     * use them rely on validation having run first.
     */
    lateinit var email: String
    lateinit var password: String
    lateinit var confirmPassword: String
    lateinit var oldPassword: String
    /**
     * True in password-change mode. It is set in onCreate before customizeTextInput and onClicks,
     * which read it to pick hints, visible rows and the view model call.
     */
    var isChangePsw = false
    /**
     * Set only by fetchUserDataAppPrefs, so it holds a value only in password-change mode.
     */
    lateinit var token: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sign_up_activity)
        binding.viewModel = viewModel

        // Exactly one extra selects password-change mode. No extras, or for example two extras,
        // leaves the screen in sign-up mode.
        if (intent.extras != null) {
            if (intent.extras!!.size() == 1) {
                changePassword()
                isChangePsw = true
            }
        }

        // These three calls come after the flag is settled, because customizeTextInput and the
        // click handlers branch on isChangePsw.
        observeViewModel()
        customizeTextInput()
        onClicks()
    }

    private fun changePassword() {
        fetchUserDataAppPrefs()
        fillUserData()
    }

    private fun fillUserData() {
        binding.tvSignin.textSize = 25f
        binding.tvSignin.text = getString(R.string.change_password)
        binding.btnContinue.text = getString(R.string.confirm)
    }

    /**
     * Expects a stored token: the !! throws NullPointerException when appPreferences.token is
     * null.
     */
    fun fetchUserDataAppPrefs() {
        token = binding.viewModel!!.appPreferences.token!!
    }

    fun observeViewModel() {
        // Observed with the activity as lifecycle owner. A null value is ignored, true shows the
        // loader overlay, and false hides it.
        binding.viewModel!!.loading.observe(this) {loading ->
            if (loading != null) {
                when (loading) {
                    true -> binding.rlLoader.visibility = View.VISIBLE
                    else -> binding.rlLoader.visibility = View.GONE

                }
            }
        }
    }

    /**
     * Shows either the old-password row or the email row, depending on the mode. Each input then
     * gets the same focus pattern: on focus the hint is cleared and the floating label shown; on
     * blur the hint comes back and the label hides only if the field is empty, otherwise the label
     * stays visible.
     */
    private fun customizeTextInput() {
        val etEmail = binding.lEmail.etTextInput!!
        val etPassword = binding.lPassword.etTextInput!!
        val etConfirmPassword = binding.lConfirmPassword.etTextInput!!
        val etOldPassword = binding.lOldPassword.etTextInput!!


        if(isChangePsw) {
            binding.llOldPassword.visibility = View.VISIBLE
            binding.llEmail.visibility = View.GONE
            etPassword.hint = getString(R.string.new_password)
            binding.lPassword.tvHintLabel.text = getString(R.string.new_password)
        } else {
            binding.llEmail.visibility = View.VISIBLE
            binding.llOldPassword.visibility = View.GONE
            etPassword.hint = getString(R.string.hint_password)
            binding.lPassword.tvHintLabel.text = getString(R.string.password)
        }

        // Both new-password inputs are capped at 128 characters, whether the text is typed or
        // pasted. The old-password input gets no cap.
        etPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(128))
        etConfirmPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(128))

        etOldPassword.hint = getString(R.string.old_password)
        binding.lOldPassword.tvHintLabel.text = getString(R.string.old_password)

        etEmail.hint = getString(R.string.email)
        etEmail.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(255),
            InputFilter { source, start, end, dest, dstart, dend ->
                    source.filterNot { it.isWhitespace() }
            }
        )
        binding.lEmail.tvHintLabel.text = getString(R.string.email)

        etConfirmPassword.hint = getString(R.string.repeat_password)
        binding.lConfirmPassword.tvHintLabel.text = getString(R.string.repeat_password)

        //EmailInputMethod
        etEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etEmail.imeOptions = 5 //EditorInfo.IME_ACTION_NEXT
        etEmail.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etEmail.hint = ""
                binding.lEmail.tvHintLabel.visibility = View.VISIBLE
            }
            //Show hint
            else if (etEmail.text.toString().length == 0) {
                etEmail.hint = getString(R.string.email)
                binding.lEmail.tvHintLabel.visibility = View.GONE
            } else {
                binding.lEmail.tvHintLabel.visibility = View.VISIBLE
            }
        }
        etEmail.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == 5) {
                v.clearFocus()
            }
            false
        })

        //OldPassword
        etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // Same focus pattern as the email input, restoring the old-password hint.
        etOldPassword.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etOldPassword.hint = ""
                binding.lOldPassword.tvHintLabel.visibility = View.VISIBLE
            }
            //Show hint
            else if (etOldPassword.text.toString().length == 0) {
                etOldPassword.hint = getString(R.string.old_password)
                binding.lOldPassword.tvHintLabel.visibility = View.GONE
            } else {
                binding.lOldPassword.tvHintLabel.visibility = View.VISIBLE
            }
        }

        //Password
        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        etPassword.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etPassword.hint = ""
                binding.lPassword.tvHintLabel.visibility = View.VISIBLE
            }
            //Show hint
            else if (etPassword.text.toString().length == 0) {
                // Restores the mode-specific hint, matching the one chosen at the top of this
                // method.
                if(isChangePsw) {
                    etPassword.hint = getString(R.string.new_password)
                } else {
                    etPassword.hint = getString(R.string.hint_password)
                }
                binding.lPassword.tvHintLabel.visibility = View.GONE
            } else {
                binding.lPassword.tvHintLabel.visibility = View.VISIBLE
            }
        }

        //ConfirmPassword
        etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        etConfirmPassword.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            etConfirmPassword.imeOptions = EditorInfo.IME_ACTION_DONE
            if (hasFocus) {
                etConfirmPassword.hint = ""
                binding.lConfirmPassword.tvHintLabel.visibility = View.VISIBLE
            }
            //Show hint
            else if (etConfirmPassword.text.toString().length == 0) {
                etConfirmPassword.hint = getString(R.string.repeat_password)
                binding.lConfirmPassword.tvHintLabel.visibility = View.GONE
            } else {
                binding.lConfirmPassword.tvHintLabel.visibility = View.VISIBLE
            }
        }
        etConfirmPassword.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            false
        })
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener {
            // In change mode, any typed password triggers a "not saved" toast. The close event is
            // posted either way, and its subscriber calls onBackPressed.
            if(isChangePsw) {
                if(checkForChanges()) {
                    val message = getString(R.string.changes_not_saved_text)
                    showToast(this, message)
                }
            }
            EventBus.getDefault().post(CloseActivityEvent())
        }

        //Continue button
        binding.btnContinue.setOnClickListener {
            // Validation runs only when this check returns true; otherwise a ShowToastEvent is
            // posted instead.
            if(checkForWifiAndMobileInternet()) {
                if(validateFields()) {
                    if (isChangePsw) {
                        // Change mode sends all three passwords. Sign-up sends only email and
                        // password, while confirmPassword stays stored for continueToNextPage.
                        binding.viewModel!!.changePassword(oldPassword, password, confirmPassword)
                    } else {
                        binding.viewModel!!.validateEmail(email,password)
                    }
                }
            }else {
                EventBus.getDefault().post(ShowToastEvent(getString(R.string.sign_up_failed_int_text)))
            }
        }
    }

    private fun checkForChanges():Boolean {
        // Overwrites the stored password properties as a side effect. It returns true when at
        // least one of the three fields holds text.
        oldPassword = binding.lOldPassword.etTextInput.editableText.toString()
        password = binding.lPassword.etTextInput.editableText.toString()
        confirmPassword = binding.lConfirmPassword.etTextInput.editableText.toString()

        if(oldPassword != "" || password != "" || confirmPassword != "") {
            return true
        }else {
            return false
        }
    }

    private fun validateFields():Boolean {
        // Stores every field into the activity's properties before checking them, because the
        // event subscribers later read them from there.
        email = binding.lEmail.etTextInput.editableText.toString()
        password = binding.lPassword.etTextInput.editableText.toString()
        confirmPassword = binding.lConfirmPassword.etTextInput.editableText.toString()
        val appPreferences = binding.viewModel!!.appPreferences
        if(isChangePsw) {
            oldPassword = binding.lOldPassword.etTextInput.editableText.toString()


            // Only the first matching branch shows a toast. For example, old "" with new and
            // repeat "abc12345" gives the old-password message, while old "x" with new and repeat
            // both "" matches none of the first four branches and falls to the catch-all.
            if((oldPassword.length == 0) && (password.length > 0) && (confirmPassword.length > 0)) {
                val message = getString(R.string.old_password_cannot_be_empty_text)
                showToast(this, message)
            }else if((oldPassword.length > 0) && (password.length == 0) && (confirmPassword.length > 0)) {
                val message = getString(R.string.password_cannot_be_empty_text)
                showToast(this, message)
            }else if((oldPassword.length > 0) && (password.length > 0) && (confirmPassword.length == 0)) {
                val message = getString(R.string.confirm_password_cannot_be_empty_text)
                showToast(this, message)
            }else if((oldPassword.length == 0) && (password.length == 0) && (confirmPassword.length == 0)) {
                val message = getString(R.string.fill_all_fields_text)
                showToast(this, message)
            }else if((oldPassword.length == 0) || (password.length == 0) || (confirmPassword.length == 0)) {
                val message = getString(R.string.fill_all_fields_text)
                showToast(this, message)
            }else {
                // The checks run in a fixed order once all three fields are filled. The old
                // password must match the stored one, then the new one needs at least 8 characters
                // (a 7-character "abcdefg" fails), then it must differ from the old one and equal
                // the repeat.
                if(!appPreferences.isPassword(oldPassword)) {
                    val message = getString(R.string.password_dosnt_match_text)
                    showToastLong(this, message)
                }else if(password.length < 8) {
                    val message = getString(R.string.password_is_too_short_text)
                    showToast(this, message)
                }else if(oldPassword == password) {
                    val message = getString(R.string.new_password_same_text)
                   showToastLong(this, message)
                }else if ((confirmPassword != password) && (confirmPassword.isNotEmpty())) {
                    val message = getString(R.string.new_and_old_dosnt_match)
                    showToast(this, message)
                }else {
                    return true
                }
            }
        }else {
            // Sign-up mode uses the same empty-field ladder as change mode, with email in place of
            // the old password.
            if ((email.length == 0) && (password.length > 0) && (confirmPassword.length > 0)) {
                val message = getString(R.string.email_cannot_be_empty_text)
                showToast(this, message)
            } else if ((email.length > 0) && (password.length == 0) && (confirmPassword.length > 0)) {
                val message = getString(R.string.password_cannot_be_empty_text)
                showToast(this, message)
            } else if ((email.length > 0) && (password.length > 0) && (confirmPassword.length == 0)) {
                val message = getString(R.string.confirm_password_cannot_be_empty_text)
                showToast(this, message)
            } else if ((email.length == 0) && (password.length == 0) && (confirmPassword.length == 0)) {
                val message = getString(R.string.fill_all_fields_text)
                showToast(this, message)
            } else if ((email.length == 0) || (password.length == 0) || (confirmPassword.length == 0)) {
                val message = getString(R.string.fill_all_fields_text)
                showToast(this, message)
            } else {
                //Email
                if (!isEmailValid(email) || checkEmailFirstChar(email) || checkEmailLastChar(email)) {
                    val message = getString(R.string.invalid_email_text)
                    showToast(this, message)
                //Password
                } else if (password.length < 8) {
                    val message = getString(R.string.password_is_too_short_text)
                    showToast(this, message)
                    //If password and ConfirmPassword dosn't match
                } else if ((confirmPassword != password) && (confirmPassword.isNotEmpty())) {
                    val message = getString(R.string.pas_and_old_dosnt_match)
                    showToast(this, message)
                } else {
                    return true
                }
            }
        }

        return false
    }

    fun checkEmailLastChar(email:String):Boolean {
        val subEmail = email.substring(0, email.indexOf("@"))
        var lastChar:String = ""
        for ((index, value) in subEmail.withIndex()) {
            when(index) {
                subEmail.length - 1 -> {
                    lastChar = value.toString()
                }
            }
        }

        if(lastChar == "+" || lastChar == "." || lastChar == "-") {
            return true
        }else {
            return false
        }
    }

    fun checkEmailFirstChar(email:String): Boolean {
        val firstChar = email.substring(0, 1)
        val emailChars = email.toCharArray()

        if(firstChar == "." || firstChar == "+" || firstChar == "-" || emailChars[0].isDigit()) {
            return true
        }else {
            return false
        }
    }

    fun continueToNextPage(email: String, password: String, confirmPassword: String) {
        // Passes the three fields under the keys "email", "password" and "confirm_password", and
        // marks the flow with "type" set to "create".
        val intent = Intent(applicationContext, SignUpNextPageActivity::class.java)
        intent.putExtra("email", email)
        intent.putExtra("password", password)
        intent.putExtra("confirm_password", confirmPassword)
        intent.putExtra("type", "create")
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard keeps onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering here means events posted while the screen is stopped are not delivered to
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // A ForgotPasswordActivity instance starts a fresh activity of that class and finishes
        // this one. Any other activity continues to the next sign-up page with the fields stored
        // by validateFields.
        if(event.activity is ForgotPasswordActivity) {
            startActivity(Intent(this, event.activity::class.java))
            finish()
        }else {
            continueToNextPage(email, password, confirmPassword)
        }
    }
    @Subscribe
    fun event(closeActivityEvent: CloseActivityEvent) {
        // Routes the back arrow's close through the normal back handling.
        onBackPressed()
    }

    @Subscribe
    fun event(event: ShowDialogEvent) {
        // Formats the message with the stored email and passes the email's length along to the
        // dialog. The email must already have been set by validateFields.
        val message = getString(R.string.email_taken_message, email)
        BayyinahDialogSpannable(this, message, email.length, "email_taken").show()
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Records the download flag in the shared preferences before finishing this screen.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }
}
