/*
 * Runs the second sign-up screen, which serves four flows chosen by the "type" extra: a new
 * registration, completing a social-media profile, editing an existing profile, and completing a
 * profile flagged "completed_false". onCreate reads the extras into fields, asks the view model
 * for countries, then wires observers, input fields and click handlers in that order. The country
 * and state spinners are backed by parallel name and code lists whose index 0 holds a "Country" or
 * "State" placeholder, so one spinner position indexes both lists. On save, validateFields copies
 * the field text into the activity's fields and the apiCallType string picks which view-model call
 * receives them. Closing, navigation and logout arrive as EventBus events, which this activity
 * only receives between onStart and onStop.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.SignUpNextPageActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.utils.isPostCodeValid
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.showToastLong
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SignUpNextPageActivity : Hilt_SignUpNextPageActivity(),
    AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Created lazily by the viewModels delegate; onCreate also stores it in binding.viewModel, and
     * the rest of the class reads it back through binding.viewModel!!.
     */
    private val viewModel by viewModels<SignUpNextPageViewModel>()

    lateinit var binding: SignUpNextPageActivityBinding
    /**
     * Set by OnStateItemSelectedListener to the selected item's text, or null while the
     * placeholder is selected; initStates also nulls it when a country has no states. It is passed
     * as-is to every save call.
     */
    var state: String? = null
    var firstName: String? = null
    var lastName: String? = null
    /**
     * address, postcode and birthday are assigned only by validateFields or fetchUserDataAppPrefs,
     * so reading them before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var address: String
    lateinit var postcode: String
    lateinit var birthday: String
    /**
     * Shared by the birthday picker: the date listener writes the picked date here and the dialog
     * opens on it when the field is empty.
     */
    val myCalendar = Calendar.getInstance()
    /**
     * Holds "", "create", "update", "complete_social_media" or "completed_false". When no known
     * "type" extra arrives it stays "", and the save button then stops after validation without
     * calling the view model.
     */
    var apiCallType = ""
    lateinit var email: String
    lateinit var password: String
    lateinit var confirmPassword: String
    /**
     * The name and code lists for countries, and likewise for states, must keep the same order
     * with the placeholder at index 0, because a single spinner position is used to index both.
     */
    var countryNameArrList = ArrayList<String>()
    var countryCodeArrList = ArrayList<String>()
    var stateNameArrList = ArrayList<String>()
    var stateCodeArrList = ArrayList<String>()
    /**
     * Token read from preferences and sent with updateUserProfile in the edit flow.
     */
    lateinit var editDataToken: String
    /**
     * Mirrors the terms checkbox; the save handler refuses to continue while it is false.
     */
    var checked = false
    /**
     * eCountry and eState hold the stored country and state from preferences, used to preselect
     * the spinners once their lists have loaded.
     */
    lateinit var eCountry: String
    lateinit var eState: String
    lateinit var provider: String
    lateinit var socialMediaTokenResponse: String
    lateinit var fbEmail: String
    lateinit var hintCountryLabel: TextView
    lateinit var hintStateLabel: TextView
    lateinit var countrySpinner: Spinner
    lateinit var stateSpinner: Spinner
    lateinit var termsAndConditions: String
    lateinit var countryCode: String
    /**
     * Kept as a field so initStates can notify it after rebuilding stateNameArrList.
     */
    lateinit var stateArrayAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any branch below, since every flow writes into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.sign_up_next_page_activity)
        binding.viewModel = viewModel

        // With no extras or no "type" string, none of these branches runs and the screen opens as
        // a blank form.
        intent.extras?.let { extras ->
            extras.getString("type")?.apply {
                when (this) {
                    // register
                    "create" -> {
                        // A missing extra becomes an empty string, so these lateinit fields are
                        // always initialised in the create flow.
                        email = extras.getString("email") ?: ""
                        password = extras.getString("password") ?: ""
                        confirmPassword = extras.getString("confirm_password") ?: ""

                        binding.lEmail.etTextInput.setText(email)
                        apiCallType = "create"
                    }

                    // facebook register
                    "complete_social_media" -> {
                        socialMediaTokenResponse = extras.getString("facebook_token") ?: ""
                        fbEmail = extras.getString("facebook_email") ?: ""
                        firstName = extras.getString("facebook_first_name") ?: ""
                        lastName = extras.getString("facebook_last_name") ?: ""

                        // Only one name is patched: an empty first name becomes a single space and
                        // the last name is then left untouched. The single space counts as
                        // non-empty for the prefill check in completeProfileSocialMedia.
                        if (firstName.isNullOrEmpty()) {
                            firstName = " "
                        } else if (lastName.isNullOrEmpty()) {
                            lastName = " "
                        }

                        apiCallType = "complete_social_media"
                        // fbEmail is assigned a few lines above in this same branch, so this check
                        // passes whenever this branch runs.
                        if (this@SignUpNextPageActivity::fbEmail.isInitialized)
                            completeProfileSocialMedia(firstName, lastName, fbEmail)
                    }

                    // edit profile
                    "edit_profile" -> {
                        // editProfile reads preferences and fills the form; checked is set true
                        // because fillUserData hides the terms checkbox, which would otherwise
                        // block saving.
                        editProfile()
                        apiCallType = "update"
                        checked = true
                    }

                    // completed_false
                    "completed_false" -> {
                        // The !! throws if preferences hold no token. The form for this flow is
                        // filled later, when datasAreSaved emits true and its observer reads
                        // preferences.
                        socialMediaTokenResponse = binding.viewModel!!.appPreferences.token!!
                        apiCallType = "completed_false"
                        binding.ivBack.visibility = View.GONE
                        binding.ivLogout.visibility = View.VISIBLE
                        binding.tvSignup.text = getString(R.string.complete_profile)
                        binding.btnSignUp.text = getString(R.string.save)
                        binding.tvFillInMissingInfos.visibility = View.VISIBLE
                        binding.viewModel!!.getCurrentUser()
                    }
                }
            }
        }

        // The hint labels are captured before the spinner listeners that toggle them can fire.
        hintCountryLabel = binding.lCountrySpinner.tvHintLabel
        hintStateLabel = binding.lStateSpinner.tvHintLabel

        // Called before observeViewModel registers observers; LiveData still hands the latest
        // value to an observer when the activity becomes active. That delivery comes after
        // onCreate returns, so the adapters and spinners built in customizeTextInput exist by
        // then.
        binding.viewModel!!.getAllCountries()

        observeViewModel()
        customizeTextInput()
        onClicks()
    }

    /**
     * Copies the stored profile from preferences into the activity's fields, with null or empty
     * values becoming "". The !! on token throws when no token is stored. Both editProfile and the
     * datasAreSaved observer rely on it running before they read these fields.
     */
    private fun fetchUserDataAppPrefs() {
        binding.viewModel!!.appPreferences.apply {
            editDataToken = token!!
            this@SignUpNextPageActivity.firstName =
                if (this.firstName.isNullOrEmpty()) "" else this.firstName!!
            this@SignUpNextPageActivity.lastName =
                if (this.lastName.isNullOrEmpty()) "" else this.lastName!!
            this@SignUpNextPageActivity.address =
                if (this.address.isNullOrEmpty()) "" else this.address!!
            this@SignUpNextPageActivity.email =
                if (this.email.isNullOrEmpty()) "" else this.email!!
            eCountry = if (this.country.isNullOrEmpty()) "" else this.country!!
            eState = if (this.state.isNullOrEmpty()) "" else this.state!!
            this@SignUpNextPageActivity.postcode =
                if (this.postcode.isNullOrEmpty()) "" else this.postcode!!
            this@SignUpNextPageActivity.birthday =
                if (this.birthday.isNullOrEmpty()) "" else this.birthday!!
        }
    }

    /**
     * Listener for the country spinner. The position indexes countryCodeArrList, so the collapsed
     * view shows the code rather than the name. For a real country it requests that country's
     * states and stores the code in countryCode, which every save call sends. Example: with names
     * ["Country","Germany"] and codes ["Country","DE"], picking position 1 shows "DE" and loads
     * states for "DE".
     */
    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Nothing happens when no view is given.
        view?.let { view ->
            val tView = view as TextView
            // The placeholder branch greys the text with the label color and hides the floating
            // hint.
            if (adapterView?.selectedItem == "Country") {
                tView.text = countryCodeArrList[position]
                tView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorTextLabel
                    )
                )
                hintCountryLabel.visibility = View.GONE
            } else {
                binding.viewModel!!.getStatesByCountry(countryCodeArrList[position])
                tView.text = countryCodeArrList[position]
                hintCountryLabel.visibility = View.VISIBLE
                adapterView?.getItemAtPosition(position).toString()
                countryCode = countryCodeArrList[position]
            }
        }
    }

    /**
     * The pickers built in customizeTextInput receive their own listener, so this callback does
     * not handle picked dates.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }

    /**
     * Selects the first country item whose text contains eCountry. The outer check requires an
     * exact match in countryNameArrList, so the loop reaches a match at that index at the latest;
     * an earlier item that contains eCountry as a substring is chosen first.
     */
    private fun containsCountry() {
        if (countryNameArrList.contains(eCountry)) {
            var search = true
            var i = 0
            while (search) {
                if (countrySpinner.getItemAtPosition(i).toString().contains(eCountry)) {
                    countrySpinner.setSelection(i)
                    search = false
                }
                i++
            }
        }
    }

    /**
     * Same search as containsCountry, applied to the state spinner and eState.
     */
    private fun containsState() {
        if (stateNameArrList.contains(eState)) {
            var search = true
            var i = 0
            while (search) {
                if (stateSpinner.getItemAtPosition(i).toString().contains(eState)) {
                    stateSpinner.setSelection(i)
                    search = false
                }
                i++
            }
        }
    }

    /**
     * Observer on viewModel
     */
    fun observeViewModel() {
        // Each new map of states rebuilds the state spinner through initStates.
        binding.viewModel!!.states.observe(this) { states ->
            initStates(states)
        }

        // The placeholders go in before any country or state data arrives; the observers below
        // keep index 0 and replace everything after it.
        countryNameArrList.add(0, "Country")
        stateNameArrList.add(0, "State")

        // Each delivery holds the whole list, so it replaces the entries after the placeholder.
        binding.viewModel!!.countriesName.observe(this) { countries ->
            countries?.let {
                countryNameArrList.subList(1, countryNameArrList.size).clear()
                val size = it.size
                for (i in 0 until size) {
                    countryNameArrList.add(it[i])
                }
            }

        }

        // The code list gets the same placeholder, so a position from the country spinner lines up
        // in both lists.
        countryCodeArrList.add(0, "Country")
        binding.viewModel!!.countriesCode.observe(this) { countries ->
            countries?.let {
                countryCodeArrList.subList(1, countryCodeArrList.size).clear()
                val size = it.size
                for (i in 0 until size) {
                    countryCodeArrList.add(it[i])
                }
            }
        }

        // When loading finishes, the stored country and state are selected if the lists now
        // contain them. The isInitialized checks are needed because eCountry and eState are only
        // set in flows that read preferences.
        binding.viewModel!!.loading.observe(this) { isLoading ->
            isLoading?.let {
                if (isLoading) binding.rlLoader.visibility = View.VISIBLE
                else {
                    binding.rlLoader.visibility = View.GONE
                    if (this::eCountry.isInitialized && eCountry.isNotEmpty()) containsCountry()
                    if (this::eState.isInitialized && eState.isNotEmpty()) containsState()
                }
            }
        }

        // On true, the stored profile is copied into the fields and then shown through
        // completeProfile; this is how the "completed_false" flow fills its form.
        binding.viewModel!!.datasAreSaved.observe(this) { datasAreSaved ->
            if (datasAreSaved == true) {
                fetchUserDataAppPrefs()

                completeProfile(firstName, lastName, address, postcode, email, birthday)
            }
        }
    }

    /**
     * Rebuilds both state lists from the map: names come from values and codes from keys, taken
     * from one map so their orders match. Example: {"CA":"California"} gives names
     * ["State","California"] and codes ["State","CA"].
     */
    private fun initStates(states: Map<String, String>) {
        if (states.values.isEmpty()) {
            state = null
        }

        // passing state data into spinner
        stateNameArrList.clear()
        stateNameArrList.add(0, "State")
        stateNameArrList.addAll(states.values)

        stateCodeArrList.clear()
        stateCodeArrList.add(0, "State")
        stateCodeArrList.addAll(states.keys)

        // The adapter wraps stateNameArrList itself, so it only has to be told that the list
        // changed.
        stateArrayAdapter.notifyDataSetChanged()
        // Returns the spinner to the placeholder so a state from the previous country does not
        // stay selected.
        stateSpinner.setSelection(0)

        // With no states, stateNameArrList holds only the placeholder, and validateFields then
        // lets the form save without a state.
        if (states.values.isEmpty()) showToast(this, "No states for this country.")
        // Reselects the stored state, if any, once the new list is in place.
        if (this::eState.isInitialized) {
            if (eState.isNotEmpty()) containsState()
        }
    }

    /**
     * Completing user social media profile
     *
     */
    private fun completeProfileSocialMedia(
        firstName: String?,
        lastName: String?,
        email: String
    ) {
        /**
         * Prefilling some basic user data(from fb) because they are already given from fb
         *
         */

        binding.lFirstName.tvHintLabel.visibility = View.VISIBLE
        // Prefills what the social sign-in supplied and turns the headings into the
        // complete-profile wording. Both names must be non-empty for either one to be written.
        binding.lLastName.tvHintLabel.visibility = View.VISIBLE

        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            binding.lFirstName.etTextInput.setText(firstName)
            binding.lLastName.etTextInput.setText(lastName)
        }

        // The email is shown in the social email field, which customizeTextInput disables so it
        // cannot be edited.
        if (email.isNotEmpty()) {
            binding.llSocialEmailHolder.visibility = View.VISIBLE
            binding.lSocialEmail.tvHintLabel.visibility = View.VISIBLE
            binding.lSocialEmail.etTextInput.setText(email)
        }

        // setTextSize(float) takes the size in scaled pixels.
        binding.tvSignup.setTextSize(25f)

        binding.tvSignup.text = getString(R.string.complete_profile)
        binding.btnSignUp.text = getString(R.string.save)
        binding.tvFillInMissingInfos.visibility = View.VISIBLE
    }

    /**
     * Fills the whole form from the given values for the "completed_false" flow. Unlike
     * completeProfileSocialMedia it also writes address, postcode and birthday, and it hides the
     * back arrow; onCreate has already shown the logout button for this flow.
     */
    private fun completeProfile(
        firstName: String?, lastName: String?, address: String?,
        postcode: String?, email: String?, birthday: String?
    ) {

        binding.lFirstName.tvHintLabel.visibility = View.VISIBLE
        binding.lLastName.tvHintLabel.visibility = View.VISIBLE

        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            binding.lFirstName.etTextInput.setText(firstName)
            binding.lLastName.etTextInput.setText(lastName)
        }
        binding.lAddress.etTextInput.setText(address)
        binding.lPostcode.etTextInput.setText(postcode)
        binding.lBirthday.etTextInput.setText(birthday)

        binding.lAddress.tvHintLabel.visibility = View.VISIBLE
        binding.lPostcode.tvHintLabel.visibility = View.VISIBLE
        binding.lBirthday.tvHintLabel.visibility = View.VISIBLE

        binding.llSocialEmailHolder.visibility = View.VISIBLE
        binding.lSocialEmail.tvHintLabel.visibility = View.VISIBLE
        binding.lSocialEmail.etTextInput.setText(email)

        binding.tvSignup.setTextSize(25f)

        binding.tvSignup.text = getString(R.string.complete_profile)
        binding.btnSignUp.text = getString(R.string.save)
        binding.tvFillInMissingInfos.visibility = View.VISIBLE
        binding.ivBack.visibility = View.GONE
    }

    /**
     * The order matters: fillUserData reads the lateinit fields that fetchUserDataAppPrefs
     * assigns, and would throw if called first.
     */
    private fun editProfile() {
        fetchUserDataAppPrefs()
        fillUserData()
    }

    /**
     * Switches the screen into edit mode and writes the stored values into the fields; the terms
     * holder is hidden because editing does not ask for consent again.
     */
    private fun fillUserData() {
        binding.tvSignup.setTextSize(25f)
        binding.tvSignup.text = getString(R.string.edit_profile)
        binding.btnSignUp.text = getString(R.string.save)

        binding.llTermsConditionsHolder.visibility = View.GONE

        binding.lFirstName.tvHintLabel.visibility = View.VISIBLE
        binding.lLastName.tvHintLabel.visibility = View.VISIBLE
        binding.lAddress.tvHintLabel.visibility = View.VISIBLE
        binding.lPostcode.tvHintLabel.visibility = View.VISIBLE
        binding.lBirthday.tvHintLabel.visibility = View.VISIBLE

        // The calendar icon is shown as active because the birthday field already holds a date.
        binding.lBirthday.ivCalendarIcon.setImageResource(R.mipmap.calendar_on_icon)

        binding.lFirstName.etTextInput.setText(firstName)
        binding.lLastName.etTextInput.setText(lastName)

        binding.lAddress.etTextInput.setText(address)

        binding.lPostcode.etTextInput.setText(postcode)
        binding.lBirthday.etTextInput.setText(birthday)

        binding.lEmail.etTextInput.setText(email)
    }

    // Customising input fields like EditText and Spinners with hintLabel
    private fun customizeTextInput() {

        val etAddress = binding.lAddress.etTextInput
        val etPostCode = binding.lPostcode.etTextInput
        val etFirstName = binding.lFirstName.etTextInput
        val etLastName = binding.lLastName.etTextInput
        val etSocailEmail = binding.lSocialEmail.etTextInput

        // Length filters cap the input at 95 characters for address, 10 for postcode and 30 for
        // each name.
        etAddress.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(95))
        etPostCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        etFirstName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        etLastName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))

        // Rejects a future date and anyone under 18. The age comes from turning the gap in
        // milliseconds into a Calendar and subtracting 1970, the epoch year. Example: a gap of 17
        // years and 11 months lands in 1987, giving 17, so the limit toast shows. myCalendar is
        // updated before these checks, so a rejected date still becomes the picker's starting
        // date.
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val chosenTime = myCalendar.timeInMillis
                val present = Calendar.getInstance().timeInMillis

                if (chosenTime > present) {
                    showToast(this, getString(R.string.date_of_birth_text))
                } else {
                    val c = Calendar.getInstance()
                    c.timeInMillis = present - chosenTime
                    val age = c.get(Calendar.YEAR) - 1970
                    if (age < 18) {
                        showToast(this, getString(R.string.limit_age_text))
                    } else updateLabel()
                }
            }

        // The spinner fields are assigned here; containsCountry, containsState and initStates use
        // them, and they run only after this method.
        countrySpinner = binding.lCountrySpinner.spinner
        stateSpinner = binding.lStateSpinner.spinner

        // The adapter wraps countryNameArrList directly, so the observer's edits to that list are
        // what the spinner shows.
        val countryArrayAdapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_customize_item,
            countryNameArrList
        )
        countryArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        stateArrayAdapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_customize_item,
            stateNameArrList
        )
        stateArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        stateSpinner.adapter = stateArrayAdapter
        stateSpinner.prompt = "State"

        countrySpinner.prompt = "Country"
        countrySpinner.adapter = countryArrayAdapter

        // Countries use the activity's own onItemSelected; states use the inner
        // OnStateItemSelectedListener.
        countrySpinner.onItemSelectedListener = this
        stateSpinner.onItemSelectedListener = OnStateItemSelectedListener()

        binding.lBirthday.etTextInput.hint = getString(R.string.date_format)
        binding.lBirthday.tvHintLabel.text = getString(R.string.birthday)

        etFirstName.hint = getString(R.string.first_name_hint)
        binding.lFirstName.tvHintLabel.text = getString(R.string.first_namee)
        etLastName.hint = getString(R.string.last_name_hint)
        binding.lLastName.tvHintLabel.text = getString(R.string.last_name)

        etAddress.hint = getString(R.string.address_hint)
        binding.lAddress.tvHintLabel.text = getString(R.string.address)
        etPostCode.hint = getString(R.string.postcode_hint)
        binding.lPostcode.tvHintLabel.text = getString(R.string.postcode)

        // Each text field follows one pattern: the floating hint label is visible while the field
        // has focus or text, and the in-field hint shows only when the field is empty and
        // unfocused.
        if (etAddress.text.toString().isEmpty()) {
            etAddress.hint = getString(R.string.address_hint)
            binding.lAddress.tvHintLabel.visibility = View.GONE
        } else {
            binding.lAddress.tvHintLabel.visibility = View.VISIBLE
        }
        etAddress.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        etAddress.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etAddress.hint = ""
                binding.lAddress.tvHintLabel.visibility = View.VISIBLE
            } else if (etAddress.text.toString().isEmpty()) {
                etAddress.hint = getString(R.string.address_hint)
                binding.lAddress.tvHintLabel.visibility = View.GONE
            } else {
                binding.lAddress.tvHintLabel.visibility = View.VISIBLE
            }
        }

        if (etPostCode.text.toString().isEmpty()) {
            etPostCode.hint = getString(R.string.postcode_hint)
            binding.lPostcode.tvHintLabel.visibility = View.GONE
        } else {
            binding.lPostcode.tvHintLabel.visibility = View.VISIBLE
        }
        etPostCode.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etPostCode.hint = ""
                binding.lPostcode.tvHintLabel.visibility = View.VISIBLE
            } else if (etPostCode.text.toString().isEmpty()) {
                etPostCode.hint = getString(R.string.postcode_hint)
                binding.lPostcode.tvHintLabel.visibility = View.GONE
            } else {
                binding.lPostcode.tvHintLabel.visibility = View.VISIBLE
            }
        }

        binding.lBirthday.tvHintLabel.visibility = View.GONE
        // Tapping the birthday opens a date picker. An empty field starts at myCalendar; otherwise
        // the text is split on "-" into year, month and day. Example: parts "2001", "12" and "09"
        // open year 2001, month 11 (Calendar months start at 0) and day 9.
        binding.lBirthday.etTextInput.setOnClickListener {
            if (binding.lBirthday.etTextInput.text.isNullOrEmpty()) {
                DatePickerDialog(
                    this@SignUpNextPageActivity,
                    R.style.CustomDatePicker, date,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                )
                    .show()
            } else {
                val dobStr = binding.lBirthday.etTextInput.text.toString()
                if (dobStr.contains("-")) {
                    val stringSplit = dobStr.split("-")
                    try {
                        // A non-numeric part or a missing part shows the format toast.
                        val year2 = stringSplit[0].toInt()
                        val month2 = stringSplit[1].toInt() - 1
                        val day2 = stringSplit[2].toInt()
                        DatePickerDialog(
                            this@SignUpNextPageActivity,
                            R.style.CustomDatePicker, date,
                            year2, month2, day2
                        ).show()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        showToast(this, getString(R.string.dtb_format_text))
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        showToast(this, getString(R.string.dtb_format_text))
                    }
                } else {
                    // Text without a "-" shows the format toast and still opens the picker at
                    // myCalendar.
                    showToast(this, getString(R.string.dtb_format_text))
                    DatePickerDialog(
                        this@SignUpNextPageActivity,
                        R.style.CustomDatePicker, date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                        .show()
                }
            }
            // The birthday label is shown after every tap, whichever branch ran.
            binding.lBirthday.tvHintLabel.visibility = View.VISIBLE
        }

        etFirstName.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        if (etFirstName.text.toString().isEmpty()) {
            etFirstName.hint = getString(R.string.first_name)
            binding.lFirstName.tvHintLabel.visibility = View.GONE
        } else {
            binding.lFirstName.tvHintLabel.visibility = View.VISIBLE
        }
        etFirstName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etFirstName.hint = ""
                binding.lFirstName.tvHintLabel.visibility = View.VISIBLE
            } else if (etFirstName.text.toString().isEmpty()) {
                etFirstName.hint = getString(R.string.first_name)
                binding.lFirstName.tvHintLabel.visibility = View.GONE
            } else {
                binding.lFirstName.tvHintLabel.visibility = View.VISIBLE
            }
        }

        etLastName.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        if (etLastName.text.toString().isEmpty()) {
            etLastName.hint = getString(R.string.last_name)
            binding.lLastName.tvHintLabel.visibility = View.GONE
        } else {
            binding.lLastName.tvHintLabel.visibility = View.VISIBLE
        }
        etLastName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etLastName.hint = ""
                binding.lLastName.tvHintLabel.visibility = View.VISIBLE
            } else if (etLastName.text.toString().isEmpty()) {
                etLastName.hint = getString(R.string.last_name)
                binding.lLastName.tvHintLabel.visibility = View.GONE
            } else {
                binding.lLastName.tvHintLabel.visibility = View.VISIBLE
            }
        }

        // The social email only displays the address given by the sign-in and cannot be edited.
        etSocailEmail.isEnabled = false
    }

    /**
     * Locale.US keeps the digits in ASCII, so the yyyy-MM-dd text matches the "-" split used when
     * the field is tapped again.
     */
    private fun updateLabel() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)

        binding.lBirthday.etTextInput.setText(sdf.format(myCalendar.time))
        binding.lBirthday.ivCalendarIcon.setImageResource(R.mipmap.calendar_on_icon)
    }

    /**
     * Installs every click and editor handler and builds the clickable terms link; onCreate calls
     * it last.
     */
    private fun onClicks() {
        binding.ivBack.setOnClickListener {
            // In edit mode with unsaved changes a toast warns, but the screen closes anyway: this
            // activity's own subscriber receives the CloseActivityEvent and calls finish.
            if (apiCallType == "update" && checkForChanges())
                showToast(this, "Changes has not been saved!")
            EventBus.getDefault().post(CloseActivityEvent())
        }

        binding.ivLogout.setOnClickListener {
            binding.viewModel!!.logoutApi()
        }

        /**
         * Check logic on register/update/facebook register/basic data of user
         * and after all those check is satisfied registering user with
         * account data that he/she entered on next page
         **/
        binding.btnSignUp.setOnClickListener {
            // The save checks run in order: connectivity, field validation (which also copies the
            // field text into the fields), postcode format, terms consent, then the flow chosen by
            // apiCallType.
            if (checkForWifiAndMobileInternet()) {
                if (validateFields()) {
                    // postcode was just assigned by validateFields from the postcode field.
                    if (isPostCodeValid(postcode)) {
                        if (checked) {
                            if (apiCallType.isNotEmpty())
                                when (apiCallType) {
                                    "create" -> {
                                        // validateFields has just assigned firstName and lastName
                                        // from the fields, so they are non-null here.
                                        binding.viewModel!!.registerUser(
                                            firstName!!, lastName!!, email, birthday, address,
                                            countryCode, state, postcode, password, confirmPassword
                                        )
                                    }

                                    "update" -> {
                                        // An update is sent only when the form differs from
                                        // preferences; otherwise the no-changes toast shows and
                                        // the screen closes.
                                        if (checkForChanges()) {
                                            binding.viewModel!!.updateUserProfile(
                                                editDataToken, firstName!!, lastName!!, address,
                                                countryCode, state, postcode, birthday, email
                                            )
                                        } else {
                                            showToast(this, getString(R.string.no_changes_text))
                                            finish()
                                        }
                                    }

                                    "complete_social_media" -> {
                                        // fbEmail is only assigned in the "complete_social_media"
                                        // branch of onCreate.
                                        if (this::fbEmail.isInitialized)
                                            binding.viewModel!!.completeUserDataSocialMedia(
                                                socialMediaTokenResponse,
                                                firstName!!,
                                                lastName!!,
                                                fbEmail,
                                                birthday,
                                                address,
                                                countryCode,
                                                state,
                                                postcode
                                            )
                                    }

                                    "completed_false" -> {

                                        // A toast shows only when both the field email and the
                                        // stored email are empty. The request always sends the
                                        // stored email, so when only the field has an email,
                                        // nothing is sent and no toast shows.
                                        if (email.isEmpty() && appPreferences.email.isNullOrEmpty()) {
                                            showToast(this, getString(R.string.email_try_again_text))
                                        } else {
                                            appPreferences.email?.let { prefMail ->
                                                binding.viewModel!!.completeUserDataSocialMedia(
                                                    socialMediaTokenResponse,
                                                    firstName!!,
                                                    lastName!!,
                                                    prefMail,
                                                    birthday,
                                                    address,
                                                    countryCode,
                                                    state,
                                                    postcode
                                                )
                                            }
                                        }
                                    }
                                }
                        } else {
                            showToast(this, getString(R.string.accept_terms_text))
                        }
                    } else
                        showToast(this, getString(R.string.postcode_format_text))
                }
            } else {
                showToast(this, getString(R.string.sign_up_failed_int_text))
            }
        }

        // When the address keyboard action is Next, the postcode keyboard is switched to Done.
        // Clearing focus runs the focus listener that restores the hint and label, and returning
        // false lets the default action proceed.
        binding.lAddress.etTextInput.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.lPostcode.etTextInput.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            v.clearFocus()
            false
        }

        // Postcode loses focus on Next so its hint and label update; the default action still
        // runs.
        binding.lPostcode.etTextInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                v.clearFocus()
            }
            false
        }

        // Toggles the tick icon together with checked, the flag the save handler checks.
        binding.ivCheckboxTermsConditions.setOnClickListener {
            if (checked) {
                binding.ivCheckboxTermsConditions.setImageResource(R.mipmap.untick_icon)
                checked = false
            } else {
                binding.ivCheckboxTermsConditions.setImageResource(R.mipmap.tick_icon)
                checked = true
            }
        }

        /**
         * Checking if user clicked on part where terms and conditions are placed
         * and if user clicked on a that part terms and conditions will be opened
         **/
        termsAndConditions = resources.getString(R.string.terms_and_conditions)
        // Only part of the terms sentence is made clickable; a tap opens the terms through the
        // view model when a connection is available.
        val spannableString = SpannableString(termsAndConditions)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (checkForWifiAndMobileInternet()) {
                    binding.viewModel!!.openTermsAndConditions(this@SignUpNextPageActivity)
                } else {
                    showToast(this@SignUpNextPageActivity, getString(R.string.cannot_open_file_text))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorTextLabel)
            }
        }
        // The span covers characters 40 up to but not including 60, so the terms string must be at
        // least 60 characters long or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan, 40, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTermsAndConditions.text = spannableString;
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance();
    }

    // fields validations
    private fun validateFields(): Boolean {

        // The field text is copied into the activity's fields before any check, even when
        // validation fails. Most checks below match exactly one empty value with all others filled
        // and show the toast for that value. Any other mix, such as two empty fields, falls
        // through to the final else with the fill-all toast. Next come minimum lengths, then a
        // digit test on the names.
        val countrySpinner = binding.lCountrySpinner.spinner
        val stateSpinner = binding.lStateSpinner.spinner

        val etFirstName = binding.lFirstName.etTextInput.editableText.toString()
        val etLastName = binding.lLastName.etTextInput.editableText.toString()
        val etAddress = binding.lAddress.etTextInput.editableText.toString()
        val etPostCode = binding.lPostcode.etTextInput.editableText.toString()
        val etBirthday = binding.lBirthday.etTextInput.editableText.toString()
        val etEmail = binding.lEmail.etTextInput.editableText.toString()

        firstName = etFirstName
        lastName = etLastName
        address = etAddress
        postcode = etPostCode
        birthday = etBirthday
        email = etEmail

        // The country placeholder is still selected while every text field is filled.
        if (countrySpinner.selectedItem == "Country" && etAddress.isNotEmpty() &&
            etPostCode.isNotEmpty() && etFirstName.isNotEmpty() && etLastName.isNotEmpty() &&
            etBirthday.isNotEmpty()
        ) {
            showToast(this, getString(R.string.choose_country_text))
            return false
        }

        if (stateSpinner.selectedItem == "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isNotEmpty() && etPostCode.isNotEmpty() && etFirstName.isNotEmpty() &&
            etLastName.isNotEmpty() && etBirthday.isNotEmpty()
        ) {
            // A missing state only fails when the chosen country has states, meaning the list
            // holds more than the placeholder.
            if (stateNameArrList.size > 1) {
                showToast(this, getString(R.string.choose_state_text))
                return false
            }
        }

        if (stateSpinner.selectedItem != "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isEmpty() && etPostCode.isNotEmpty() && etFirstName.isNotEmpty()
            && etLastName.isNotEmpty() && etBirthday.isNotEmpty()
        ) {
            showToast(this, getString(R.string.address_field_empty_text))
            return false
        }

        if (stateSpinner.selectedItem != "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isNotEmpty() && etPostCode.isEmpty() && etFirstName.isNotEmpty()
            && etLastName.isNotEmpty() && etBirthday.isNotEmpty()
        ) {
            showToast(this, getString(R.string.post_code_field_empty_text))
            return false
        }

        if (stateSpinner.selectedItem != "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isNotEmpty() && etPostCode.isNotEmpty() && etFirstName.isEmpty() &&
            etLastName.isNotEmpty() && etBirthday.isNotEmpty()
        ) {
            showToast(this, getString(R.string.first_name_empty_text))
            return false
        }

        if (stateSpinner.selectedItem != "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isNotEmpty() && etPostCode.isNotEmpty() && etFirstName.isNotEmpty() &&
            etLastName.isEmpty() && etBirthday.isNotEmpty()
        ) {
            showToast(this, getString(R.string.last_name_empty_text))
            return false
        }

        if (stateSpinner.selectedItem != "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isNotEmpty() && etPostCode.isNotEmpty() && etFirstName.isNotEmpty() &&
            etLastName.isNotEmpty() && etBirthday.isEmpty()
        ) {
            showToast(this, getString(R.string.dbt_emty_field_text))
            return false
        }

        if (stateSpinner.selectedItem != "State" && countrySpinner.selectedItem != "Country" &&
            etAddress.isEmpty() && etPostCode.isEmpty() && etFirstName.isEmpty() &&
            etLastName.isEmpty() && etBirthday.isEmpty()
        ) {
            showToast(this, getString(R.string.fill_all_fields_text))
            return false
        }

        // Passing here needs a chosen country, all text fields filled, and either a chosen state
        // or a country with no states. Example: names of 2 letters fail the first length check
        // even with everything else valid.
        if ((stateSpinner.selectedItem != "State" || stateNameArrList.size == 1) &&
            countrySpinner.selectedItem != "Country" &&
            etAddress.isNotEmpty() && etPostCode.isNotEmpty() && etFirstName.isNotEmpty()
            && etLastName.isNotEmpty() && etBirthday.isNotEmpty()
        ) {
            if (etFirstName.length < 3) {
                showToast(this, getString(R.string.first_name_contain_text))
                return false
            }
            if (etLastName.length < 3) {
                showToast(this, getString(R.string.last_name_contain_text))
                return false
            }
            if (etAddress.length < 3) {
                showToast(this, getString(R.string.address_contain_text))
                return false
            }
            // A postcode needs at least 4 characters, while the other fields need 3.
            if (etPostCode.length < 4) {
                showToast(this, getString(R.string.post_code_contain_text))
                return false
            }
        } else {
            showToast(this, getString(R.string.fill_all_fields_text))
            return false
        }
        // The three digit checks each pick a different toast: a digit only in the first name, only
        // in the last name, or in both. Example: "Ann2" and "Lee" shows the first-name toast.
        if (checkForDigits(etFirstName)) {
            if (!checkForDigits(etLastName)) {
                showToastLong(this, getString(R.string.entered_first_name_text))
                return false
            }
        }
        if (checkForDigits(etLastName)) {
            if (!checkForDigits(etFirstName)) {
                showToastLong(this, getString(R.string.entered_last_name_text))
                return false
            }
        }
        if (checkForDigits(etFirstName)) {
            if (checkForDigits(etLastName)) {
                showToast(this, getString(R.string.entered_first_and_last_name_text))
                return false
            }
        }
        return true
    }

    private fun checkForDigits(etName: String): Boolean {
        // Matches when any character of the name is a digit.
        val pattern = Pattern.compile("(.)*(\\d)(.)*")
        return pattern.matcher(etName).matches()
    }

    // checking user inputs when used updating profile data if there are changes
    // user will update if there are no changes toast will appear
    private fun checkForChanges(): Boolean {

        // Reports whether the form differs from the stored profile in name, email, country, state,
        // address, postcode or birthday. Spinner items are compared as text against the stored
        // country and state. A null stored value never equals field text, so an empty field
        // against a null stored address counts as a change.
        val countrySpinner = binding.lCountrySpinner.spinner
        val stateSpinner = binding.lStateSpinner.spinner

        val etFirstName = binding.lFirstName.etTextInput.editableText.toString()
        val etLastName = binding.lLastName.etTextInput.editableText.toString()
        val etAddress = binding.lAddress.etTextInput.editableText.toString()
        val etPostCode = binding.lPostcode.etTextInput.editableText.toString()
        val etBirthday = binding.lBirthday.etTextInput.editableText.toString()
        val etEmail = binding.lEmail.etTextInput.editableText.toString()

        var checkName = false
        var checkEmail = false
        var checkAreaOfLiving = false
        var checkBirthday = false

        binding.viewModel!!.appPreferences.apply {
            if (firstName == etFirstName &&
                lastName == etLastName
            ) checkName = false
            else checkName = true

            if (email != etEmail) checkEmail = true

            if (stateSpinner.selectedItem == state
                &&
                countrySpinner.selectedItem == country
                &&
                address == etAddress &&
                postcode == etPostCode
            ) checkAreaOfLiving = false
            else checkAreaOfLiving = true

            if (birthday != etBirthday) checkBirthday = true
        }


        if (checkEmail ||
            checkName ||
            checkAreaOfLiving ||
            checkBirthday
        ) {
            return true
        }
        return false
    }

    /**
     * EventBus throws when an object registers twice, so registration is guarded; the subscribers
     * below only fire while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering before super.onStop stops any event from reaching this activity while it is
     * stopped.
     */
    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun event(closeActivityEvent: CloseActivityEvent) {
        // This also runs when the activity itself posts CloseActivityEvent from the back arrow.
        finish()
    }

    // opening the desired activityEvent
    @Subscribe
    fun event(openActivityEvent: OpenActivityEvent) {
        // Only the class of the event's activity is used to build the intent. The subscription and
        // email-verification screens open in a fresh task that clears everything beneath it, each
        // with its own extra; any other activity is started normally. This screen finishes in
        // every case.
        when (openActivityEvent.activity) {

            is SubscriptionPlanActivity -> {
                val intent = Intent(this, openActivityEvent.activity.javaClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("extra", "hide_back")
                startActivity(intent)
                finish()
            }

            is VerifyEmailActivity -> {
                val intent = Intent(this, openActivityEvent.activity.javaClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("verify_from", "new_sign_up")
                startActivity(intent)
                finish()
            }
            else -> {
                startActivity(Intent(this, openActivityEvent.activity.javaClass))
                finish()
            }
        }
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // The flag is stored in preferences before this screen closes.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        // Delegates to performLogout.
        performLogout()
    }

    /**
     * Listener for the state spinner. The collapsed view shows the state code from
     * stateCodeArrList, but state receives the item's text from the adapter, which is the name.
     * Example: with {"CA":"California"}, picking position 1 shows "CA" and sets state to
     * "California".
     */
    inner class OnStateItemSelectedListener : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            view?.let { view ->
                val tView = view as TextView
                // Selecting the placeholder clears state, so the save calls receive null.
                if (adapterView?.selectedItem == "State") {
                    tView.text = stateNameArrList[position]
                    tView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.colorTextLabel
                        )
                    )
                    hintStateLabel.visibility = View.GONE
                    state = null
                } else {
                    tView.text = stateCodeArrList[position]
                    hintStateLabel.visibility = View.VISIBLE
                    state = adapterView?.getItemAtPosition(position).toString()
                }
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }
}
