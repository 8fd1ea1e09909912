/*
 * Collects a gift recipient's email and hands it to the host activity over EventBus. On creation
 * it asks the shared activity-scoped GiveGiftViewModel to load applicants, using the guest call
 * when the user came from sign-in. The send button validates the field, then posts the email and
 * an open request in that order, because the activity builds its payment intent from the email it
 * stored from the first event.
 */
package com.garravan.bayyinah.ui.give_gift.fragments

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.GiveGiftEmailFragmentBinding
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.SendEmailEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class GiveGiftEmailFragment : Hilt_GiveGiftEmailFragment() {

    lateinit var binding: GiveGiftEmailFragmentBinding
    /**
     * Holds the field text captured by the last validateFields call, which is the value the send
     * button posts.
     */
    var email = ""
    private val viewModel: GiveGiftViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isFromSignIn is set by the activity's getExtras before this fragment is added, so this
        // branch sees the launch flag.
        if (viewModel.isFromSignIn) {
            viewModel.getAllApplicantsGuest()
        } else {
            viewModel.getAllApplicants()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.give_gift_email_fragment, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        customizeViews()
        onClick()
        return binding.root
    }

    private fun onClick() {
        binding.btnSendGiftEmail.setOnClickListener {
            if (validateFields()) {
                // Order matters because the activity saves the email on SendEmailEvent. Default
                // EventBus delivery runs subscribers on the posting thread before post returns, so
                // the email is in place when OpenActivityExtraEvent is handled.
                EventBus.getDefault().post(SendEmailEvent(email))
                EventBus.getDefault().post(OpenActivityExtraEvent("give_gift_email", PaymentsActivity()))
            }
        }
    }

    private fun customizeViews() {
        binding.layoutEmail.rlMainContainer.setBackgroundColor(requireContext().resources.getColor(R.color.colorBackgroundChild))
        val etTextInput = binding.layoutEmail.etTextInput
        binding.layoutEmail.tvHintLabel.text = getString(R.string.enter_email_address)
        etTextInput.hint = getString(R.string.enter_email_address)
        // Limit the length and strip any whitespace typed or pasted into the field
        etTextInput.filters = arrayOf(
            InputFilter.LengthFilter(255),
            InputFilter { source, _, _, _, _, _ -> source.toString().filterNot { it.isWhitespace() } }
        )
        etTextInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Acts as a floating label: on focus, the inline hint moves to tvHintLabel. On blur, the
        // hint comes back only if the field is empty; otherwise the label stays visible above the
        // text.
        etTextInput.setOnFocusChangeListener { _, hasFocus ->
            etTextInput.imeOptions = EditorInfo.IME_ACTION_DONE
            if (hasFocus) {
                etTextInput.hint = ""
                binding.layoutEmail.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (etTextInput.text.toString().isEmpty()) {
                    etTextInput.hint = getString(R.string.enter_email_address)
                    binding.layoutEmail.tvHintLabel.visibility = View.GONE
                } else {
                    binding.layoutEmail.tvHintLabel.visibility = View.VISIBLE
                }
            }
        }
        // Done clears focus, which triggers the focus listener above to restore the hint or keep
        // the label; returning false lets the default Done handling still run.
        etTextInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            false
        }
    }

    private fun validateFields(): Boolean {
        email = binding.layoutEmail.etTextInput.editableText.toString()
        // Only emptiness is checked; because the whitespace filter keeps spaces out of the field,
        // typing only spaces still leaves it empty and shows the toast.
        if (email.isEmpty()) {
            EventBus.getDefault().post(ShowToastEvent(getString(R.string.email_cannot_be_empty_text)))
            return false
        }
        return true
    }
}
