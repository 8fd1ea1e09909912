/*
 * Shows the user's subscription history in a list and gives each row a popup of actions that
 * depend on the subscription's billing type. Tapping a row stores that row in subData and builds a
 * new popup. Choosing an action opens a dialog, starts another screen, opens a link, or asks the
 * view model for a billing-portal URL. View-model LiveData drives the refresh spinner and the list
 * contents, and can trigger a refetch or open a browser. EventBus events are handled only while
 * the activity is registered, from onStart to onStop.
 */
package com.garravan.bayyinah.ui.subscription_history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivitySubscriptionHistoryBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.MakeApiCallEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SubscriptionHistoryActivity :
    Hilt_SubscriptionHistoryActivity(), PopupMenu.OnMenuItemClickListener {

    lateinit var binding: ActivitySubscriptionHistoryBinding
    private val viewModel: SubscriptionHistoryViewModel by viewModels()
    private var itemMenu: PopupMenu? = null
    /**
     * Holds the row most recently tapped. It is not cleared when the popup closes, so the menu and
     * event handlers below act on that row, or on null if no row was tapped.
     */
    private var subData: SubscriptionHistory? = null

    /**
     * Lazy, so the listener captures the created activity. Each tap discards any previous popup
     * before building one for the tapped row.
     */
    private val subscriptionHistoryAdapter: SubscriptionHistoryAdapter by lazy {
        SubscriptionHistoryAdapter(SubscriptionHistoryItemListener { data, view ->
            clearMenu()
            setMenu(data, view)
        })
    }

    /**
     * Detaches the old popup's items and listener so that it stops reporting clicks to this
     * activity.
     */
    private fun clearMenu() {
        if (itemMenu != null) {
            itemMenu?.menu?.clear()
            itemMenu?.setOnMenuItemClickListener(null)
            itemMenu = null
        }

    }

    private fun setMenu(item: SubscriptionHistory, view: View) {
        subData = item
        // Anchors the popup to the tapped row's view.
        itemMenu = PopupMenu(this, view)
        itemMenu!!.setOnMenuItemClickListener(this)
        itemMenu?.menu?.clear()
        setupVisibilityOfButtons(item, itemMenu!!)
        itemMenu?.show()
        itemMenu?.setForceShowIcon(true)
    }

    /**
     * Item IDs match the branches in onMenuItemClick: 1 changes the plan, 2 changes payment info,
     * 3 cancels, 4 opens the Stripe portal and 5 opens the Play subscriptions page. All items use
     * group 1. For example, a payflow row with an end date that is inactive gets only items 1 and
     * 2. An unrecognised type gets an empty popup.
     */
    private fun setupVisibilityOfButtons(item: SubscriptionHistory, itemMenu: PopupMenu) {
        if (item.subscriptionType == "payflow" && item.subscriptionId != null) {

            itemMenu.menu?.add(1, 1, 1, "Change Subscription")
                ?.setIcon(R.drawable.ic_subscription_type)
            itemMenu.menu?.add(1, 2, 2, "Change Payment Information")
                ?.setIcon(R.drawable.ic_subscription_type)
            // Cancel is offered only when there is no end date or the subscription is still
            // active.
            if (item.endsAt == null || item.active) {
                itemMenu.menu?.add(1, 3, 3, "Cancel subscription")
                    ?.setIcon(R.drawable.ic_delete_24)
            }
        } else if (item.subscriptionType == "apple" || item.subscriptionType == "infusionsoft") {
            if (item.endsAt == null || item.active) {
                itemMenu.menu?.add(1, 3, 0, "Cancel subscription")
                    ?.setIcon(R.drawable.ic_delete_24)
            }
        } else if (item.subscriptionType == "paypal" && item.subscriptionId != null) {
            itemMenu.menu?.add(1, 3, 0, "Cancel subscription")
                ?.setIcon(R.drawable.ic_delete_24)
        } else if (item.subscriptionType == "stripe") {
            itemMenu.menu?.add(1, 4, 0, "Billing portal")
                ?.setIcon(R.drawable.ic_subscription_type)
            if (item.endsAt == null || item.active) {
                itemMenu.menu?.add(1, 3, 1, "Cancel subscription")
                    ?.setIcon(R.drawable.ic_delete_24)
            }
        } else if (item.subscriptionType == "google_play") {
            itemMenu.menu?.add(1, 5, 0, "Manage subscription")
                ?.setIcon(R.drawable.ic_subscription_type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_history)
        binding.rcvSubscriptionHistory.adapter = subscriptionHistoryAdapter

        // Posts an event instead of finishing directly. The handler below calls onBackPressed, so
        // this only takes effect while the activity is registered.
        binding.ivBack.setOnClickListener {
            EventBus.getDefault().post(CloseActivityEvent())
        }

        binding.swipeContainer.setOnRefreshListener {
            viewModel.getSubscriptionsHistory()
        }

        viewModel.loading.observe(this, {
            binding.swipeContainer.isRefreshing = it
        })

        viewModel.subscriptionHistory.observe(this, {
            subscriptionHistoryAdapter.submitList(it)
        })

        // When the view model reports a change, the list is fetched again.
        viewModel.subscriptionHasChanged.observe(this, {
            if (it) {
                viewModel.getSubscriptionsHistory()
            }
        })

        // Null URLs are ignored. A non-null value opens in any app that handles ACTION_VIEW.
        viewModel.urlStripe.observe(this, {
            if (it != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                startActivity(intent)
            }
        })

    }

    /**
     * Refetches every time the screen resumes, including on return from the deactivate or PayPal
     * screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getSubscriptionsHistory()
    }

    override fun onStart() {
        super.onStart()
        // Guards against registering twice, which EventBus rejects with an exception.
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
    fun event(closeActivityEvent: CloseActivityEvent) {
        onBackPressed()
    }

    @Subscribe
    fun event(event: MakeApiCallEvent) {
        // If the stored row's plan id is 1, plan 2 is requested; otherwise, including when the row
        // or its plan is null, plan 1 is requested.
        if (event.whichApiCall == "change_subscription_api_call") {
            if (subData?.plan != null && subData!!.plan!!.id == 1) {
                viewModel.changeSubscription(2)
            } else {
                viewModel.changeSubscription(1)
            }
        } else if (event.whichApiCall == "setExpressCheckoutChangeInfo") {
            // Cancel and return links come from string resources and go to the view model for the
            // PayPal checkout.
            val cancelLink = getString(R.string.paypal_cancel_link)
            val returnLink = getString(R.string.paypal_return_link)
            viewModel.setExpressCheckoutChangeInfo(cancelLink, returnLink)
        }

    }

    /**
     * Filled by SendDataEvent and read when OpenActivityEvent arrives. They stay empty if no data
     * event came first.
     */
    var paypalToken: String = ""
    var paypalRedirectUrl: String = ""

    @Subscribe
    fun event(event: SendDataEvent) {
        paypalToken = event.param1
        paypalRedirectUrl = event.param2
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // Only PaypalActivity is handled. The intent targets the event object's class and marks
        // the launch as a payment-info change.
        if (event.activity is PaypalActivity) {
            val intent = Intent(this, event.activity.javaClass)
            intent.putExtra("token", paypalToken)
            intent.putExtra("redirect_url", paypalRedirectUrl)
            intent.putExtra("isChangeInfoPaypal", true)
            startActivity(intent)
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.groupId == 1) {
            when (item.itemId) {
                // Uses the same plan-id rule as the change_subscription API call, so the dialog
                // text matches the plan that will be requested.
                1 -> {
                    val message =
                        if (subData?.plan != null && subData!!.plan!!.id == 1) getString(R.string.change_monthly_subscription_text) else
                            getString(R.string.change_yearly_subscription_text)

                    BayyinahDialogTwoOptions(
                        this, message,
                        getString(R.string.dialog_positive_text),
                        getString(R.string.dialog_cancel_text),
                        "change_subscription"
                    ).show()
                }
                2 -> {
                    // Asks whether to pay by credit card or PayPal, with the tag
                    // changePaymentInformation.
                    BayyinahDialogTwoOptions(
                        this,
                        getString(R.string.payment_type_text),
                        getString(R.string.credit_card_type),
                        getString(R.string.paypal_type),
                        "changePaymentInformation"
                    ).show()
                }
                3 -> {
                    val intent = Intent(this, DeactivateActivity::class.java)
                    intent.putExtra("type", "cancel_subscription")
                    // Passes the stored row so the next screen knows which subscription to cancel.
                    intent.putExtra("subscription_data", subData)
                    startActivity(intent)
                }
                4 -> {
                    // The resulting URL comes back through the urlStripe observer.
                    viewModel.billingPortalStripe()
                }
                5 -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    startActivity(intent)
                }
            }
            // Every group-1 item counts as handled, even an unmatched id. Items from other groups
            // return false.
            return true
        }

        return false
    }
}
