/*
 * Collects card number, holder name, CVV and expiry, formats them while they are typed, validates
 * them, and hands them to PayCreditCardViewModel as a plan payment or as one of several gift
 * purchases. onCreate reads the launch extras into fields, and onClicks wires the submit button.
 * Submit runs validateFields before checkForCardExpiration because the second reads the exp value
 * the first stores. The two formatting watchers share the count field as their memory of the
 * previous text length. The loading flag toggles a loader overlay, and EventBus events received
 * while started can replace this screen or log out.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PayCreditCardActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.model.give_bulk_gifts.BulkGifts
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsS
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.showToastLong
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Pay Credit card activity
 * This class is pay credit card activity
 * Credit card fields are entered and validated here, then the plan payment or gift is submitted
 * User will perform manual logout on event.
 **/

@AndroidEntryPoint
class PayCreditCardActivity : Hilt_PayCreditCardActivity() {

    /**
     * Assigned in onCreate before any other method touches it, and the view model is reached
     * through it as binding.viewModel.
     */
    lateinit var binding: PayCreditCardActivityBinding
    private val viewModel: PayCreditCardViewModel by viewModels()
    /**
     * Length of the text seen by the last run of splitTextSpace or splitTextSlash. Both watchers
     * read and write this one field, so each compares its new length against whichever field
     * changed last.
     */
    var count = 0
    /**
     * -1 means no plan id arrived, which selects the gift flow on submit. Any other value is sent
     * to payWithCC, and the gift fields are not used.
     */
    var planId = -1
    /**
     * Raw bulk gift rows from the "bulk_gift_array" extra, read only when gift_type is "country".
     */
    var bulkArrList: ArrayList<GiveBulkGiftsS> = arrayListOf()
    /**
     * Gift kind from the "gift_type" extra. Submit acts only on "country", "email" and
     * "give_a_gift_to_dream_students", and makes no call for any other value, including the empty
     * default.
     */
    var type: String = ""
    var email : String = ""
    var countryId = -1

    /**
     * Country id and applicant count pairs rebuilt from bulkArrList in onCreate. This is the list
     * passed to giveGift and giveGiftGuest.
     */
    var sendBulkArray: ArrayList<BulkGifts> = arrayListOf()

    /**
     * Picks the guest variant of each gift call on submit. The plan payment path does not read it.
     */
    var isFromSignIn = false

    /**
     * These four hold the field texts captured by validateFields. creditCard is kept without
     * spaces, and exp loses its slash in checkForCardExpiration, so submit sends those cleaned
     * forms. Reading them before the first validateFields call throws.
     */
    lateinit var creditCard: String
    lateinit var cardHolderName: String
    lateinit var cvv: String
    lateinit var exp: String


    /**
     * onCreate this method are used for initializations
     **/
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.pay_credit_card_activity)
        binding.viewModel = viewModel
        // Runs before onClicks, so the length filters and input types are in place before the text
        // watchers are attached.
        costumizeTextInput()

        val extras = intent.extras
        if (extras != null) {
            planId = extras.getInt("id", -1)
            type = extras.getString("gift_type", "")

            // The extras are read as gift data only when no plan id came with them.
            if (planId == -1){

                if (type.equals("email")){

                    email = extras.getString("email", "")
                    isFromSignIn  = extras.getBoolean("is_from_sign_in")

                }else if (type.equals("country")){
                    isFromSignIn  = extras.getBoolean("is_from_sign_in")
                    // The extra must be an ArrayList of GiveBulkGiftsS. A missing extra gives
                    // null, and the cast to this non-null type then throws.
                    bulkArrList = extras.getSerializable("bulk_gift_array") as ArrayList<GiveBulkGiftsS>

                    // Each row becomes one BulkGifts of its countryId and applicantsNumber, in the
                    // original order. An empty array leaves sendBulkArray empty.
                    for (i in bulkArrList.indices){
                        sendBulkArray.add(BulkGifts(bulkArrList[i].countryId, bulkArrList[i].applicantsNumber))
                    }

                }else{

                    isFromSignIn  = extras.getBoolean("is_from_sign_in")
                }
            }

        }

        observeViewModel()
        onClicks()


    }

    fun observeViewModel() {


        // A null value is ignored, so the loader keeps its last visibility. True shows rlLoader
        // and false hides it.
        binding.viewModel!!.loading.observe(this) {
            if (it != null) {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

    }



    /**
     * Customizing textInputs
     **/
    fun costumizeTextInput() {
        // Each label gets its own LayoutParams with a 15 left margin, given in pixels because
        // setMargins takes pixels.
        val numberMargins = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        numberMargins.setMargins(15, 0, 0, 0)

        val paymentNameMargins = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        paymentNameMargins.setMargins(15, 0, 0, 0)

        val cvvMargins = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        cvvMargins.setMargins(15, 0, 0, 0)

        val expMargins = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        expMargins.setMargins(15, 0, 0, 0)

        val paymentNumber = binding.lCardNumber.etTextInput
        val paymentNameHolder = binding.lCardHolderName.etTextInput
        val cVV = binding.lCvv.etTextInput
        val eXP = binding.lExp.etTextInput


        //Payment Card number
        paymentNumber.hint = getString(R.string.card_hint_number)
        binding.lCardNumber.tvHintLabel.text = getString(R.string.card_number)
        // 23 characters leaves room for 19 digits plus the four spaces splitTextSpace can insert.
        binding.lCardNumber.etTextInput.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(23))
        binding.lCardNumber.tvHintLabel.layoutParams = numberMargins

        // Payment Name Holder
        paymentNameHolder.hint = getString(R.string.card_holder_name)
        binding.lCardHolderName.etTextInput.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        binding.lCardHolderName.tvHintLabel.text = getString(R.string.card_holder_name)
        binding.lCardHolderName.tvHintLabel.layoutParams = paymentNameMargins

        //cVV
        cVV.hint = "CVV"
        binding.lCvv.tvHintLabel.text = getString(R.string.cvv_caps)
        // Four characters is also the upper bound validateFields accepts for the CVV.
        binding.lCvv.etTextInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        binding.lCvv.tvHintLabel.layoutParams = cvvMargins

        //eXP
        eXP.hint = "EXP"
        binding.lExp.tvHintLabel.text = getString(R.string.expire)
        binding.lExp.tvHintLabel.layoutParams = expMargins
        // Five characters fits MM/YY, the exact length validateFields requires.
        binding.lExp.etTextInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

        //Input type setting

        //Set input type number for card number
        paymentNumber.inputType = InputType.TYPE_CLASS_NUMBER

        // While the field is focused, its hint is cleared and the floating label is shown. On
        // losing focus, an empty field gets its hint back and hides the label, while a filled
        // field keeps the label. The other three fields repeat this pattern.
        paymentNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                paymentNumber.hint = ""
                binding.lCardNumber.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (paymentNumber.text.toString().isEmpty()) {
                    paymentNumber.hint = getString(R.string.card_hint_number)
                    binding.lCardNumber.tvHintLabel.visibility = View.GONE
                } else {
                    binding.lCardNumber.tvHintLabel.visibility = View.VISIBLE
                }
            }

        }

        //input type as text for paymentNameHolder
        paymentNameHolder.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        paymentNameHolder.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                paymentNameHolder.hint = ""
                binding.lCardHolderName.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (paymentNameHolder.text.toString().isEmpty()) {
                    paymentNameHolder.hint = getString(R.string.card_holder_name)
                    binding.lCardHolderName.tvHintLabel.visibility = View.GONE
                } else {
                    binding.lCardHolderName.tvHintLabel.visibility = View.VISIBLE
                }
            }
        }

        cVV.inputType = InputType.TYPE_CLASS_NUMBER
        cVV.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cVV.hint = ""
                binding.lCvv.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (cVV.text.toString().isEmpty()) {
                    cVV.hint = "CVV"
                    binding.lCvv.tvHintLabel.visibility = View.GONE
                } else {
                    binding.lCvv.tvHintLabel.visibility = View.VISIBLE
                }
            }
        }

        eXP.inputType = InputType.TYPE_CLASS_NUMBER
        eXP.setOnFocusChangeListener { _, hasFocus ->
            eXP.imeOptions = EditorInfo.IME_ACTION_DONE
            if (hasFocus) {
                eXP.hint = ""
                binding.lExp.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (eXP.text.toString().isEmpty()) {
                    eXP.hint = "EXP"
                    binding.lExp.tvHintLabel.visibility = View.GONE
                } else {
                    binding.lExp.tvHintLabel.visibility = View.VISIBLE
                }
            }
        }

        // DONE only clears focus, which runs the focus listener above. Returning false leaves the
        // IME's own handling of the action in place.
        eXP.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
            }
            false
        }
    }

    /**
     * validation on each editText
     */
    fun validateFields(): Boolean {
        // Captures all four fields into the lateinit properties first, so the expiry check and the
        // submit calls work from this snapshot.
        creditCard = binding.lCardNumber.etTextInput.text.toString()
        cardHolderName = binding.lCardHolderName.etTextInput.text.toString()
        cvv = binding.lCvv.etTextInput.text.toString()
        exp = binding.lExp.etTextInput.text.toString()

        // The first four branches each catch exactly one empty field and name it. All four empty
        // gets the generic message. Any other mix of two or three empty fields falls to else and
        // gets that same generic message.
        when {
            (creditCard.isEmpty() && cardHolderName.isNotEmpty() && cvv.isNotEmpty() && exp.isNotEmpty()) -> {
                showToast(this, getString(R.string.payment_card_number_message))
                return false
            }

            (creditCard.isNotEmpty() && cardHolderName.isEmpty() && cvv.isNotEmpty() && exp.isNotEmpty()) -> {
                showToast(this, getString(R.string.payment_card_holder_message))
                return false
            }

            (creditCard.isNotEmpty() && cardHolderName.isNotEmpty() && cvv.isEmpty() && exp.isNotEmpty()) -> {
                showToast(this, getString(R.string.payment_cvv_message))
                return false
            }

            (creditCard.isNotEmpty() && cardHolderName.isNotEmpty() && cvv.isNotEmpty() && exp.isEmpty()) -> {
                showToast(this, getString(R.string.payment_expire_field_empty_message))
                return false
            }

            (creditCard.isEmpty() && cardHolderName.isEmpty() && cvv.isEmpty() && exp.isEmpty()) -> {
                showToast(this, getString(R.string.payment_fields_empty_message))
                return false
            }

            (creditCard.isNotEmpty() && cardHolderName.isNotEmpty() && cvv.isNotEmpty() && exp.isNotEmpty()) -> {


                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast.
                if (checkCardHolderNameForDigits(cardHolderName)) {
                    showToast(this, getString(R.string.payment_card_holder_digits_message))
                    return false
                }

                // Spaces from splitTextSpace are removed before counting. For example, "1234 5678
                // 9012 3456" becomes 16 digits and passes the 13 to 19 range.
                creditCard = creditCard.replace(" ", "")
                if (!(creditCard.length in 13..19)) {
                    showToast(this, getString(R.string.payment_card_number_must_contain_message))
                    return false
                }

                // Three or four characters pass. The LengthFilter already stops a fifth.
                if (!(cvv.length <= 4 && cvv.length >= 3)) {
                    showToast(this, getString(R.string.payment_must_contain_message))
                    return false
                }

                // Only the length is checked here. The slash, the month range and the year are
                // checked in checkForCardExpiration.
                if (exp.length != 5) {
                    showToast(this, getString(R.string.payment_expired_must_contain_message))
                    return false
                }

                return true
            }

            else -> {
                showToast(
                    this,
                    getString(R.string.payment_fields_empty_message)
                )
                return false
            }
        }
    }

    /**
     * Returns true when the name holds at least one digit anywhere, so "ab1" matches. matches()
     * needs the whole string to fit the pattern, which the (.)* groups around the digit allow.
     */
    fun checkCardHolderNameForDigits(name: String): Boolean{

        // Matches any text containing at least one digit
        val pattern = "(.)*(\\d)(.)*"
        val p = Pattern.compile(pattern)
        val m = p.matcher(name)
        return m.matches()
    }

    /**
     * Splits exp at its first slash into a month and a year, then compares them with the current
     * month and two-digit year in the default locale. On success it rewrites exp to digits only.
     * Any parse failure, such as a missing slash or a non-digit part, is caught, recorded in
     * Crashlytics and returned as false with no toast.
     */
    private fun checkForCardExpiration(): Boolean{
        try {

            val sdf = SimpleDateFormat("MM", Locale.getDefault())
            val sdf2 = SimpleDateFormat("yy", Locale.getDefault())

            val todayDate = Date()

            val expirationMonth = exp.substring(0, exp.indexOf("/"))
            val expirationYear = exp.substring(exp.indexOf("/")+1)

            // Entered month must be between 1 and 12.
            val currentMonth = sdf.format(todayDate).toInt()
            // A month such as 13 or 00 is refused here, before any year check.
            if (expirationMonth.toInt() > 12 || expirationMonth.toInt() < 1) {
                showToastLong(
                    this,
                    getString(R.string.payment_must_be_between_message)
                )
                return false
            }

            // With the current two-digit year n, a year of n + 11 is refused and n + 10 passes.
            if (expirationYear.toInt() > sdf2.format(todayDate).toInt() + 10) {
                showToastLong(
                    this,
                    getString(R.string.payment_expiration_year_message)
                )
                return false
            }

            // A past year counts as expired. In the current year, a month equal to or before the
            // current month is also treated as expired, so a card ending this month is refused.
            if (expirationYear.toInt() < sdf2.format(todayDate).toInt()) {
                showToast(
                    this,
                    getString(R.string.payment_card_expired_message)
                )
                return false
            } else if (expirationMonth.toInt() <= currentMonth && expirationYear == sdf2.format(
                    todayDate
                )
            ) {
                showToast(
                    this,
                    getString(R.string.payment_card_expired_message)
                )
                return false
            }

            // Payment calls receive exp as MMYY, without the slash.
            exp = exp.replace("/","")
            return true

        }catch (e: Exception){

            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)

            return false

        }
    }


    /**
     * on toolbar back click.And on click on submit button,cancel button for make payment API
     **/
    @RequiresApi(Build.VERSION_CODES.R)
    fun onClicks() {

        // Back and cancel both just close the screen without any call.
        binding.ivBack.setOnClickListener { finish() }

        binding.btnSubmitPayment.setOnClickListener {

            // With no connection, validation is skipped and only the payment failed toast appears.
            if (checkForWifiAndMobileInternet()){

                // This order is required: validateFields fills exp and the other fields that
                // checkForCardExpiration and the view model calls read.
                if (!validateFields()) return@setOnClickListener
                if (!checkForCardExpiration()) return@setOnClickListener

                // A plan id wins over any gift_type sent with it.
                if (planId != -1){

                    binding.viewModel!!.payWithCC(planId, creditCard,cvv,exp,cardHolderName)

                }else{

                    // Each gift kind has a guest variant chosen by isFromSignIn. A type outside
                    // these three passes validation but makes no view model call.
                    when (type) {
                        "country" -> {
                            if (isFromSignIn)
                                binding.viewModel!!.giveGiftGuest(creditCard,cvv,exp,cardHolderName,sendBulkArray)
                            else
                                binding.viewModel!!.giveGift(creditCard,cvv,exp,cardHolderName,sendBulkArray)
                        }

                        "email" -> {
                            if (isFromSignIn)
                                binding.viewModel!!.giveGiftEmailGuest(email,cardHolderName,creditCard,cvv,exp)
                            else
                                binding.viewModel!!.giveGiftEmail(email,cardHolderName,creditCard,cvv,exp)
                        }

                        "give_a_gift_to_dream_students" -> {
                            if (isFromSignIn)
                                binding.viewModel!!.giveGiftToDreamStudentsGuest(cardHolderName,creditCard,cvv,exp)
                            else
                                binding.viewModel!!.giveGiftToDreamStudents(cardHolderName,creditCard,cvv,exp)
                        }
                    }

                }

            }else{
                showToast(
                    this,
                    getString(R.string.payment_failed_text)
                )
            }

        }

        binding.btnCancelPayment.setOnClickListener {
            finish()
        }


        // Reformats the card number after every edit.
        binding.lCardNumber.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                splitTextSpace()
            }
        })

        // Reformats the expiry after every edit.
        binding.lExp.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                splitTextSlash()
            }
        })

    }

    /**
     * When the length grows to 4, 9, 14 or 19, a space is appended, giving "1234 5678". When an
     * edit leaves the length at 4, 9 or 14 and count shows it did not grow, the last character is
     * trimmed. So backspacing "1234 " to "1234" leaves "123". setText re-enters this method
     * through the watcher. The inner pass sees a length off these marks and only updates count,
     * and the outer pass then records the final length.
     */
    fun splitTextSpace() {
        val charCount = binding.lCardNumber.etTextInput.text.toString().length
        if (count <= charCount && (charCount == 4 || charCount == 9 || charCount == 14 || charCount == 19)) {
            binding.lCardNumber.etTextInput.setText("${binding.lCardNumber.etTextInput.text} ")
            binding.lCardNumber.etTextInput.setSelection(binding.lCardNumber.etTextInput.text.toString().length)
        } else if (count >= charCount && (charCount == 4 || charCount == 9 || charCount == 14)) {
            binding.lCardNumber.etTextInput.setText(
                binding.lCardNumber.etTextInput.text.toString()
                    .substring(
                        0,
                        binding.lCardNumber.etTextInput.text!!.length - 1
                    )
            )
            binding.lCardNumber.etTextInput.setSelection(binding.lCardNumber.etTextInput.text.toString().length)
        }
        count = binding.lCardNumber.etTextInput.text.toString().length
    }

    /**
     * Same scheme for the expiry. Reaching two characters appends a slash, so "04" becomes "04/".
     * Deleting back to two characters trims one more, so "04/" backspaced leaves "0".
     */
    fun splitTextSlash(){
        val charCount = binding.lExp.etTextInput.text.toString().length
        if (count <= charCount && (charCount == 2)) {
            binding.lExp.etTextInput.setText("${binding.lExp.etTextInput.text}/")
            binding.lExp.etTextInput.setSelection(binding.lExp.etTextInput.text.toString().length)
        } else if (count >= charCount && (charCount == 2)) {
            binding.lExp.etTextInput.setText(
                binding.lExp.etTextInput.text.toString()
                    .substring(
                        0,
                        binding.lExp.etTextInput.text!!.length - 1
                    )
            )
            binding.lExp.etTextInput.setSelection(binding.lExp.etTextInput.text.toString().length)
        }
        count = binding.lExp.etTextInput.text.toString().length
    }

    override fun onStart() {
        super.onStart()

        // The check avoids registering twice, which EventBus rejects with an exception. Events
        // reach this screen only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * event to open a particular activity
     *
     * @param event OpenActivityEvent
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        // The target class is the runtime class of event.activity. The new-task and clear-task
        // flags drop the existing back stack, and finish closes this screen too.
        val intent = Intent(this, event.activity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * event to open home activity with the downloads screen, passing extra "open_downloads"
     *
     * @param event OpenDownloadsEvent
     */
    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // MainActivity reads the "extra" key set to "open_downloads", and the clear flags leave it
        // as the task's only activity.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("extra", "open_downloads")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        // Logs out whenever this event arrives while the screen is started.
        performLogout()
    }
}
