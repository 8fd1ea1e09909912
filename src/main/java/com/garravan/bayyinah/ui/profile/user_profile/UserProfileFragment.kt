/*
 * Shows the signed-in user's profile and subscription state from the view model's appPreferences.
 * It offers buttons to manage, change or cancel a subscription, leave a shared one, apply for a
 * gift, or delete the account. onCreateView inflates the data-bound layout, wires click listeners
 * and LiveData observers, and asks for the gift-queue position when the profile was opened without
 * a subscription. onViewCreated pushes the stored subscription type into the view model and reacts
 * to the resulting UI state. Each onResume refills the text rows and recomputes button visibility
 * from preferences. MakeApiCallEvent and DeleteSharedSubscItem events, received only between
 * onStart and onStop, trigger the view model's change, cancel, PayPal and shared-subscription
 * calls.
 */
package com.garravan.bayyinah.ui.profile.user_profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.UserProfileFragmentBinding
import com.garravan.bayyinah.events.DeleteSharedSubscItem
import com.garravan.bayyinah.events.MakeApiCallEvent
import com.garravan.bayyinah.model.subscription_history.Plan
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftActivity
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity
import com.garravan.bayyinah.ui.profile.ProfileFragment
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryActivity
import com.garravan.bayyinah.utils.setOnSingleClickListener
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt entry point; its view model comes from viewModels(), so it is scoped to this fragment and
 * outlives configuration changes of the view.
 */
@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {
    private val viewModel: UserProfileFragmentViewModel by viewModels()
    /**
     * Set in onCreateView and read by every other method, including observers and EventBus
     * handlers; reading it before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.user_profile_fragment, container, false
        )

        // The layout's viewModel variable is the same instance as viewModel, so the many
        // binding.viewModel!! reads below see it once this line has run.
        binding.viewModel = viewModel

        // Listeners and observers are registered before onViewCreated, so results the view model
        // posts (loading, cancel or change success, queue status, Stripe URL) reach this view once
        // its lifecycle is started.
        onClicks()
        observeViewModel()

        println("Planiiiiiii::::: "+binding.viewModel!!.appPreferences.subscType+" PlanID: "+binding.viewModel!!.appPreferences.planId )


        //Check gift queue status only when the profile was opened without a subscription
        if (binding.viewModel!!.appPreferences.openedFromNoSubsc) {
            // The answer arrives through queueStatus, observed in observeViewModel, which may show
            // the queue message and hide the customized button.
            binding.viewModel!!.getApplicantPosition()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Feeds the stored payment provider, possibly null, to the view model, which answers
        // through subscriptionTypeUiState; customizeTextInput later reads that state's current
        // value to decide whether to write the plan name.
        binding.viewModel?.setSubscriptionType(binding.viewModel?.appPreferences?.subscription_type)

        // btnCustomized is also set by setupVisibilityOfButtons on each resume and by the
        // queue-status observer, so whichever runs last decides its visibility.
        binding.viewModel?.subscriptionTypeUiState?.observe(viewLifecycleOwner) { event ->
            when {
                event is UserProfileFragmentUiState.GooglePlaySubscriptionType -> {
                    binding.btnManagePlaySubscription.visibility = View.VISIBLE
                    binding.btnCustomized.visibility = View.GONE
                }
                event == UserProfileFragmentUiState.OtherSubscriptionType -> {
                    binding.btnManagePlaySubscription.visibility = View.GONE
                }
                event is UserProfileFragmentUiState.BTVDonationSubscriptionType -> {
                    binding.btnManagePlaySubscription.visibility = View.GONE
                }
                event is UserProfileFragmentUiState.GiftSubscriptionType -> {
                    binding.btnManagePlaySubscription.visibility = View.GONE

                    val etTextInputSelectPlan =
                        binding.lPlan.findViewById<EditText>(R.id.et_text_input)

                    // For a gift the plan row reads the stored plan name plus " (Gift)", e.g.
                    // subscType "Yearly" gives "Yearly (Gift)".
                    etTextInputSelectPlan.setText(
                        "${binding.viewModel?.appPreferences?.subscType} (Gift)"
                    )
                }
            }
        }
    }

    /**
     * Chooses which subscription buttons are visible and enabled from the stored provider name,
     * compared case-insensitively, and the canceled flag; when the provider is null only the
     * customized-button rules at the end apply.
     */
    private fun setupVisibilityOfButtons() {
        // Hidden up front so any branch that does not set it leaves the cancel button hidden.
        binding.btnCancelSubscription.visibility = View.GONE

        if (binding.viewModel!!.appPreferences.subscription_type != null) {
            if (binding.viewModel!!.appPreferences.subscription_type.equals("payflow", true)) {
                // A payflow user without a subscription id gets none of the three management
                // buttons.
                if (binding.viewModel!!.appPreferences.subscription_id != null) {
                    binding.btnChangeSubscription.visibility = View.VISIBLE
                    binding.btnChangePaymentInformation.visibility = View.VISIBLE

                    // A canceled payflow subscription keeps the change button visible but disabled
                    // at half opacity, and hides cancel.
                    if (binding.viewModel?.appPreferences?.isSubscriptionCanceled == true) {
                        binding.btnCancelSubscription.visibility = View.GONE
                        binding.btnChangeSubscription.isEnabled = false
                        binding.btnChangeSubscription.alpha = 0.5f
                    } else {
                        binding.btnCancelSubscription.visibility = View.VISIBLE
                        binding.btnCancelSubscription.isEnabled = true
                        binding.btnCancelSubscription.alpha = 1f
                        binding.btnChangeSubscription.isEnabled = true
                        binding.btnChangeSubscription.alpha = 1f
                    }

                } else {
                    binding.btnCancelSubscription.visibility = View.GONE
                    binding.btnChangeSubscription.visibility = View.GONE
                    binding.btnChangePaymentInformation.visibility = View.GONE
                }
            } else if (binding.viewModel!!.appPreferences.subscription_type.equals("apple", true) ||
                binding.viewModel!!.appPreferences.subscription_type.equals("infusionsoft", true)
            ) {
                // Apple and Infusionsoft subscriptions never show the change or payment buttons;
                // only the cancel button depends on the canceled flag.
                binding.btnChangeSubscription.visibility = View.GONE
                binding.btnChangePaymentInformation.visibility = View.GONE

                if (binding.viewModel?.appPreferences?.isSubscriptionCanceled == true) {
                    binding.btnCancelSubscription.visibility = View.GONE
                    binding.btnChangeSubscription.isEnabled = false
                    binding.btnChangeSubscription.alpha = 0.5f
                } else {
                    binding.btnCancelSubscription.visibility = View.VISIBLE
                    binding.btnCancelSubscription.isEnabled = true
                    binding.btnCancelSubscription.alpha = 1f
                    binding.btnChangeSubscription.isEnabled = true
                    binding.btnChangeSubscription.alpha = 1f
                }

            }else if(binding.viewModel!!.appPreferences.subscription_type.equals("stripe", true)){
                // Stripe users always get the Stripe button, whose click asks the view model for a
                // billing portal URL; the change and payment buttons keep whatever state the
                // layout or earlier calls gave them.
                if (binding.viewModel?.appPreferences?.isSubscriptionCanceled == true) {
                    binding.btnCancelSubscription.visibility = View.GONE
                }else {
                    binding.btnCancelSubscription.visibility = View.VISIBLE
                }
                binding.btnCancelStripe.visibility = View.VISIBLE

            } else {
                // Any other provider name hides all three management buttons.
                binding.btnCancelSubscription.visibility = View.GONE
                binding.btnChangeSubscription.visibility = View.GONE
                binding.btnChangePaymentInformation.visibility = View.GONE
            }
        }

        //Invited users and users without a subscription see the customized button
        if (binding.viewModel!!.appPreferences.subscriptionInvitation) {
            // Invited users get the button with whatever label it already has.
            binding.btnCustomized.visibility = View.VISIBLE

        } else {
            // Only reached without an invitation; an unsubscribed user gets the apply-for-gift
            // label, while a subscribed one leaves the button as it was.
            if (!binding.viewModel!!.appPreferences.isSubscribed) {
                binding.btnCustomized.visibility = View.VISIBLE
                binding.btnCustomized.text = getString(R.string.apply_for_gift_text)
            }
        }
    }

    /**
     * Ties each view-model LiveData to the view lifecycle, so callbacks stop when the view is
     * destroyed; the first three observers ignore null values.
     */
    private fun observeViewModel() {
        binding.viewModel!!.loading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                if (loading) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        binding.viewModel!!.isCancelApiCallFinishedSuccessfully.observe(viewLifecycleOwner) {
            if (it != null) {
                // After a successful cancel call both buttons are disabled and dimmed and the plan
                // row shows the canceled text.
                if (it) {
                    //After this action customer is not anymore able to change/cancel subscription
                    binding.btnCancelSubscription.isEnabled = false
                    binding.btnCancelSubscription.alpha = 0.5f

                    binding.btnChangeSubscription.isEnabled = false
                    binding.btnChangeSubscription.alpha = 0.5f

                    val etTextInputSelectPlan =
                        binding.lPlan.findViewById<EditText>(R.id.et_text_input)
                    etTextInputSelectPlan.setText(getString(R.string.subscription_cancel_text))
                }
            }
        }

        binding.viewModel!!.isChangeApiCallFinishedSuccessfully.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    //After this action customer plan is changed
                    val etTextInputSelectPlan =
                        binding.lPlan.findViewById<EditText>(R.id.et_text_input)
                    // Shows the plan name currently stored in preferences, so the row reflects the
                    // change only if subscType was updated before true was posted.
                    etTextInputSelectPlan.setText(binding.viewModel!!.appPreferences.subscType)
                }
            }
        }

        binding.viewModel!!.queueStatus.observe(viewLifecycleOwner) {
            it?.let { applicantPositionDataResponse ->
                if (applicantPositionDataResponse.gift_type != null) {
                    binding.tvQueueStatusMsg.visibility = View.VISIBLE
                    binding.btnCustomized.visibility = View.GONE

                    // queue_number must be non-null here, as !! throws otherwise; the shown number
                    // is one less, e.g. queue_number 4 displays "3" and queue_number 1 displays
                    // "0".
                    val queuePosition: Int = applicantPositionDataResponse.queue_number!! - 1
                    binding.tvQueueStatusMsg.text = requireContext().getString(
                        R.string.queue_status_msg,
                        queuePosition.toString()
                    )
                } else {
                    // Without a gift type, a queue number below 1 re-offers the gift application
                    // to unsubscribed users; a null or positive number changes nothing.
                    if (applicantPositionDataResponse.queue_number != null) {
                        if (applicantPositionDataResponse.queue_number!! < 1) {
                            if (!binding.viewModel!!.appPreferences.isSubscribed) {
                                binding.btnCustomized.visibility = View.VISIBLE
                                binding.btnCustomized.text =
                                    getString(R.string.apply_for_gift_text)
                            }
                        }
                    }
                }
            }
        }

        // Each emitted URL is opened in whatever app handles ACTION_VIEW.
        binding.viewModel!!.urlStripe.observe(viewLifecycleOwner){ url->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    private fun onClicks() {
        // Opens the Play Store subscription management page in a viewer app.
        binding.btnManagePlaySubscription.setOnSingleClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
            }
            startActivity(intent)
        }

        binding.btnChangeSubscription.setOnClickListener {
            val dialogMessage: String =
                if (binding.viewModel!!.appPreferences.planId == 1) {
                    getString(R.string.change_monthly_subscription_text)
                } else {
                    getString(R.string.change_yearly_subscription_text)
                }

            if (context != null) {
                // The last argument is a tag string identifying the action to the dialog; within
                // this fragment changeSubscription is called only from event(MakeApiCallEvent).
                BayyinahDialogTwoOptions(
                    requireContext(),
                    dialogMessage,
                    getString(R.string.dialog_positive_text),
                    getString(R.string.dialog_cancel_text),
                    "change_subscription"
                ).show()
            }
        }

        binding.btnCancelSubscription.setOnClickListener {
            // The current user comes from the parent ProfileFragment; if this fragment is hosted
            // elsewhere or the user has no subscription, the tap does nothing.
            val currentUser = if (parentFragment is ProfileFragment)
                (parentFragment as ProfileFragment).currentUser
            else
                null
            if (currentUser?.subscription != null) {
                val intent = Intent(requireContext(), DeactivateActivity::class.java)
                intent.putExtra("type", "cancel_subscription")
                // Missing plan fields fall back to id 1 and an empty description, a missing type
                // to "" and a missing active flag to false, so DeactivateActivity receives a fully
                // built SubscriptionHistory.
                intent.putExtra(
                    "subscription_data",
                    SubscriptionHistory(
                        currentUser.subscription!!.id,
                        Plan(
                            currentUser.subscription!!.plan?.id ?: 1,
                            currentUser.subscription!!.plan?.description ?: ""
                        ),
                        currentUser.subscription!!.subscription_type ?: "",
                        currentUser.subscription!!.subscription_id,
                        currentUser.subscription!!.active ?: false,
                        currentUser.subscription!!.next_payment_at,
                        currentUser.subscription!!.ends_at
                    )
                )
                startActivity(intent)
            }
        }

        binding.btnChangePaymentInformation.setOnClickListener {

            if (context != null) {
                // The two choices are the credit card and PayPal labels; the tag tells the dialog
                // which action it confirms.
                BayyinahDialogTwoOptions(
                    requireContext(),
                    getString(R.string.payment_type_text),
                    getString(R.string.credit_card_type),
                    getString(R.string.paypal_type),
                    "changePaymentInformation"
                ).show()
            }

        }

        binding.btnCustomized.setOnClickListener {
            if (context != null) {
                // openedFromNoSubsc takes priority and sends the user to the gift application.
                // Otherwise an invited user gets a confirmation dialog tagged delete_shared_subsc,
                // an unsubscribed user goes to the gift application, and a subscribed, non-invited
                // user gets no action.
                if (binding.viewModel!!.appPreferences.openedFromNoSubsc) {
                    startActivity(Intent(context, ApplyForGiftActivity::class.java))
                } else {
                    if (binding.viewModel!!.appPreferences.subscriptionInvitation) {
                        BayyinahDialogTwoOptions(
                            requireContext(),
                            getString(R.string.cancel_subscription_text),
                            getString(R.string.dialog_positive_text),
                            getString(R.string.dialog_negativ_text),
                            "delete_shared_subsc"
                        ).show()
                    } else if (!binding.viewModel!!.appPreferences.isSubscribed) {
                        startActivity(Intent(context, ApplyForGiftActivity::class.java))
                    }
                }
            }
        }

        binding.btnCancelStripe.setOnClickListener{
            // The portal URL comes back through urlStripe, observed in observeViewModel.
            binding.viewModel!!.billingPortalStripe()
        }

        //Open deactivate page for account deletion
        binding.btnDeleteAccount.setOnClickListener {
            // Same DeactivateActivity as cancellation, told apart only by the "type" extra and
            // sent without subscription data.
            val intent = Intent(requireContext(), DeactivateActivity::class.java)
            intent.putExtra("type", "delete_account")
            startActivity(intent)
        }

        // cvViewPlan lives inside the included plan row, so it is looked up from lPlan rather than
        // from the binding.
        val cvViewPlan = binding.lPlan.findViewById<MaterialCardView>(R.id.cvViewPlan)
        cvViewPlan.setOnClickListener {
            startActivity(Intent(requireContext(), SubscriptionHistoryActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so rows and buttons follow the preferences as they are on each
        // return to this screen; text rows are filled before buttons are set.
        customizeTextInput()
        setupVisibilityOfButtons()
    }

    /**
     * Fills the labelled rows from preferences. Each row is an included layout with its own
     * tv_profile_label and et_text_input, so each lookup is scoped to that row's root; a null or
     * empty value hides the whole row.
     */
    internal fun customizeTextInput() {

        val firstName = binding.viewModel!!.appPreferences.firstName
        val lastName = binding.viewModel!!.appPreferences.lastName
        val subscType = binding.viewModel!!.appPreferences.subscType

        val email = binding.viewModel!!.appPreferences.email
        val birthday = binding.viewModel!!.appPreferences.birthday
        val address = binding.viewModel!!.appPreferences.address
        val country = binding.viewModel!!.appPreferences.country
        val state = binding.viewModel!!.appPreferences.state
        val postcode = binding.viewModel!!.appPreferences.postcode


        val tvProfileFirstName = binding.lFirstName.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileFirstName.text = getString(R.string.first_name)
        if (firstName.isNullOrEmpty()) {
            binding.lFirstName.visibility = View.GONE
        } else {
            val etTextInputFirstName =
                binding.lFirstName.findViewById<EditText>(R.id.et_text_input)
            etTextInputFirstName.setText(firstName)
        }

        val tvProfileLastName = binding.lLastName.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileLastName.text = getString(R.string.last_name_colon)
        if (lastName.isNullOrEmpty()) {
            binding.lLastName.visibility = View.GONE
        } else {
            val etTextInputLastName = binding.lLastName.findViewById<EditText>(R.id.et_text_input)
            etTextInputLastName.setText(lastName)
        }

        //If the subscription was canceled show the canceled text
        if (binding.viewModel?.appPreferences?.isSubscriptionCanceled == true) {
            val etTextInputSubscription =
                binding.lPlan.findViewById<EditText>(R.id.et_text_input)
            etTextInputSubscription.setText(getString(R.string.subscription_cancel_text))
        } else {
            if (binding.viewModel!!.appPreferences.subscriptionInvitation) {
                val etTextInputSubscription =
                    binding.lPlan.findViewById<EditText>(R.id.et_text_input)

                // E.g. subscType "Basic" shows "Basic (Shared)", replaced by "Basic (Canceled)"
                // when sharedSubscriptionId is -1 and the user is not subscribed.
                etTextInputSubscription.setText("$subscType (Shared)")

                //Shared user without a shared subscription id who is not subscribed
                if (binding.viewModel?.appPreferences?.sharedSubscriptionId == -1 &&
                    binding.viewModel?.appPreferences?.isSubscribed == false
                ) {
                    etTextInputSubscription.setText("$subscType (Canceled)")
                }

            } else {
                //Enable lPlan visibility only if is subscribed
                if (!binding.viewModel!!.appPreferences.isSubscribed) {
                    binding.lPlan.visibility = View.GONE
                } else {
                    //Do not set user subscType if he has gift access
                    binding.viewModel?.subscriptionTypeUiState?.value.let {
                        if (it is UserProfileFragmentUiState.GiftSubscriptionType) {
                            return@let
                        } else {
                            val etTextInputSubscription =
                                binding.lPlan.findViewById<EditText>(R.id.et_text_input)
                            etTextInputSubscription.setText(subscType)
                        }
                    }
                }
            }
        }

        // Email, birthday, address, country, state and postcode follow the same pattern: label
        // always set, row hidden when the value is null or empty.
        val tvProfileEmail = binding.lEmail.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileEmail.text = getString(R.string.email_colon)
        if (email.isNullOrEmpty()) {
            binding.lEmail.visibility = View.GONE
        } else {
            val etTextInputEmail = binding.lEmail.findViewById<EditText>(R.id.et_text_input)
            etTextInputEmail.setText(email)
        }

        val tvProfileBirthday = binding.lBirthday.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileBirthday.text = getString(R.string.birthday_colon)
        if (birthday.isNullOrEmpty()) {
            binding.lBirthday.visibility = View.GONE
        } else {
            val etTextInputBirthday = binding.lBirthday.findViewById<EditText>(R.id.et_text_input)
            etTextInputBirthday.setText(birthday)
        }

        val tvProfileAddress = binding.lAddress.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileAddress.text = getString(R.string.address_colon)
        if (address.isNullOrEmpty()) {
            binding.lAddress.visibility = View.GONE
        } else {
            val etTextInputAddress = binding.lAddress.findViewById<EditText>(R.id.et_text_input)
            etTextInputAddress.setText(address)
        }

        val tvProfileCountry = binding.lCountry.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileCountry.text = getString(R.string.country_colon)
        if (country.isNullOrEmpty()) {
            binding.lCountry.visibility = View.GONE
        } else {
            val etTextInputCountry = binding.lCountry.findViewById<EditText>(R.id.et_text_input)
            etTextInputCountry.setText(country)
        }

        val tvProfileState = binding.lState.findViewById<TextView>(R.id.tv_profile_label)
        tvProfileState.text = getString(R.string.state_colon)
        if (state.isNullOrEmpty()) {
            binding.lState.visibility = View.GONE
        } else {
            val etTextInputState = binding.lState.findViewById<EditText>(R.id.et_text_input)
            etTextInputState.setText(state)
        }

        val tvProfilePostcode = binding.lPostcode.findViewById<TextView>(R.id.tv_profile_label)
        tvProfilePostcode.text = getString(R.string.postcode_colon)
        if (postcode.isNullOrEmpty()) {
            binding.lPostcode.visibility = View.GONE
        } else {
            val etTextInputPostcode = binding.lPostcode.findViewById<EditText>(R.id.et_text_input)
            etTextInputPostcode.setText(postcode)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Dispatches on whichApiCall. A plan change flips between plan ids: planId 1 requests 2, and
     * any other value such as 2 or 3 requests 1. The PayPal branch passes cancel and return links
     * taken from string resources.
     */
    @Subscribe
    fun event(event: MakeApiCallEvent) {
        if (event.whichApiCall.equals("change_subscription_api_call")) {
            //On each click check type and do the change plan
            if (binding.viewModel!!.appPreferences.planId == 1) {
                binding.viewModel!!.changeSubscription(2)
            } else {
                binding.viewModel!!.changeSubscription(1)
            }
        } else if (event.whichApiCall.equals("cancel_subscription_api_call")) {
            binding.viewModel!!.cancelSubscription()
        } else if (event.whichApiCall == "setExpressCheckoutChangeInfo") {

            binding.viewModel!!.setExpressCheckoutChangeInfo(getString(R.string.paypal_cancel_link), getString(R.string.paypal_return_link) )
        }
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread; it calls
     * deleteSharedSubscription only when the binding holds a view model.
     */
    @Subscribe
    fun event(event: DeleteSharedSubscItem) {
        //On confirmation delete the shared subscription
        binding.viewModel?.let { viewModel ->
            viewModel.deleteSharedSubscription()
        }
    }
}
