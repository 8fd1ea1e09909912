/*
 * Builds the gift-to-learners form: two text fields with floating hint labels, a tick box that
 * shows or hides the message section, and a quantity stepper. The stepper keeps applicantsNr
 * between a floor and the ceiling learnersNumber. The floor is 10 in ten-or-more mode and 1
 * otherwise. getExtras must run before onClicks, because the learnersNumber check in onClicks is
 * evaluated once at setup. Each arrow handler re-enables the opposite arrow after a change and
 * dims its own arrow when it reaches a bound.
 */
package com.garravan.bayyinah.ui.give_gift.support_learners

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.GiveGiftToLearnersActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiveGiftToLearnersActivity : Hilt_GiveGiftToLearnersActivity() {
    lateinit var binding: GiveGiftToLearnersActivityBinding
    var checked = false // by default it will be unTicked
    /**
     * Chooses the down arrow's floor: 10 when true, 1 when false.
     */
    var isDonateTenOrMore = false
    /**
     * Current quantity. It starts at 0, or at 10 in ten-or-more mode. In default mode the first up
     * click makes it 1.
     */
    var applicantsNr = 0
    /**
     * Ceiling for applicantsNr. It is 20 unless a "donate" extra other than "donate_ten_or_more"
     * sets it to 9.
     */
    var learnersNumber = 20


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.give_gift_to_learners_activity)
        customizeInputFields()
        getExtras()
        onClicks()
    }

    /**
     * Only the "donate" extra is read. When it is absent, every default field value stays as
     * declared.
     */
    private fun getExtras() {
        intent.extras?.let { bundle ->
            bundle.getString("donate")?.let { donate ->
                if (donate == "donate_ten_or_more") {
                    isDonateTenOrMore = true
                    applicantsNr = 10
                } else {
                    isDonateTenOrMore = false
                    learnersNumber = 9
                }
            }
        }
    }

    /**
     * Both fields use the same pattern: focus clears the hint and shows the label. Losing focus
     * with empty text restores the hint and hides the label, while non-empty text keeps the label
     * visible.
     */
    private fun customizeInputFields() {
        // for name of loved one
        val etNameOfLovedOne = binding.layoutNameOfLovedOne.etTextInput
        etNameOfLovedOne.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(60)) // set max input length to 60
        etNameOfLovedOne.hint = getString(R.string.name_of_loved_one)
        binding.layoutNameOfLovedOne.tvHintLabel.setText(getString(R.string.message_loved_one))
        etNameOfLovedOne.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        etNameOfLovedOne.setOnFocusChangeListener { view, b ->
            if (b) {
                etNameOfLovedOne.hint = ""
                binding.layoutNameOfLovedOne.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (etNameOfLovedOne.text.toString().isEmpty()) {
                    etNameOfLovedOne.hint = getString(R.string.name_of_loved_one)
                    binding.layoutNameOfLovedOne.tvHintLabel.visibility = View.GONE

                } else {
                    binding.layoutNameOfLovedOne.tvHintLabel.visibility = View.VISIBLE

                }
            }

        }
        // for enter prayer
        val etEnterPrayer = binding.etEnterPrayer
        // The prayer field gets no length filter here, and its label is the binding's top-level
        // tvHintLabel.
        etEnterPrayer.setOnFocusChangeListener { view, b ->
            if (b) {
                etEnterPrayer.hint = ""
                binding.tvHintLabel.visibility = View.VISIBLE
            } else {
                if (etEnterPrayer.text.toString().isEmpty()) {
                    etEnterPrayer.hint = getString(R.string.enter_paryer_here)
                    binding.tvHintLabel.visibility = View.GONE

                } else {
                    binding.tvHintLabel.visibility = View.VISIBLE

                }
            }

        }
    }

    private fun onClicks() {
        // The icon and section visibility are chosen from the state before the click. The flag is
        // flipped only afterwards.
        binding.ivSendMsg.setOnClickListener {
            if (checked) {
                binding.ivSendMsg.setImageResource(R.mipmap.untick_icon)
                binding.rlSendMsgHolder.visibility = View.GONE

            } else {
                binding.ivSendMsg.setImageResource(R.mipmap.tick_icon)
                binding.rlSendMsgHolder.visibility = View.VISIBLE

            }
            checked = !checked

        }

        if (learnersNumber == 1) {
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).isClickable = false
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).alpha = 0.5f
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).isClickable = false
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).alpha = 0.5f
        }
        // Example in ten-or-more mode with ceiling 20: ten clicks take 10 to 20. The tenth click
        // dims the up arrow, and any further click is refused by the guard.
        binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).setOnClickListener {
            // The guard re-dims the up arrow and exits without changing the count when it already
            // equals the ceiling.
            if (checkIfApplicantsNumberEqual(learnersNumber)) {
                return@setOnClickListener
            }
            applicantsNr++
            if (applicantsNr == learnersNumber) {
                binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).isClickable = false
                binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).alpha = 0.5f
            }
            binding.layoutQuantity.findViewById<TextView>(R.id.tv_gift_quantity)
                .text = applicantsNr.toString()
            // After an increment the count is above the floor, so the down arrow is restored.
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).isClickable = true
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).alpha = 1f

        }

        // Example in ten-or-more mode: at 11 a click gives 10, which dims the down arrow and
        // re-enables the up arrow. A further click is refused at the early return.
        binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).setOnClickListener {
            if (isDonateTenOrMore) {
                if (applicantsNr == 10) {
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).isClickable =
                        false
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).alpha = 0.5f
                    return@setOnClickListener
                }
                applicantsNr--
                if (applicantsNr == 10) {
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).isClickable =
                        false
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).alpha = 0.5f
                }
                binding.layoutQuantity.findViewById<TextView>(R.id.tv_gift_quantity)
                    .text = applicantsNr.toString()
                binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).isClickable = true
                binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).alpha = 1f

            } else {
                // Uses <= rather than ==, so the default starting value of 0 is also refused and
                // the down arrow is dimmed.
                if (applicantsNr <= 1) {
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).isClickable =
                        false
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).alpha = 0.5f
                    return@setOnClickListener
                }
                applicantsNr--
                if (applicantsNr == 1) {
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).isClickable =
                        false
                    binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_down).alpha = 0.5f
                }
                binding.layoutQuantity.findViewById<TextView>(R.id.tv_gift_quantity)
                    .text = applicantsNr.toString()
                binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).isClickable = true
                binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).alpha = 1f


            }

        }
    }

    /**
     * Returns true and dims the up arrow only when the count equals learnersNum. Otherwise it
     * returns false and leaves the views untouched.
     */
    private fun checkIfApplicantsNumberEqual(learnersNum: Int): Boolean {
        return if (applicantsNr == learnersNum) {
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).isClickable = false
            binding.layoutQuantity.findViewById<ImageView>(R.id.iv_arrow_up).alpha = 0.5f
            true
        } else {
            false
        }


    }
}
