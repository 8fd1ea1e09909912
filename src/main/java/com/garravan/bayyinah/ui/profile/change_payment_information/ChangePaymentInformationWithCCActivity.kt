/*
 * Lets the user enter a new credit card (number, holder name, CVV, expiry) and submits it through
 * the view model. onCreate binds the layout, sets up the four input fields, wires clicks and text
 * watchers, and shows the loader overlay while the view model's loading flag is true. On submit,
 * the network check, validateFields and checkForCardExpiration run in that order: validateFields
 * fills the creditCard, cardHolderName, cvv and exp fields, and checkForCardExpiration reads and
 * rewrites exp, so that order must hold. Two text watchers reformat the card number and expiry as
 * the user types, and both use the count field to tell typing from deleting. Between onStart and
 * onStop the activity listens on the default EventBus and finishes on a CloseActivityEvent.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivityChangePaymentInformationWithCCBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.showToastLong
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class ChangePaymentInformationWithCCActivity : Hilt_ChangePaymentInformationWithCCActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<ChangePaymentInformationWithCCViewModel>()
    lateinit var binding: ActivityChangePaymentInformationWithCCBinding

    /**
     * These four are assigned only by validateFields, so reading them before a submit throws
     * UninitializedPropertyAccessException. When validation passes, creditCard holds the number
     * with spaces removed, and checkForCardExpiration may later strip the slash from exp.
     */
    lateinit var creditCard: String
    lateinit var cvv: String
    lateinit var exp: String
    lateinit var cardHolderName: String

    // Previous text length, used to tell typing from deleting in the formatting watchers
    var count = 0

    /**
     * binding must be assigned first because all three setup calls below dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_change_payment_information_with_c_c
        )
        // Set before observeViewModel, which reads the view model back through
        // binding.viewModel!!.
        binding.viewModel = viewModel
        costumizeTextInput()
        onClicks()
        observeViewModel()
    }

    fun observeViewModel() {
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        binding.viewModel!!.loading.observe(this, Observer {
            when (it) {
                true -> {
                    binding.rlLoader.visibility = View.VISIBLE
                }
                false -> {
                    binding.rlLoader.visibility = View.GONE

                }
            }
        })
    }

    /**
     * Each field gets a hint, a label text, a length cap and label margins. Its focus listener
     * then swaps between the inline hint and the label above the field.
     */
    fun costumizeTextInput() {
        // Each label gets its own LayoutParams instance, all with the same 15 px left margin.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(15, 0, 0, 0)
        val cardNumberParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        cardNumberParams.setMargins(15, 0, 0, 0)

        val cvvParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        cvvParams.setMargins(15, 0, 0, 0)


        val expParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        expParams.setMargins(15, 0, 0, 0)

        val etCardNumber = binding.lCardNumber.etTextInput
        val etCardHolderName = binding.lCardHolderName.etTextInput
        val etCvv = binding.lCvv.etTextInput
        val etExp = binding.lExp.etTextInput


        etCardNumber.hint = getString(R.string.card_hint_number)
        binding.lCardNumber.tvHintLabel.text = getString(R.string.card_number)
        // 23 allows 19 digits plus 4 spaces. splitTextSpace appends a space at lengths 4, 9, 14
        // and 19, so a full 19-digit number reads as groups of 4, 4, 4, 4 and 3.
        binding.lCardNumber.etTextInput.filters = arrayOf<InputFilter>(
            LengthFilter(23)
        )
        binding.lCardNumber.tvHintLabel.layoutParams = layoutParams



        etCardHolderName.hint = getString(R.string.card_holder_name)
        binding.lCardHolderName.etTextInput.filters = arrayOf<InputFilter>(
            LengthFilter(40)
        )
        binding.lCardHolderName.tvHintLabel.text = getString(R.string.card_holder_name)
        binding.lCardHolderName.tvHintLabel.layoutParams = cardNumberParams

        etCvv.hint = "CVV"
        binding.lCvv.tvHintLabel.text = getString(R.string.cvv_caps)
        // Four characters is the top of the 3 to 4 range that validateFields accepts.
        binding.lCvv.etTextInput.filters = arrayOf<InputFilter>(
            LengthFilter(4)
        )
        binding.lCvv.tvHintLabel.layoutParams = cvvParams

        etExp.hint = "EXP"
        binding.lExp.tvHintLabel.text = getString(R.string.expire)
        binding.lExp.tvHintLabel.layoutParams = expParams
        // Five characters fits the "MM/yy" form that splitTextSlash builds and
        // checkForCardExpiration parses.
        binding.lExp.etTextInput.filters = arrayOf<InputFilter>(
            LengthFilter(5)
        )


        etCardNumber.inputType = InputType.TYPE_CLASS_NUMBER
        // On focus the hint is cleared and the label shown. On blur with empty text the hint
        // returns and the label hides. On blur with text the label stays visible.
        etCardNumber.setOnFocusChangeListener { _, b ->
            if (b) {
                etCardNumber.hint = ""
                binding.lCardNumber.tvHintLabel.visibility = View.VISIBLE
            } else if (etCardNumber.text.toString().length == 0) {
                etCardNumber.hint = getString(R.string.card_hint_number)
                binding.lCardNumber.tvHintLabel.visibility = View.GONE
            } else {
                binding.lCardNumber.tvHintLabel.visibility = View.VISIBLE
            }
        }
        etCardHolderName.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        etCardHolderName.setOnFocusChangeListener { _, b ->
            if (b) {
                etCardHolderName.hint = ""
                binding.lCardHolderName.tvHintLabel.visibility = View.VISIBLE
            } else if (etCardHolderName.text.toString().length == 0) {
                etCardHolderName.hint = getString(R.string.card_holder_name)
                binding.lCardHolderName.tvHintLabel.visibility = View.GONE
            } else {
                binding.lCardHolderName.tvHintLabel.visibility = View.VISIBLE
            }
        }


        etCvv.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL
        etCvv.setOnFocusChangeListener { _, b ->
            if (b) {
                etCvv.hint = ""
                binding.lCvv.tvHintLabel.visibility = View.VISIBLE
            } else if (etCvv.text.toString().length == 0) {
                etCvv.hint = "CVV"
                binding.lCvv.tvHintLabel.visibility = View.GONE
            } else {
                binding.lCvv.tvHintLabel.visibility = View.VISIBLE
            }
        }

        etExp.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL
        // imeOptions is reassigned on every focus change, gained or lost.
        etExp.setOnFocusChangeListener { _, b ->
            etExp.imeOptions = EditorInfo.IME_ACTION_DONE
            if (b) {
                etExp.hint = ""
                binding.lExp.tvHintLabel.visibility = View.VISIBLE
            } else if (etExp.text.toString().length == 0) {
                etExp.hint = "EXP"
                binding.lExp.tvHintLabel.visibility = View.GONE
            } else {
                binding.lExp.tvHintLabel.visibility = View.VISIBLE
            }
        }

        // Returning false leaves the IME action to default handling after focus has been cleared.
        etExp.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
            }
            false
        })
    }

    /**
     * Each single-empty-field case names the missing field, and all four empty gives the generic
     * message. Any other mix falls through to the final else. For example, an empty card number
     * and an empty CVV match no branch until the last one, which shows the generic empty message
     * and returns false.
     */
    fun validateFields(): Boolean {
        var result = false

        creditCard = binding.lCardNumber.etTextInput.text.toString()
        cardHolderName = binding.lCardHolderName.etTextInput.text.toString()
        cvv = binding.lCvv.etTextInput.text.toString()
        exp = binding.lExp.etTextInput.text.toString()

        if (creditCard.length == 0 && cardHolderName.length > 0 && cvv.length > 0 && exp.length > 0) {
            this.showToast(getString(R.string.payment_card_number_message))
            return result
        } else if (creditCard.length > 0 && cardHolderName.length == 0 && cvv.length > 0 && exp.length > 0) {
            this.showToast(getString(R.string.payment_card_holder_message))

            return result
        } else if (creditCard.length > 0 && cardHolderName.length > 0 && cvv.length == 0 && exp.length > 0) {
            this.showToast(getString(R.string.payment_cvv_message))
            return result
        } else if (creditCard.length > 0 && cardHolderName.length > 0 && cvv.length > 0 && exp.length == 0) {
            this.showToast(getString(R.string.payment_expire_field_empty_message))
            return result
        } else if (creditCard.length == 0 && cardHolderName.length == 0 && cvv.length == 0 && exp.length == 0) {
            this.showToast(getString(R.string.payment_fields_empty_message))
            return result
        } else if (creditCard.length != 0 && cardHolderName.length != 0 && cvv.length != 0 && exp.length != 0) {
            // A holder name with any digit anywhere is rejected before the other fields are
            // checked.
            if (checkCardHolderNameForDigits(cardHolderName)) {
                this.showToast(getString(R.string.payment_card_holder_digits_message))

                return result
            } else {
                // Spaces from the formatter are removed before the length check, so "4111 1111
                // 1111 1111" counts as 16 digits. This space-free value is what gets submitted.
                creditCard = creditCard.replace(" ", "")
                if (creditCard.length >= 13 && creditCard.length <= 19) {
                    // Only a length of 3 or 4 passes. Whether the content is numeric depends on
                    // the input type alone.
                    if (cvv.length > 4 || cvv.length < 3) {
                        this.showToast(getString(R.string.payment_must_contain_message))
                        return result
                    } else {
                        // Only the length of exp is checked here. Its month and year are parsed in
                        // checkForCardExpiration.
                        if (exp.length != 5) {
                            this.showToast(getString(R.string.payment_expired_must_contain_message))
                            return result
                        } else {
                            result = true
                        }
                    }
                } else {
                    this.showToast(getString(R.string.payment_card_number_must_contain_message))
                    return result

                }
            }
        } else this.showToast(getString(R.string.payment_fields_empty_message))
        return result
    }

    fun checkCardHolderNameForDigits(name: String): Boolean {
        // matches() needs the whole string to fit, and the pattern accepts any string containing
        // at least one digit. "Ann 2" matches and "Ann" does not.
        val pattern2: Pattern = Pattern.compile("(.)*(\\d)(.)*")
        val matcher2: Matcher = pattern2.matcher(name)
        return matcher2.matches()
    }

    // Expects exp as "MM/yy"; on success strips the slash from exp
    private fun checkForCardExpiration(): Boolean {
        return try {
            // Both formatters render the current device date, giving a two-digit month and a
            // two-digit year for comparison.
            var mm =
                SimpleDateFormat("MM", Locale.getDefault())
            var yy =
                SimpleDateFormat("yy", Locale.getDefault())
            var date = Date()
            // The split happens at the first "/". Without a slash, indexOf returns -1 and
            // substring(0, -1) throws. Non-numeric parts make toInt throw. Both cases land in the
            // catch block and return false.
            val ddMM = exp!!.substring(0, exp!!.indexOf("/"))
            val ddyy = exp!!.substring(exp!!.indexOf("/") + 1)
            if (ddMM.toInt() <= 12 && ddMM.toInt() >= 1) {
                // A year more than ten beyond the current two-digit year is rejected. With current
                // year Y, Y+10 passes and Y+11 fails.
                if (ddyy.toInt() > yy.format(date).toInt() + 10) {
                    this.showToastLong(getString(R.string.payment_expiration_year_message))
                    return false
                } else if (ddyy.toInt() < yy.format(date).toInt()) {
                    this.showToast(getString(R.string.payment_card_expired_message))

                    return false
                } else if (ddMM.toInt() <= mm.format(date)
                        .toInt() && ddyy == yy.format(date)
                ) {
                    this.showToast(getString(R.string.payment_card_expired_message))
                    false
                } else {
                    // On success exp becomes "MMyy", and that form is what the view model
                    // receives.
                    exp = exp!!.replace("/", "")
                    true
                }
            } else {
                this.showToastLong(getString(R.string.payment_must_be_between_message))
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e);
            false
        }
    }

    fun onClicks() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnSubmitPayment.setOnClickListener {
            // The network check comes first. Without a connection, no field is validated and no
            // toast about the fields appears.
            if (this.checkForWifiAndMobileInternet()!!) {
                if (validateFields()) {
                    if (checkForCardExpiration()) {
                        // By this point creditCard has no spaces and exp has no slash.
                        binding.viewModel!!.changeCreditCard(creditCard, cvv, exp, cardHolderName)
                    }
                }
            } else {
                this.showToast(getString(R.string.no_internet_connection))
            }
        }

        // The setText calls inside splitTextSpace fire this watcher again. The nested call sees a
        // length outside its trigger set and only updates count, and the outer call then
        // overwrites count with the final length.
        binding.lCardNumber.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                splitTextSpace()
            }
        })
        binding.lExp.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                splitTextSlash()
            }
        })
    }

    // Inserts a space after each group of four digits while typing, removes it when deleting
    fun splitTextSpace() {
        val length = binding.lCardNumber.etTextInput.text.toString().length
        // Length 19 appears only in the typing branch. Deleting back to 19 characters from the
        // 20-character form removes nothing extra.
        if (count <= length && (length == 4 || length == 9 || length == 14 || length == 19)) {
            binding.lCardNumber.etTextInput.setText(
                binding.lCardNumber.etTextInput.text.toString() + " "
            )
            // The cursor moves to the end because setText would otherwise leave it at the start.
            val pos: Int = binding.lCardNumber.etTextInput.text.toString().length
            binding.lCardNumber.etTextInput.setSelection(pos)
        } else if (count >= length && (length == 4 || length == 9 || length == 14)) {
            binding.lCardNumber.etTextInput.setText(
                binding.lCardNumber.etTextInput.text.toString().substring(
                    0,
                    binding.lCardNumber.etTextInput.text!!.length - 1
                )
            )
            val pos: Int = binding.lCardNumber.etTextInput.text.toString().length
            binding.lCardNumber.etTextInput.setSelection(pos)
        }
        // Recorded after any reformatting, so the next call compares against the text as
        // displayed.
        count = binding.lCardNumber.etTextInput.text.toString().length
    }

    // Inserts the slash after the month while typing, removes it when deleting
    fun splitTextSlash() {
        val length = binding.lExp.etTextInput.text.toString().length
        if (count <= length && (length == 2)) {
            binding.lExp.etTextInput.setText(binding.lExp.etTextInput.text.toString() + "/")
            val pos: Int = binding.lExp.etTextInput.text.toString().length
            binding.lExp.etTextInput.setSelection(pos)
        } else if (count >= length && length == 2) {
            binding.lExp.etTextInput.setText(
                binding.lExp.etTextInput.text.toString().substring(
                    0,
                    binding.lExp.etTextInput.text!!.length - 1
                )
            )
            val pos: Int = binding.lExp.etTextInput.text.toString().length
            binding.lExp.etTextInput.setSelection(pos)
        }
        count = binding.lExp.etTextInput.text.toString().length
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an already registered subscriber registers again, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering before super.onStop means no events are delivered once the activity is
     * stopped.
     */
    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop()
    }

    /**
     * Any CloseActivityEvent posted while the activity is registered closes it, whatever its
     * contents.
     */
    @Subscribe
    fun event(event: CloseActivityEvent) {
        finish()
    }
}
