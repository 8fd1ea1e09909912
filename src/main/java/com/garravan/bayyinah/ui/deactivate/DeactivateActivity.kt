/*
 * Shows a survey fetched by the view model for the intent's "type" extra and collects the answers
 * through QuestionAdapter. The main button is enabled only once the adapter reports that every
 * required question has an answer. Confirming sends the answers to the view model, while skipping
 * posts SubmitSurveySuccess directly. That event arrives over the default EventBus only while the
 * activity is started. It then triggers logout for "delete_account", or cancels the subscription
 * passed in "subscription_data", either through the view model or by opening a web page chosen by
 * subscription type.
 */
package com.garravan.bayyinah.ui.deactivate

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.observe
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivityDeactivateBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.model.deactivate.SurveyBody
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class DeactivateActivity : Hilt_DeactivateActivity() {
    private val viewModel: DeactivateViewModel by viewModels()
    lateinit var binding: ActivityDeactivateBinding

    private val adapter by lazy { QuestionAdapter() }

    private var surveyBody: SurveyBody? = null

    /**
     * When this extra is null, no questions are fetched and neither confirm dialog does anything
     * after it is dismissed.
     */
    private val type by lazy { intent.getStringExtra("type") }

    private val subData by lazy { intent.getParcelableExtra<SubscriptionHistory>("subscription_data") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deactivate)

        binding.viewModel  = viewModel
        binding.type = type

        type?.let { viewModel.getSurveyQuestions(it) }
        binding.rvDeactivateQuestions.adapter = adapter

        viewModel.questions.observe(this) {
            if (it != null) adapter.setQuestions(it)
        }
        viewModel.loading.observe(this) {
            if (it != null) binding.rlLoader.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.ivBack.setOnClickListener { finish() }

        // Each emission replaces surveyBody with a fresh copy of the list; until the first
        // emission surveyBody stays null, and confirming then submits an empty question list.
        adapter.answer.observe(this) { list ->
            val mutableList = list.toMutableList()
            surveyBody = SurveyBody(mutableList)
        }

        adapter.isAllRequiredAnswered.observe(this) {
            if (it != null) binding.btnDeleteAccount.isEnabled = it
        }

        findViewById<Button>(R.id.btnDeleteAccount).setOnClickListener {
            // The message depends on type: "delete_account" gets the account message, and any
            // other type gets the cancel-subscription text.
            AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(if (type == "delete_account") R.string.deactivate_account_message else R.string.cancel_subscription_text)
                .setPositiveButton(R.string.dialog_positive_text) { dialog, _ ->
                    dialog.dismiss()
                    // A local val pins the property's current value for the null-safe chain below.
                    val surveyBody = surveyBody
                    // Submit only answer, key and question; the last field is cleared
                    val questionList =
                        surveyBody?.questions
                            ?.map { it.copy(it.answer, it.key, it.question, null) }
                            .orEmpty()
                    val bodyData = SurveyBody(questionList.toMutableList())
                    type?.let {
                        viewModel.submitSurveyBody(bodyData, it)
                    }
                }
                .setNegativeButton(R.string.dialog_negativ_text) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        findViewById<Button>(R.id.btnSkip).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.skip_cancel_subscription_text)
                .setPositiveButton(R.string.dialog_positive_text) { dialog, _ ->
                    dialog.dismiss()
                    // Skipping bypasses submission and posts the same success event that the
                    // subscriber below handles.
                    type?.let { EventBus.getDefault().post(SubmitSurveySuccess(it)) }
                }
                .setNegativeButton(R.string.dialog_negativ_text) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

    }

    /**
     * Subscription types are matched case-insensitively, and a null subData makes every comparison
     * false, so it reaches the else help page.
     */
    @Subscribe
    fun event(event: SubmitSurveySuccess) {
        if (event.type == "delete_account") {
            EventBus.getDefault().post(PerformLogoutEvent())
        } else {
            val browserIntent = when {
                // The first three matching cases cancel through the view model with the record id
                // and return early, so no page opens. Two of them also need a non-null
                // subscriptionId; without one, those records fall through to the later cases and
                // usually end at the help page.
                subData?.subscriptionType.equals(
                    "payflow",
                    ignoreCase = true
                ) && subData?.subscriptionId != null -> {
                    subData?.let {
                        viewModel.cancelSubscriptionById(it.id)
                    }
                    return
                }
                subData?.subscriptionType.equals(
                    "stripe",
                    ignoreCase = true
                ) -> {
                    subData?.let {
                        viewModel.cancelSubscriptionById(it.id)
                    }
                    return
                }
                subData?.subscriptionType.equals(
                    "paypal",
                    ignoreCase = true
                ) && subData?.subscriptionId != null -> {
                    subData?.let {
                        viewModel.cancelSubscriptionById(it.id)
                    }
                    return
                }
                subData?.subscriptionType.equals(
                    "apple",
                    ignoreCase = true
                ) ->
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://support.apple.com/en-us/HT202039".toUri()
                    )
                subData?.subscriptionType.equals(
                    "infusionsoft",
                    ignoreCase = true
                ) -> {
                    // Plan id 1 selects the monthly form, and any other id, including a null plan,
                    // selects the yearly one.
                    if (subData?.plan?.id == 1)
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://billing.example/app/form/cancel-monthly-sub-2017?cookieUUID=COOKIE_UUID_PLACEHOLDER".toUri()
                        )
                    else
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://billing.example/app/form/cancel-yearly-sub-2017?cookieUUID=COOKIE_UUID_PLACEHOLDER".toUri()
                        )
                }
                else ->
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://help.example/hc/en-us/articles/115004677767-How-do-I-cancel-my-subscription-".toUri()
                    )
            }
            // Each remaining case builds an ACTION_VIEW intent, so a browser or matching app shows
            // the page.
            startActivity(browserIntent)
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard prevents a second register call on repeated onStart, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onStop() {
        // Unregistering before super.onStop means events posted while the activity is stopped
        // never reach these subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }

    @Subscribe
    fun event(event: CloseActivityEvent) {
        finish()
    }


}
