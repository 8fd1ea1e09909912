/*
 * Shows a read-only summary of PayPal payer details fetched through PaypalViewModel and lets the
 * user submit the payment. onCreate reads appPreferences flags to choose one express-checkout
 * fetch, and for country gifts it decodes the stored bulk gift JSON into bulkGiftsArrayList.
 * observeViewModel copies each LiveData value into a String field and a disabled text box, so
 * customizeViews must run first to bind those boxes. The submit button then picks the matching
 * payment call from the same flags and passes payerId, plus the gift list for country gifts. While
 * started, the activity is registered on EventBus and opens whatever activity an OpenActivityEvent
 * names.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.autofit.et.lib.AutoFitEditText
import com.google.gson.Gson
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PaypalDetailsActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.give_bulk_gifts.BulkGifts
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsS
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PaypalDetailsActivity : Hilt_PaypalDetailsActivity() {

    /**
     * Assigned in onCreate before any other member touches it; every view and the view model are
     * reached through it.
     */
    lateinit var binding: PaypalDetailsActivityBinding

    /**
     * The twelve text boxes are assigned in customizeViews from the included layouts; reading one
     * earlier throws, because they are lateinit.
     */
    lateinit var aeEmail: AutoFitEditText
    lateinit var aePayerStatus: AutoFitEditText
    lateinit var aeFirstName: AutoFitEditText
    lateinit var aeLastName: AutoFitEditText
    lateinit var aeState: AutoFitEditText
    lateinit var aeCountry: AutoFitEditText
    lateinit var aeCity: AutoFitEditText
    lateinit var aeZipCode: AutoFitEditText
    lateinit var aeStreet: AutoFitEditText
    lateinit var aeShipTo: AutoFitEditText
    lateinit var aeCountryCode: AutoFitEditText
    lateinit var aeAmount: AutoFitEditText

    /**
     * Scoped to this activity, and the same instance is also handed to the layout through
     * binding.viewModel.
     */
    private val viewModel: PaypalViewModel by viewModels()

    /**
     * Each field holds the last value an observer received, with empty input replaced by the
     * none_text string, so after an empty email this field holds that placeholder rather than "".
     */
    var email: String = ""
    var payerStatus: String = ""
    /**
     * Never displayed; it stays "" until the payerId observer fires, and that value is what every
     * payment call in onClicks receives.
     */
    var payerId: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var state: String = ""
    var country: String = ""
    var city: String = ""
    var zipCode: String = ""
    var street: String = ""
    var shipTo: String = ""
    var countryCode: String = ""
    var amount: String = ""

    /**
     * Filled only in onCreate when isGiftCountry is set, and read only by the two country-gift
     * payment calls.
     */
    var bulkGiftsArrayList: ArrayList<BulkGifts> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view in one step; everything below
        // depends on binding being set.
        binding = DataBindingUtil.setContentView(this, R.layout.paypal_details_activity)
        // Exposes the view model to layout expressions; later code reads it back with !!, which
        // holds because it is assigned here.
        binding.viewModel = viewModel

        // Must precede observeViewModel, whose observers write into the ae text boxes bound here.
        customizeViews()

        // With isFromSignIn set, only the Guest fetch exists; if no gift flag is set in this
        // branch, no checkout fetch is started at all.
        if (appPreferences.isFromSignIn) {
            if (appPreferences.isGiftCountry || appPreferences.isGiftEmail || appPreferences.isGiftDream) {
                binding.viewModel!!.getExpressCheckoutGiftGuest()

                if (appPreferences.isGiftCountry) {

                    // Decodes the stored JSON array into GiveBulkGiftsS objects. For example, two
                    // entries for two countries give two BulkGifts, each keeping only countryId
                    // and applicantsNumber.
                    val orderArray = Gson().fromJson(
                        appPreferences.bulkGiftJson,
                        Array<GiveBulkGiftsS>::class.java
                    )

                    for (gift in orderArray) {

                        // Writes each country name to standard output; it has no effect on the
                        // list.
                        println("teeest ${gift.countryName}")

                        // onCreate is the only writer, so the list only grows and holds one entry
                        // per decoded element.
                        bulkGiftsArrayList.add(
                            BulkGifts(
                                gift.countryId,
                                gift.applicantsNumber
                            )
                        )
                    }

                }

            }
        } else {

            // Same gift decoding as the branch above, but the non-Guest fetch is started.
            if (appPreferences.isGiftCountry || appPreferences.isGiftEmail || appPreferences.isGiftDream) {
                binding.viewModel!!.getExpressCheckoutGift()

                if (appPreferences.isGiftCountry) {

                    val orderArray = Gson().fromJson(
                        appPreferences.bulkGiftJson,
                        Array<GiveBulkGiftsS>::class.java
                    )

                    for (gift in orderArray) {

                        println("teeest ${gift.countryName}")

                        bulkGiftsArrayList.add(
                            BulkGifts(
                                gift.countryId,
                                gift.applicantsNumber
                            )
                        )
                    }

                }

            } else {
                // The plain checkout fetch runs only when no gift flag is set and isFromSignIn is
                // false.
                binding.viewModel!!.getExpressCheckout()
            }
        }

        // Observing after the fetch starts still shows its results, since LiveData hands an
        // observer the latest value once the activity is started.
        observeViewModel()

        onClicks()

    }

    /**
     * Each observer is tied to this activity's lifecycle and skips null values through let.
     */
    private fun observeViewModel() {

        // Shows the loader overlay while loading is true and hides it on false.
        binding.viewModel!!.loading.observe(this) {
            it?.let {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        binding.viewModel!!.email.observe(this) {
            it?.let {
                // Inside let the value is already non-null, so isNullOrEmpty here only catches "",
                // which becomes the none_text string for both the field and the box.
                email = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeEmail.setText(email)
            }
        }

        binding.viewModel!!.payerStatus.observe(this) {
            it?.let {
                payerStatus = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aePayerStatus.setText(payerStatus)
            }
        }

        // Unlike the other fields, an empty payerId stays "" instead of the placeholder, because
        // it is sent to the payment calls rather than shown.
        binding.viewModel!!.payerId.observe(this) {
            it?.let {
                payerId =
                    if (it.isNullOrEmpty()) {
                        ""
                    } else {
                        it
                    }
            }
        }

        binding.viewModel!!.firstName.observe(this) {
            it?.let {
                firstName = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeFirstName.setText(firstName)
            }
        }

        binding.viewModel!!.lastName.observe(this) {
            it?.let {
                lastName = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeLastName.setText(lastName)
            }
        }

        binding.viewModel!!.state.observe(this) {
            it?.let {
                state = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeState.setText(state)
            }
        }

        binding.viewModel!!.country.observe(this) {
            it?.let {
                country = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeCountry.setText(country)
            }
        }

        binding.viewModel!!.city.observe(this) {
            it?.let {
                city = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeCity.setText(city)
            }
        }

        binding.viewModel!!.zipCode.observe(this) {
            it?.let {
                zipCode = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeZipCode.setText(zipCode)
            }
        }

        binding.viewModel!!.street.observe(this) {
            it?.let {
                street = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeStreet.setText(street)
            }
        }

        binding.viewModel!!.shipTo.observe(this) {
            it?.let {
                shipTo = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeShipTo.setText(shipTo)
            }
        }

        binding.viewModel!!.countryCode.observe(this) {
            it?.let {
                countryCode = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeCountryCode.setText(countryCode)
            }
        }

        // Same pattern for the amount; the displayed text is whatever string the view model emits,
        // with no formatting here.
        binding.viewModel!!.amount.observe(this) {
            it?.let {
                amount = if (it.isNullOrEmpty()) {
                    getString(R.string.none_text)
                } else {
                    it
                }
                aeAmount.setText(amount)
            }
        }

    }

    /**
     * Every included layout exposes an etTextInput and a tvHintLabel; both get the same label
     * string, so the label stays readable above a filled box.
     */
    private fun customizeViews() {

        aeEmail = binding.layoutEmail.etTextInput
        aePayerStatus = binding.layoutPayerStatus.etTextInput
        aeFirstName = binding.layoutFirstName.etTextInput
        aeLastName = binding.layoutLastName.etTextInput
        aeState = binding.layoutState.etTextInput
        aeCountry = binding.layoutCountry.etTextInput
        aeCity = binding.layoutCity.etTextInput
        aeZipCode = binding.layoutZipCode.etTextInput
        aeStreet = binding.layoutStreet.etTextInput
        aeShipTo = binding.layoutShipTo.etTextInput
        aeCountryCode = binding.layoutCountryCode.etTextInput
        aeAmount = binding.layoutAmount.etTextInput

        aeEmail.hint = getString(R.string.email)
        binding.layoutEmail.tvHintLabel.text = getString(R.string.email)
        aePayerStatus.hint = getString(R.string.payer_status)
        binding.layoutPayerStatus.tvHintLabel.text = getString(R.string.payer_status)
        aeFirstName.hint = getString(R.string.first_namee)
        binding.layoutFirstName.tvHintLabel.text = getString(R.string.first_namee)
        aeLastName.hint = getString(R.string.last_name)
        binding.layoutLastName.tvHintLabel.text = getString(R.string.last_name)
        aeState.hint = getString(R.string.state)
        binding.layoutState.tvHintLabel.text = getString(R.string.state)
        aeCountry.hint = getString(R.string.country)
        binding.layoutCountry.tvHintLabel.text = getString(R.string.country)
        aeCity.hint = getString(R.string.city)
        binding.layoutCity.tvHintLabel.text = getString(R.string.city)
        aeZipCode.hint = getString(R.string.zip_code)
        binding.layoutZipCode.tvHintLabel.text = getString(R.string.zip_code)
        aeStreet.hint = getString(R.string.street)
        binding.layoutStreet.tvHintLabel.text = getString(R.string.street)
        aeShipTo.hint = getString(R.string.ship_to)
        binding.layoutShipTo.tvHintLabel.text = getString(R.string.ship_to)
        aeCountryCode.hint = getString(R.string.country_code)
        binding.layoutCountryCode.tvHintLabel.text = getString(R.string.country_code)
        aeAmount.hint = getString(R.string.amount)
        binding.layoutAmount.tvHintLabel.text = getString(R.string.amount)


        // Labels are forced visible because the boxes are always filled with a value or the
        // placeholder, which hides the hint.
        binding.layoutEmail.tvHintLabel.visibility = View.VISIBLE
        binding.layoutPayerStatus.tvHintLabel.visibility = View.VISIBLE
        binding.layoutFirstName.tvHintLabel.visibility = View.VISIBLE
        binding.layoutLastName.tvHintLabel.visibility = View.VISIBLE
        binding.layoutState.tvHintLabel.visibility = View.VISIBLE
        binding.layoutCountry.tvHintLabel.visibility = View.VISIBLE
        binding.layoutCity.tvHintLabel.visibility = View.VISIBLE
        binding.layoutZipCode.tvHintLabel.visibility = View.VISIBLE
        binding.layoutStreet.tvHintLabel.visibility = View.VISIBLE
        binding.layoutShipTo.tvHintLabel.visibility = View.VISIBLE
        binding.layoutCountryCode.tvHintLabel.visibility = View.VISIBLE
        binding.layoutAmount.tvHintLabel.visibility = View.VISIBLE

        // Disabling the boxes keeps the screen read-only; the fields change only through the
        // observers.
        aeEmail.isEnabled = false
        aePayerStatus.isEnabled = false
        aeFirstName.isEnabled = false
        aeLastName.isEnabled = false
        aeState.isEnabled = false
        aeCountry.isEnabled = false
        aeCity.isEnabled = false
        aeZipCode.isEnabled = false
        aeStreet.isEnabled = false
        aeShipTo.isEnabled = false
        aeCountryCode.isEnabled = false
        aeAmount.isEnabled = false

    }

    /**
     * Cancel and back both close the screen without calling the view model.
     */
    private fun onClicks() {

        binding.btnCancel.setOnClickListener {
            finish()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Flags are checked in a fixed order, country then email then dream, so if several are
        // set, only the first true one decides the call.
        binding.btnSubmitPayment.setOnClickListener {
            // In this branch, if no gift flag is set, a tap does nothing.
            if (appPreferences.isFromSignIn) {
                if (appPreferences.isGiftCountry) {
                    binding.viewModel!!.doExpressCheckoutPaymentGiftCountryGuest(
                        payerId,
                        bulkGiftsArrayList
                    )
                } else if (appPreferences.isGiftEmail) {
                    binding.viewModel!!.doExpressCheckoutPaymentGiftEmailGuest(payerId)
                } else if (appPreferences.isGiftDream) {
                    binding.viewModel!!.doExpressCheckoutPaymentGiftDreamGuest(payerId)

                }

            } else {
                if (appPreferences.isGiftCountry) {
                    binding.viewModel!!.doExpressCheckoutPaymentGiftCountry(
                        payerId,
                        bulkGiftsArrayList
                    )
                } else if (appPreferences.isGiftEmail) {
                    binding.viewModel!!.doExpressCheckoutPaymentGiftEmail(payerId)
                } else if (appPreferences.isGiftDream) {
                    binding.viewModel!!.doExpressCheckoutPaymentGiftDream(payerId)

                } else if (appPreferences.isChangeInfoPaypal) {
                    binding.viewModel!!.confirmPaypalAccount(payerId)
                } else {
                    // Fallback when no flag applies: a plain express-checkout payment with
                    // payerId.
                    binding.viewModel!!.doExpressCheckoutPayment(payerId)
                }
            }
        }

    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering before super.onStop means events posted while the activity is stopped are not
     * delivered to it.
     */
    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Receives events only between onStart and onStop. The event carries an activity instance, but
     * only its class is used to build the Intent.
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        val intent = Intent(this, event.activity.javaClass)
        // MainActivity and SignInActivity open in a fresh task that replaces the current back
        // stack, and this screen finishes; any other activity is opened on top, and this screen
        // stays.
        if (event.activity is MainActivity || event.activity is SignInActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            startActivity(intent)
        }
    }

}
