/*
 * Shows the emails that share a subscription, with an inline row for adding one and a confirmation
 * dialog for removing one. onViewCreated asks the view model to load the list. The list observer
 * copies each result into a local list, hands it to the adapter and hides the add icon once four
 * entries exist. A valid email typed into the row goes to addSharedSubscriber, and an
 * AddNewItemEvent from EventBus clears and closes the row. A delete tap opens a dialog whose
 * confirm button calls deleteSharedSubscription with the item's id and row position.
 */
package com.garravan.bayyinah.ui.profile.shared_subscription

import android.app.AlertDialog
import android.app.UiModeManager
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.shared_subscription.SharedSubscriptionAdapter
import com.garravan.bayyinah.adapters.shared_subscription.SharedSubscriptionItemListener
import com.garravan.bayyinah.data.AppPreferences.NightMode
import com.garravan.bayyinah.databinding.SharedSubscriptionFragmentBinding
import com.garravan.bayyinah.events.AddNewItemEvent
import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse
import com.garravan.bayyinah.utils.isEmailValid
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SharedSubscriptionFragment : Hilt_SharedSubscriptionFragment() {
    /**
     * Assigned in onCreateView; every other method reads views and the view model through it, so
     * none may run before that.
     */
    lateinit var binding: SharedSubscriptionFragmentBinding
    private val viewModel: SharedSubscriptionViewModel by viewModels()
    lateinit var sharedSubscriptionAdapter:SharedSubscriptionAdapter
    /**
     * The delete dialog reads the email by row position from this list, so it must keep the same
     * order as the adapter's rows.
     */
    var sharedSubscItemsArrList = ArrayList<GetSharedSubscriptionDataResponse>()
    /**
     * Position of the row last chosen for deletion; -1 until a delete tap happens.
     */
    var deletedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.shared_subscription_fragment, container, false
        )
        binding.viewModel = viewModel


        // The adapter starts empty and gets rows only through setData in the list observer; the
        // second callback handles delete taps.
        sharedSubscriptionAdapter = SharedSubscriptionAdapter(
            context!!,
            ArrayList(),
            SharedSubscriptionItemListener(
                {item, pos->},
                {item, pos->
                    deletedPosition = pos
                    // A new dialog is built for each tap. Confirm dismisses it and then asks the
                    // view model to delete; cancel only dismisses it.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.app_name)
                        .setMessage(
                            "Do want to remove " + sharedSubscItemsArrList[pos].email
                            + " from Shared Subscription?"
                        ).apply {
                            val okButton = getString(R.string.dialog_positive_text)
                            setPositiveButton(okButton) { dialog, _ ->
                                dialog.dismiss()
                                // The item must carry a non-null id, because the !! throws
                                // otherwise.
                                binding.viewModel!!.deleteSharedSubscription(
                                    item.id!!,
                                    pos
                                )
                            }
                            setNegativeButton(getString(R.string.dialog_negativ_text)){dialog, _ ->
                                dialog.dismiss()
                            }
                            show()
                        }
                }
            ))

        binding.rvSharedSubscription.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sharedSubscriptionAdapter

        }

        val uiModeManager =
            requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val nightModeFlags = uiModeManager.getNightMode()
        val userAppearanceMode = NightMode.fromValue(binding.viewModel!!.appPreferences.appearanceMode)
        when(userAppearanceMode){
            NightMode.LIGHT->{}
            NightMode.DARK->{}
            NightMode.SYSTEM->{}
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the observers are attached, but LiveData hands the latest value
        // to an observer when it attaches, so the result still arrives.
        binding.viewModel!!.getSharedSubscriptions()
        customizeTextInput()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel(){
        // Null values are ignored; true shows the rlLoader overlay and false removes it from
        // layout.
        binding.viewModel!!.loading.observe(viewLifecycleOwner) { its ->
            its?.let {
                if(it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else{
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        // Clearing and refilling in place keeps one list instance shared by the adapter and the
        // delete dialog.
        binding.viewModel!!.sharedSubscArrList.observe(viewLifecycleOwner){ its ->
            its?.let { result->
                sharedSubscItemsArrList.clear()
                sharedSubscItemsArrList.addAll(result)
                sharedSubscriptionAdapter.setData(sharedSubscItemsArrList)
                // The add icon is hidden at four or more entries, for example four emails hide it
                // and three show it.
                if(sharedSubscItemsArrList.size >= 4) {
                    binding.ivAddSharedSubscription.visibility = View.GONE
                } else{
                    binding.ivAddSharedSubscription.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onClicks(){
        // Opening the entry row hides the add icon, so only one row can be open at a time.
        binding.ivAddSharedSubscription.setOnClickListener {
            binding.rlAddSharedSubscription.visibility = View.VISIBLE
            binding.ivAddSharedSubscription.visibility = View.GONE
        }

        binding.ivDelete.setOnClickListener {
            binding.etAddEmail.setText("")
            binding.rlAddSharedSubscription.visibility = View.GONE
            binding.ivAddSharedSubscription.visibility = View.VISIBLE
        }

        binding.ivAdd.setOnClickListener {
            if(isEmailValid(binding.etAddEmail.text.toString())
                && !checkEmailFirstChar(binding.etAddEmail.text.toString())
                && !checkEmailLastChar(binding.etAddEmail.text.toString())){
                binding.viewModel!!.addSharedSubscriber(binding.etAddEmail.text.toString())
            }
        }
    }

    private fun customizeTextInput(){
        binding.etAddEmail.hint = getString(R.string.write_email_here)
        binding.etAddEmail.apply {
            // Input is capped at 320 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(320))
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setOnFocusChangeListener { v, hasFocus ->
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
            // Returning false lets the default Done handling continue after focus is cleared.
            setOnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    v.clearFocus()
                }
                false
            }
        }
    }

    private fun checkEmailFirstChar(email: String): Boolean {
        val first2Char = email.substring(0,1)
        val characters = email.toCharArray()

        if(first2Char=="." || first2Char=="+" || first2Char=="-" || characters[0].isDigit()) {
           return true
        } else {
            return false
        }
    }

    private fun checkEmailLastChar(email: String): Boolean {
        // local part before the '@'
        val substr=email.substring(0,email.indexOf("@"))
        var lastChar = ""
        // Only the last index writes lastChar. For "ann-@x.com" the local part is "ann-", so
        // lastChar is "-" and the result is true. An empty local part leaves lastChar empty and
        // returns false.
        for(element in substr.indices){
            if(element == (substr.length-1))
                lastChar = substr[element].toString()
        }
        if(lastChar =="+".toString() || lastChar =="-".toString() || lastChar ==".".toString()) {
            return true
        } else {
            return false
        }
    }

    override fun onStart(){
        super.onStart()
        // Registering lets the @Subscribe method below receive events.
        EventBus.getDefault().register(this)
    }
    override fun onPause() {
        // Unregistering here stops event delivery once the fragment pauses.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * Clears the typed email and closes the entry row; the add icon's visibility is not changed
     * here.
     */
    @Subscribe
    fun event(event : AddNewItemEvent){
        binding.etAddEmail.setText("")
        binding.rlAddSharedSubscription.visibility = View.GONE
    }

}
