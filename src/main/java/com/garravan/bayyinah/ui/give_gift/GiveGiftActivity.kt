/*
 * Hosts a two-tab gift screen. It swaps a country-map fragment and an email fragment into one
 * container and turns events posted by those fragments into a launch of PaymentsActivity. The
 * sign-in flag sent with that launch comes from the open_type extra and is stored on a
 * GiveGiftViewModel, which the email fragment shares through activityViewModels. The fragments
 * reach this activity only over the default EventBus, which it listens to between onStart and
 * onStop. The email fragment posts SendEmailEvent before OpenActivityExtraEvent, so the email
 * field is filled before the email intent is built.
 */
package com.garravan.bayyinah.ui.give_gift

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.GiveGiftActivityBinding
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.SendEmailEvent
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftEmailFragment
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftMapFragment
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class GiveGiftActivity : Hilt_GiveGiftActivity() {

    lateinit var binding: GiveGiftActivityBinding
    /**
     * Filled by SendEmailEvent and read when the email branch of OpenActivityExtraEvent builds the
     * payment intent; it stays empty until then.
     */
    var email = ""
    private val viewModel: GiveGiftViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.give_gift_activity)
        // Runs before the first fragment is added, so isFromSignIn is already set when the email
        // fragment's onCreate reads it.
        getExtras()
        binding.viewModel = viewModel
        openFragment(GiveGiftMapFragment())
        changeUIOfTabs("country")
        onClick()
    }

    private fun getExtras() {
        intent.extras?.apply {
            val openType = getString("open_type")
            // Only the exact value "from_sign_in" sets the flag to true; with no extras the block
            // is skipped and the view model keeps its own default.
            viewModel.isFromSignIn = openType == "from_sign_in"
        }
    }

    private fun onClick() {
        binding.tvGiveGiftCountry.setOnClickListener {
            openFragment(GiveGiftMapFragment())
            changeUIOfTabs("country")
        }

        binding.tvGiveGiftEmail.setOnClickListener {
            openFragment(GiveGiftEmailFragment())
            changeUIOfTabs("email")
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Resets both tabs to the plain style first, then highlights only the named one; any string
     * other than "country" or "email" leaves both tabs unselected.
     */
    private fun changeUIOfTabs(clickedTab: String) {
        binding.tvGiveGiftEmail.setTextColor(resources.getColor(R.color.colorTextLabel))
        binding.tvGiveGiftCountry.setTextColor(resources.getColor(R.color.colorTextLabel))

        binding.tvGiveGiftEmail.setTypeface(null, Typeface.NORMAL)
        binding.tvGiveGiftCountry.setTypeface(null, Typeface.NORMAL)

        binding.viewEmail.visibility = View.INVISIBLE
        binding.viewCountry.visibility = View.INVISIBLE

        when (clickedTab) {
            "country" -> {
                binding.tvGiveGiftCountry.setTextColor(resources.getColor(R.color.colorDarkRedWhite))
                binding.tvGiveGiftCountry.setTypeface(null, Typeface.BOLD)
                binding.viewCountry.visibility = View.VISIBLE
            }
            "email" -> {
                binding.tvGiveGiftEmail.setTextColor(resources.getColor(R.color.colorDarkRedWhite))
                binding.tvGiveGiftEmail.setTypeface(null, Typeface.BOLD)
                binding.viewEmail.visibility = View.VISIBLE
            }
        }
    }

    private fun openFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace is used without addToBackStack, so Back finishes the activity instead of
        // returning to the previous tab; commit runs asynchronously.
        fragmentTransaction.replace(R.id.rl_fragment_holder_give_gift, fragment)
        fragmentTransaction.commit()
    }

    override fun onStart() {
        super.onStart()
        // The check stops a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Records the download request through the view model's appPreferences, then closes this
        // screen.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }

    @Subscribe
    fun event(event: SendEmailEvent) {
        email = event.email
    }

    @Subscribe
    fun event(event: OpenActivityExtraEvent) {
        // The extra picks the gift type: "give_gift_email" sends the stored email, and any other
        // value is read as a numeric country id, so "42" becomes countryId 42.
        if (event.extra == "give_gift_email") {
            val intent = Intent(this, PaymentsActivity::class.java)
            intent.putExtra("gift_type", "is_email")
            intent.putExtra("give_gift_email", email)
            intent.putExtra("is_from_signin", viewModel.isFromSignIn)
            startActivity(intent)
        } else {
            val intent = Intent(this, PaymentsActivity::class.java)
            intent.putExtra("gift_type", "is_country")
            intent.putExtra("countryId", event.extra.toInt())
            intent.putExtra("is_from_signin", viewModel.isFromSignIn)
            startActivity(intent)
        }
    }
}
