/*
 * Shows subscription plans in a pager with a row of tappable plan-name labels, and lets the user
 * go on to payment, apply for a gift, or open the profile and logout menu. The view model loads
 * the plans, and the allPlansData observer fills the list and the adapter. addTypeIndicators then
 * draws the labels and records the selected planId and planType, which goToPayment sends on. Page
 * swipes and label taps both pass through onPageSelected into addTypeIndicators. Purchase results
 * arrive through the purchased-SKU LiveData and the error flow. A successful purchase posts
 * EventBus events that this activity handles itself only while registered, between onStart and
 * onStop.
 */
package com.garravan.bayyinah.ui.subscription_plan

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.subscription_plans.SubscriptionPlanAdapter
import com.garravan.bayyinah.common.launchUI
import com.garravan.bayyinah.databinding.SubscriptionPlanActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.SubscriptionPlansDataResponse
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftActivity
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SubscriptionPlanActivity : Hilt_SubscriptionPlanActivity() {

    lateinit var binding: SubscriptionPlanActivityBinding
    private val viewModel: SubscriptionPlanViewModel by viewModels()
    lateinit var viewPager: ViewPager
    lateinit var linearLayout : LinearLayout
    lateinit var plansType: Array<TextView?>
    lateinit var plansAdapter : SubscriptionPlanAdapter
    /**
     * Plans received so far; the pager adapter, the labels and the selected position all index
     * into this list, so any position used must be below its size.
     */
    var allPlansDataArrList: ArrayList<SubscriptionPlansDataResponse> = ArrayList()
    /**
     * Id of the selected plan; it stays -1 until the first non-empty plan list has been drawn, and
     * goToPayment sends whatever value it holds.
     */
    var planId = -1
    var planType : String? = null
    var isFromSignUp = false
    lateinit var popupWindow : PopupWindow
    lateinit var tvGoToProfile: TextView
    lateinit var tvLogout: TextView
    var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.subscription_plan_activity)
        binding.viewModel = viewModel
        viewPager = binding.vpContainer
        linearLayout = binding.llCounter
        plansAdapter = SubscriptionPlanAdapter(this, ArrayList())
        viewPager.adapter = plansAdapter
        // The loader is shown before the request starts and is hidden only when the loading
        // LiveData emits false.
        binding.rlLoader.visibility = View.VISIBLE
        binding.viewModel!!.getAllPlans()
        observeViewModel()
        viewPager.addOnPageChangeListener(pageChangeListener)
        getExtras()
        onClicks()

        // repeatOnLifecycle restarts this block each time the activity enters RESUMED and cancels
        // it when it leaves, so purchases are refreshed on every return to the screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.viewModel?.refreshPurchases()
            }
        }

        launchUI {
            viewModel.getErrorPurchase().collect { error ->
                if (error.isNotEmpty()) {
                    FirebaseEventsHelper.logSubscriptionPaymentFailure(
                        appPreferences.planId.toString(),
                        "Restore Purchase",
                        appPreferences.userId.toString(),
                        "google"
                    )
                    // Any earlier error dialog is dismissed first, so at most one stays on screen;
                    // the field then points at the new one.
                    dialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }

                    val builder = AlertDialog.Builder(this@SubscriptionPlanActivity)
                    builder.setMessage(error)
                    // Not cancelable, so the dialog closes only through its positive button.
                    builder.setCancelable(false)
                    builder.setPositiveButton(R.string.livestream_ended_text_button) { dialog, _ ->
                        dialog.dismiss()
                    }
                    dialog = builder.create()
                    dialog?.show()
                }
            }
        }

    }

    private fun getExtras() {
        val bundle = intent.extras
        binding.ivBack.visibility = View.INVISIBLE
        binding.ivMenuSubsc.visibility = View.VISIBLE
        isFromSignUp = true
        if (bundle != null) {
            // The comparison is case sensitive; it applies the same three values that were already
            // set above.
            if (bundle.getString("extra").equals("hide_back", ignoreCase = false)) {
               binding.ivBack.visibility = View.INVISIBLE
                binding.ivMenuSubsc.visibility = View.VISIBLE
                isFromSignUp = true

            }
        }
    }

    /**
     * Rebuilds the whole label row on every call and marks the plan at position as selected.
     * Example: with two plans and position 1, both labels are recreated in the label color, then
     * label 1 is drawn white and bold, and planId and planType are taken from the second plan.
     */
    fun addTypeIndicators(position: Int) {
        plansType = arrayOfNulls(allPlansDataArrList.size)
        linearLayout.removeAllViews()
        val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in plansType.indices) {
            plansType[i] = TextView(this)
            val allPlansDataResponse = allPlansDataArrList[i]
            val planName = allPlansDataResponse.name

            plansType[i]?.text = planName.toString()

            plansType[i]?.setTextColor(resources.getColor(R.color.colorTextLabel))
            plansType[i]?.setTypeface(null, Typeface.NORMAL)
            plansType[i]?.textSize = 18F
            // One LayoutParams object is shared by every label, so all of them get the same
            // margins.
            llp.setMargins(25, 0, 25, 15)
            plansType[i]?.layoutParams = llp
            // Tapping a label moves the pager, which fires onPageSelected and so calls this method
            // again with that index.
            plansType[i]?.setOnClickListener { viewPager.currentItem = i }
            linearLayout.addView(plansType[i])
        }

        // The !! throws if the selected plan has no id or no description.
        planId = allPlansDataArrList[position].id!!
        planType = allPlansDataArrList[position].description!!

        // This is an exact, case-sensitive match; any other payperiod value, including null, takes
        // the else branch.
        if (allPlansDataArrList[position].payperiod.equals("YEAR", ignoreCase = false)){
            binding.btnContinue.background = getDrawable(R.drawable.rounded_corners_stroke_radius5)
            binding.btnContinue.setTextColor(resources.getColor(R.color.colorDarkRedWhite))
            // When not coming from sign-up, the gift button keeps whatever visibility it already
            // had.
            if (isFromSignUp){
                binding.btnApplyForGiftSubsc.visibility = View.VISIBLE
            }
        }else{
            binding.btnContinue.background = getDrawable(R.drawable.button_rounded_red)
            binding.btnContinue.setTextColor(resources.getColor(R.color.colorJustWhite))
            binding.btnApplyForGiftSubsc.visibility = View.INVISIBLE
        }



        if (plansType.isNotEmpty()) {
            plansType[position]?.setTextColor(resources.getColor(R.color.colorWhite))
            plansType[position]?.setTypeface(null, Typeface.BOLD)
        }
    }

    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
        // Both swipes and label taps end here, keeping the labels, planId and the button style in
        // step with the visible page.
        override fun onPageSelected(i: Int) {
            addTypeIndicators(i)
        }

        override fun onPageScrollStateChanged(i: Int) {}
    }

    private fun observeViewModel() {

        // Only the two hard-coded product ids count as a successful subscription; any other value
        // is ignored.
        binding.viewModel?.getPurchasedSku()?.observe(this) { sku ->
            if (sku == "com.bayyinahapp.btvmonthly" || sku == "com.bayyinahapp.btvyearly") {
                // open home activity
                FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                    appPreferences.planId.toString(),
                    "Restore Purchase",
                    appPreferences.userId.toString(),
                    "google"
                )
                EventBus.getDefault().post(ShowToastEvent(getString(R.string.subscription_successfully_text)))
                // The MainActivity instance only carries a type; the OpenActivityEvent handler
                // below reads its class to start a fresh task.
                EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
            }
        }


        binding.viewModel!!.allPlansData.observe(this, { allPlansDataResponses ->
            if (allPlansDataResponses.isNotEmpty()) {
                // New responses are appended to the existing list, then the adapter gets the whole
                // list and the first plan is selected.
                allPlansDataArrList.addAll(allPlansDataResponses)
                plansAdapter.setData(allPlansDataArrList)
                addTypeIndicators(0)
                println("size plans " + allPlansDataArrList.size)
            }
        })
        binding.viewModel!!.loading.observe(this, { t ->
            if (t != null) {
                if (t) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        })


    }

    private fun setPopupWindow() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView: View = inflater.inflate(R.layout.customize_popup_menu,null)
        tvGoToProfile = popUpView.findViewById(R.id.tv_edit_profile)
        tvLogout = popUpView.findViewById(R.id.tv_change_password)
        tvGoToProfile.text = "Profile"
        tvLogout.text = "Logout"
        // The popup is created as focusable, so it takes input focus while it is shown.
        popupWindow = PopupWindow(popUpView, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, true)

    }

    fun onClicks() {
        // The popup and its two text views are lateinit and must exist before the listeners below
        // are attached to them.
        setPopupWindow()

        binding.ivBack.setOnClickListener {
            EventBus.getDefault().post(CloseActivityEvent())
        }

        binding.btnContinue.setOnClickListener {
            // Without a connection, a payment-failed toast is shown and the payment screen is not
            // opened.
            if (checkForWifiAndMobileInternet()){
                goToPayment()
            } else {
                showToast(this,getString(R.string.payment_failed_text))
            }

        }

        binding.btnApplyForGiftSubsc.setOnClickListener {
            val intent = Intent(this, ApplyForGiftActivity::class.java)
            startActivity(intent)
        }
        // The popup is shown below the menu icon, shifted 5 pixels to the left.
        binding.ivMenuSubsc.setOnClickListener { view -> popupWindow.showAsDropDown(view, -5, 0) }


        // Tapping anywhere on the popup content closes it; the two items set their own listeners
        // below.
        popupWindow.contentView.setOnClickListener { popupWindow.dismiss() }

        tvGoToProfile.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // Opens the home screen with the no_subsc flag set instead of clearing the task.
            intent.putExtra("no_subsc", true)
            startActivity(intent)
            popupWindow.dismiss()
        }

        tvLogout.setOnClickListener { performLogout() }

        popupWindow.setOnDismissListener {  }

    }

    /**
     * Logs the selection with the current planType and planId, then opens payments with planId
     * under "id"; both values come from the last addTypeIndicators call.
     */
    fun goToPayment(){
        FirebaseEventsHelper.logSubscriptionPlanSelect(
            appPreferences.userId.toString(),
            planType,
            planId.toString(),
            null
        )
        val intent = Intent(this, PaymentsActivity::class.java)
        intent.putExtra("id",planId)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, so events posted while the activity is stopped do not
        // reach these handlers.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun event(@Suppress("UNUSED_PARAMETER") closeActivityEvent: CloseActivityEvent) {
        // Reached through the back arrow, which posts CloseActivityEvent instead of calling
        // onBackPressed directly.
        onBackPressed()
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // The preference flag is set before finish, so it is already stored when the next screen
        // reads it.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // Only MainActivity is handled; the clear-task and new-task flags start it in a fresh task
        // without this screen, and finish closes this one.
        if (event.activity is MainActivity) {
            val intent = Intent(this, event.activity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }

}
