/*
 * Runs the sign-in screen: email and password login, plus Facebook, Google and Apple sign-in, and
 * a gift popup menu. onCreate binds the layout to SignInViewModel, then sets up observers, input
 * fields and click handlers, and builds the Facebook and Google login objects. Credentials and
 * provider tokens go to the view model through signInUser, sendGoogleToken and sendAppleToken.
 * Navigation is driven through EventBus: click handlers and sticky data events post or deliver
 * events, and the @Subscribe methods here start activities. Shared fields (email, token,
 * firstName, lastName) are filled by validation, the Google result or provider data events, and
 * are read later when the next sign-up page is opened.
 */
package com.garravan.bayyinah.ui.sign_in

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil

import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.GoogleApiClient
import com.squareup.okhttp.Callback
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.RequestBody
import com.squareup.okhttp.Response
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.SignInActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.GetDataFromApple
import com.garravan.bayyinah.events.GetDataFromFacebook
import com.garravan.bayyinah.events.GetDataFromGoogle
import com.garravan.bayyinah.events.GetDataFromLogin
import com.garravan.bayyinah.events.LightDarkModeEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.dua_webview.DuaWebViewActivity
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsActivity
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.sign_up.SignUpActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.ui.webview.WebViewActivity
import com.garravan.bayyinah.utils.isEmailValid
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.showToastLong
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogSpannable

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnConnectionFailedListener because enableAutoManage in onCreate passes this activity
 * as the Google client's failure listener.
 */
@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Assigned first thing in onCreate; every other method reads it, so none of them may run
     * before setContentView.
     */
    lateinit var binding: SignInActivityBinding

    /**
     * Activity-scoped view model; binding.viewModel points at this same instance, which is why the
     * code reads it through binding.viewModel!!.
     */
    private val viewModel: SignInViewModel by viewModels()

    lateinit var mGoogleApiClient: GoogleApiClient
    lateinit var popupWindow: PopupWindow
    lateinit var loginButton: LoginButton
    lateinit var loginButtonGoogle: SignInButton
    /**
     * These three popup rows are assigned in setPopupWindow, which onClicks calls before it sets
     * their listeners.
     */
    lateinit var tvGiveGift: TextView
    lateinit var tvGiveGiftDream: TextView
    lateinit var tvGiftDua: TextView

    /**
     * Filled by validateFields, the Google result or the Facebook/Apple data events; reading email
     * before any of these has run throws UninitializedPropertyAccessException.
     */
    lateinit var email: String
    lateinit var password: String
    /**
     * Set when a provider flow starts; onResume checks them once to sign out of that SDK's session
     * and then resets them.
     */
    var isFacebook = false
    var isGoogle = false

    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Holds the Apple login dialog most recently opened; each call to openWebViewDialog replaces
     * it with a new Dialog.
     */
    private var appleLoginDialog: Dialog? = null
    private var appleAuthURLFull: String? = null

    /**
     * onActivityResult matches on this value to pick out the Google sign-in result.
     */
    val REQUEST_CODE_FOR_GOOGLE = 9001

    /**
     * Provider data forwarded to SignUpNextPageActivity; stays empty until a data event or the
     * Google result fills it.
     */
    var token: String = ""
    var firstName: String =""
    var lastName: String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sign_in_activity)
        binding.viewModel = viewModel

        // A fresh random value per activity creation, appended to the Apple URL as its state
        // parameter.
        val uuid = UUID.randomUUID()

        // Asks Apple for a code plus an id_token with name and email scopes, returned by form post
        // to the redirect URI.
        appleAuthURLFull =
            "https://appleid.apple.com/auth/authorize?client_id=YOUR_APPLE_SERVICE_ID&redirect_uri=https://api.streaming.example/api/auth/login/apple/redirect&response_type=code%20id_token&scope=name%20email&response_mode=form_post&state=${uuid}"

        // Order matters: onClicks calls setPopupWindow, which creates the popup rows that later
        // handlers use.
        observeViewModel()
        customizeTextInput()
        onClicks()

        // Neither button is added to the layout; the custom sign-in rows call performClick on them
        // to start each SDK's flow.
        loginButton = LoginButton(this)
        loginButtonGoogle = SignInButton(this)
        loginButton.permissions = listOf("email", "public_profile")

        // The callback manager and callback come from the view model, so registering them at the
        // end of onCreate routes Facebook login results there.
        val callbackManager = binding.viewModel!!.callbackManager
        val facebookCallback = binding.viewModel!!.facebookCallback

        // Only shows a long toast when the ID is malformed; setup continues either way.
        validateServerClientID()
        // Requests a server auth code for the server client ID plus the email. The same options
        // feed both the GoogleApiClient and the GoogleSignInClient.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(getString(R.string.server_client_id_google))
            .requestEmail()
            .build()

        // enableAutoManage ties connect and disconnect to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        // Used only for signOut in onResume; the sign-in intent itself comes from
        // mGoogleApiClient.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        loginButton.registerCallback(callbackManager, facebookCallback)

    }

    fun observeViewModel() {
        // A null value leaves the loader as it is; true shows it and false hides it.
        binding.viewModel!!.loading.observe(this) {
            if (it != null) {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else binding.rlLoader.visibility = View.GONE
            }
        }

        // A subscribed user goes on to getSettings. Otherwise a SubscriptionPlanActivity event is
        // posted, and this activity's own subscriber opens that screen and finishes.
        binding.viewModel!!.isSubscribed.observe(this){
            if (it != null) {
                if (it){
                    binding.viewModel!!.getSettings()
                }else{
                    EventBus.getDefault().post(OpenActivityEvent(SubscriptionPlanActivity()))
                }
            }
        }
    }

    private fun customizeTextInput() {
        val editTextEmail = binding.emailHolder.etTextInput
        val editTextPassword = binding.passwordViewholder.etTextInput
        editTextEmail.filters = arrayOf(
            InputFilter.LengthFilter(255),
            InputFilter { source, _, _, _, _, _ -> source.toString().filterNot { it.isWhitespace() } }

        )

        editTextPassword.setHint(getString(R.string.hint_password))
        // Caps the password at 128 characters; spaces are kept, unlike in the email field.
        editTextPassword.filters = arrayOf(
            InputFilter.LengthFilter(128)
        )
        binding.passwordViewholder.tvHintLabel.text = getString(R.string.password)

        editTextEmail.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // Floating-label behaviour: on focus, the hint clears and the label shows. On blur, the
        // hint comes back and the label hides only if the field is empty; otherwise the label
        // stays over the typed text.
        editTextEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editTextEmail.hint = ""
                binding.emailHolder.tvHintLabel.visibility = View.VISIBLE
            } else if (editTextEmail.text.toString().isEmpty()) {
                editTextEmail.hint = getString(R.string.email)
                binding.emailHolder.tvHintLabel.visibility = View.GONE
            } else {
                binding.emailHolder.tvHintLabel.visibility = View.VISIBLE
            }
        }

        editTextPassword.transformationMethod =
            PasswordTransformationMethod.getInstance()

        // IME_ACTION_DONE is set again on every focus change; the editor-action listener below
        // relies on it.
        editTextPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            editTextPassword.imeOptions = EditorInfo.IME_ACTION_DONE
            if (hasFocus) {
                editTextPassword.hint = ""
                binding.passwordViewholder.tvHintLabel.visibility = View.VISIBLE
            } else if (editTextPassword.text.toString().isEmpty()) {
                editTextPassword.hint = getString(R.string.hint_password)
                binding.passwordViewholder.tvHintLabel.visibility = View.GONE
            } else {
                binding.passwordViewholder.tvHintLabel.visibility = View.VISIBLE
            }
        }

        // Done clears focus, which triggers the blur branch above. Returning false lets the
        // default Done handling still run.
        editTextPassword.setOnEditorActionListener { view, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
            }
            return@setOnEditorActionListener false
        }
    }

    private fun onClicks() {

        // Must run before the popup row listeners below, because it assigns tvGiveGift,
        // tvGiveGiftDream and tvGiftDua.
        setPopupWindow()

        binding.tvCreateNewAccount.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(SignUpActivity()))
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(WebViewActivity()))
        }

        // Checks connectivity first, and shows the failure toast when offline. validateFields
        // assigns email and password, and signInUser receives those values.
        binding.btnSignIn.setOnClickListener {
            if (checkForWifiAndMobileInternet()) {
                if (validateFields())
                    binding.viewModel!!.signInUser(email, password)
            } else EventBus.getDefault()
                .post(ShowToastEvent(getString(R.string.log_in_failed_text)))
        }
        binding.tvForgotPassword.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(ForgotPasswordActivity()))
        }

        // The flag is set before the SDK flow starts, so the next onResume logs out of Facebook.
        binding.llSigninWithFacebook.setOnClickListener {
            isFacebook = true
            loginButton.performClick()
        }

        // Both the unattached button click and getAuthCode run. The sign-in screen whose result
        // onActivityResult handles is the one started by getAuthCode.
        binding.llSigninWithGoogle.setOnClickListener {
            isGoogle = true
            loginButtonGoogle.performClick()
            getAuthCode()
        }

        // appleAuthURLFull is set in onCreate before this listener exists, so the dialog opens on
        // every tap.
        binding.llSigninWithApple.setOnClickListener {
            appleAuthURLFull?.let { openWebViewDialog(it) }
        }

        // Shows a confirmation dialog first; its continue action drops the popup below the tapped
        // view, shifted 5 px to the left.
        binding.ivGiveGiftOutside.setOnClickListener {popupWindowView->

            BayyinahDialogOneOption(
                this,
                getString(R.string.donation_in_account_text),
                getString(R.string.dialog_continue_text),
                "gift_popup"
            ) {

                popupWindow.showAsDropDown(popupWindowView, -5, 0)
            }.show()
        }

        // Each popup row navigates and then dismisses the popup, so it is not left open behind the
        // new screen.
        tvGiveGift.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(GiveGiftActivity()))
            popupWindow.dismiss()
        }
        tvGiveGiftDream.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(GiveGiftToDreamStudentsActivity()))
            popupWindow.dismiss()
        }
        // Unlike the other rows, this one starts DuaWebViewActivity directly with a "url" extra
        // instead of posting an event.
        tvGiftDua.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", "https://streaming.example/campaign/basic/details/")
            val webViewActivity = Intent(this, DuaWebViewActivity::class.java)
            webViewActivity.putExtras(bundle)
            startActivity(webViewActivity)
            popupWindow.dismiss()
        }
        // Tapping the popup's content outside the rows also closes it.
        popupWindow.contentView.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    private fun openWebViewDialog(url: String) {
        // A new dialog and WebView are built on each call; the dialog is passed to
        // AppleLoginWebView.
        appleLoginDialog = Dialog(this)
        val webView = WebView(this).apply {
            isVerticalFadingEdgeEnabled
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            // AppleLoginWebView is attached only on API 26 and above; below that, the page loads
            // without it and no token is forwarded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The callback may come with null; only a non-null token reaches sendAppleToken,
                // and that call is moved onto the UI thread.
                webViewClient = AppleLoginWebView(appleLoginDialog!!, this@SignInActivity) {
                    if (it != null) {
                        runOnUiThread {
                            binding.viewModel!!.sendAppleToken(it)
                        }

                    }
                }
            }
            // JavaScript is turned on before loadUrl so the authorization page can run its
            // scripts.
            settings.javaScriptEnabled = true
            loadUrl(url)
        }

        appleLoginDialog!!.setContentView(webView)
        appleLoginDialog!!.show()
    }

    /**
     * The empty checks run before the format check, so each case gets its own message. Both empty
     * gives fill_all_fields, while "abc" with any password gives invalid_email. Apart from being
     * non-empty, the password is not checked here.
     */
    private fun validateFields(): Boolean {
        email = binding.emailHolder.etTextInput.editableText.toString()
        password = binding.passwordViewholder.etTextInput.editableText.toString()

        if (email.isEmpty() && password.isNotEmpty()) {
            showToast(this, getString(R.string.email_cannot_be_empty_text))
            return false
        }

        if (email.isNotEmpty() && password.isEmpty()) {
            showToast(this, getString(R.string.password_cannot_be_empty_text))
            return false
        }

        if (email.isEmpty() && password.isEmpty()) {
            showToast(this, getString(R.string.fill_all_fields_text))
            return false
        }

        if (!isEmailValid(email)) {
            showToast(this, getString(R.string.invalid_email_text))
            return false
        }

        return true
    }

    /**
     * Reuses the profile menu layout's rows under new labels. The dream-students row is hidden, so
     * only the gift and Quran-learners rows show.
     */
    private fun setPopupWindow() {
        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.customize_popup_menu, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT

        tvGiveGift = popupView.findViewById(R.id.tv_edit_profile)
        tvGiveGiftDream = popupView.findViewById(R.id.tv_change_password)
        tvGiftDua = popupView.findViewById(R.id.tv_change_email)
        tvGiveGift.gravity = Gravity.START
        tvGiveGift.text = getString(R.string.give_a_gift)

        tvGiveGiftDream.gravity = Gravity.START
        tvGiveGiftDream.text = getString(R.string.give_a_gift_to_dream_students)
        tvGiveGiftDream.visibility = View.GONE

        tvGiftDua.gravity = Gravity.START
        tvGiftDua.text = getString(R.string.support_quran_learners)
        tvGiftDua.visibility = View.VISIBLE

        // Passing true makes the popup focusable, so a touch outside it dismisses it.
        popupWindow = PopupWindow(popupView, width, height, true)
    }

    /**
     * Runs when the user returns from a provider flow. It signs out of the SDK session that flow
     * left behind, so the next attempt starts without a cached account.
     */
    override fun onResume() {
        super.onResume()
        if (isFacebook) {
            LoginManager.getInstance().logOut()
            isFacebook = false
        }
        if (isGoogle) {
            googleSignInClient.signOut()
            isGoogle = false
        }
    }

    /**
     * Registering here also delivers any sticky provider events that were posted before this
     * activity started.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters before super.onStop, so no events reach this activity while it is stopped.
     */
    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * The event's activity instance only tags the destination and is never started itself.
     * MainActivity, subscription, verify-email and shared-subscription destinations finish this
     * screen; the others leave it on the back stack.
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        when (event.activity) {
            is WebViewActivity -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("web_view_url_key", "https://streaming.example/privacy-policy")
                startActivity(intent)
            }
            is SignUpNextPageActivity -> {
                val intent = Intent(this, SignUpNextPageActivity::class.java)
                intent.putExtra("type", "complete_social_media")
                intent.putExtra("facebook_token", token)
                intent.putExtra("facebook_email", email)
                intent.putExtra("facebook_first_name", firstName)
                intent.putExtra("facebook_last_name", lastName)
                startActivity(intent)
            }
            is MainActivity -> {
                startActivity(Intent(this, event.activity::class.java))
                finish()
            }
            is SubscriptionPlanActivity -> {
                startActivity(Intent(this, event.activity::class.java))
                finish()
            }
            is GiveGiftActivity -> {
                val giveGift = Intent(this, GiveGiftActivity::class.java)
                giveGift.putExtra("open_type", "from_sign_in")
                startActivity(giveGift)
            }
            is GiveGiftToDreamStudentsActivity -> {
                val giveGift = Intent(this, GiveGiftToDreamStudentsActivity::class.java)
                giveGift.putExtra("open_type", "from_sign_in")
                startActivity(giveGift)
            }
            is VerifyEmailActivity -> {
                val intent = Intent(this, event.activity::class.java)
                intent.putExtra("verify_from", "new_sign_up")
                startActivity(intent)
                finish()
            }
            is SharedSubscResponseActivity -> {
                startActivity(Intent(this, event.activity::class.java))
                finish()
            }
            else -> {
                startActivity(Intent(this, event.activity::class.java))
            }
        }
    }

    @Subscribe
    fun event(closeActivityEvent: CloseActivityEvent) {
        finish()
    }

    /**
     * Starts the GoogleSignInApi sign-in screen; its result comes back in onActivityResult under
     * REQUEST_CODE_FOR_GOOGLE.
     */
    private fun getAuthCode() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, REQUEST_CODE_FOR_GOOGLE)
    }

    /**
     * The trim drops leading and trailing spaces and control characters before the suffix is
     * compared.
     */
    private fun validateServerClientID() {
        val serverClientId = getString(R.string.server_client_id_google)
        val suffix = ".apps.googleusercontent.com"
        if (!serverClientId.trim { it <= ' ' }.endsWith(suffix)) {
            val message = (("Invalid server client ID in strings.xml, must end with "
                    + suffix))

            showToastLong(this, message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A missing intent or a failed result shows the retry toast and stops there.
        if (requestCode == REQUEST_CODE_FOR_GOOGLE) {
            val result = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }

            if (result == null || !result.isSuccess) {
                showToast(this, getString(R.string.try_again_later_text))
                return
            }

            val acct = result.signInAccount
            val authCode = acct!!.serverAuthCode
            // Splits at the first space. "Ali Khan" gives firstName "Ali" and lastName " Khan"
            // with its leading space, a name with no space clears both, and a null name keeps the
            // earlier values.
            acct.displayName?.let {
                if (it.contains(" ")) {
                    firstName = it.substring(0, it.indexOf(" "))
                    lastName = it.substring(it.indexOf(" "))
                } else {
                    firstName = ""
                    lastName = ""
                }
            }

            // Requires the account to carry an email; the options above request it.
            email = acct.email!!


            // Exchanges the server auth code for tokens at Google's token endpoint with a
            // form-encoded POST.
            val client = OkHttpClient()
            val requestBody: RequestBody = FormEncodingBuilder()
                .add("grant_type", "authorization_code")
                .add("client_id", getString(R.string.server_client_id_google))
                .add("client_secret", getString(R.string.client_secret_google))
                .add("redirect_uri", "")
                .add("code", authCode)
                .build()
            val request: Request = Request.Builder()
                .url("https://oauth2.googleapis.com/token")
                .post(requestBody)
                .build()
            // enqueue runs the callback on a background thread, which is why the view model call
            // below goes through runOnUiThread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(request: Request?, e: IOException?) {
                }

                @Throws(IOException::class)
                override fun onResponse(response: Response) {
                    try {
                        val jsonObject = JSONObject.NULL
                        // getString throws JSONException when access_token is absent; the catch
                        // below logs it, and no token is sent.
                        val jsonObjectResponse = JSONObject(response.body().string())

                        val accessToken = jsonObjectResponse.getString("access_token")
                        println("dataaaaa: $firstName")
                        println("dataaaaa1: $lastName")
                        println("dataaaaa2: $email")

                        // hands the access token to the view model on the main thread
                        val newThread: Thread = object : Thread() {
                            @Synchronized
                            override fun run() {
                                runOnUiThread {
                                    binding.viewModel!!.sendGoogleToken(accessToken)
                                }

                            }
                        }
                        newThread.start()
                        newThread.state
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })

        }
    }

    /**
     * Sticky and on the main thread, so data posted before registration still arrives. It sets
     * isFacebook so onResume logs out. The token, email and first name must be non-null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(getDataFromFacebook: GetDataFromFacebook) {
        isFacebook = true
        token = getDataFromFacebook.token!!
        email = getDataFromFacebook.email!!
        firstName = getDataFromFacebook.firstName!!
        lastName = getDataFromFacebook.lastName
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(getDataFromGoogle: GetDataFromGoogle) {
        token = getDataFromGoogle.tokenGoogleResponse
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(getDataFromApple: GetDataFromApple) {
        token = getDataFromApple.token
        email = getDataFromApple.email ?: ""
        firstName = getDataFromApple.firstName ?: ""
        lastName = getDataFromApple.lastName ?: ""
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: GetDataFromLogin) {
        token = event.token
    }


    @Subscribe
    fun event(event: LightDarkModeEvent) {
        AppCompatDelegate.setDefaultNightMode(event.mode)
        val intent = intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        startActivity(intent)
    }

    /**
     * Required by enableAutoManage; connection failures are ignored.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    @Subscribe
    fun event(event: OpenActivityExtraEvent) {

        when (event.activity) {
            is SignUpNextPageActivity -> {
                val intent = Intent(this, SignUpNextPageActivity::class.java)
                intent.putExtra("not_completed", event.extra)
                intent.putExtra("type", "completed_false")
                startActivity(intent)

                finish()
            }
        }
    }

    @Subscribe
    fun event(event: ShowDialogEvent) {
        if (event.message == "wrong_email")
            BayyinahDialogSpannable(
                this,
                getString(R.string.wrong_email_message),
                0,
                "wrong_email"
            ).show()
        else if (event.message == "wrong_password")
            BayyinahDialogSpannable(
                this,
                getString(R.string.wrong_password_message),
                0,
                "wrong_password"
            ).show()
    }
}
