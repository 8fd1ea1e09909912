/*
 * Shows the gift screen for dream students and opens PaymentsActivity with a fixed gift type and a
 * flag saying whether the screen was reached from sign-in. onCreate inflates the data-bound
 * layout, hands the view model to the binding, reads the launch extras and then wires the clicks.
 * The flag is read once from the intent and copied into the payment intent at click time.
 */
package com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivityGiveGiftToDreamStudentsBinding
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiveGiftToDreamStudentsActivity : Hilt_GiveGiftToDreamStudentsActivity() {
    private val viewModel: GiveGiftToDreamStudentsViewModel by viewModels()
    lateinit var binding: ActivityGiveGiftToDreamStudentsBinding
    /**
     * Stays false unless the launch intent carries "open_type" equal to "from_sign_in"; a missing
     * extra or any other value leaves it false.
     */
    var isFromSignIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_give_gift_to_dream_students)
        binding.viewModel = viewModel
        getExtras()
        observeViewModel()
        onClicks()
    }

    private fun getExtras() {
        intent.extras?.let { bundle ->
            bundle.getString("open_type")?.let { openType ->
                isFromSignIn = openType == "from_sign_in"
            }
        }
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnGiveAGiftToDreamStudents.setOnClickListener {
            val mIntent = Intent(this, PaymentsActivity::class.java)
            mIntent.putExtra("gift_type", "give_a_gift_to_dream_students")
            // The incoming key "open_type" is forwarded under a different key, "is_from_signin",
            // as a plain boolean.
            mIntent.putExtra("is_from_signin", isFromSignIn)
            startActivity(mIntent)

        }
    }

    private fun observeViewModel() {

    }


}
