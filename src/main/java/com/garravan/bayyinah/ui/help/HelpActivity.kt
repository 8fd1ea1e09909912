/*
 * Runs a help form in which the user picks a help category from a spinner, writes a message and
 * sends both through HelpViewModel. Category ids and names arrive as two separate LiveData lists.
 * Each list keeps a "Select Category" placeholder at index 0, so one spinner position indexes both
 * lists. Picking a real item stores the matching id in helpId, and Send checks connectivity,
 * validates, calls requestHelp and then resets the form. A loader overlay follows the view model's
 * loading flag, and while started the activity handles EventBus events that finish it, open
 * downloads or show an info dialog.
 */
package com.garravan.bayyinah.ui.help

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.HelpActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity(), AdapterView.OnItemSelectedListener {

    private val viewModel: HelpViewModel by viewModels()
    lateinit var binding: HelpActivityBinding
    /**
     * Kept in step with helpCategoryNameArrList by position, so the id at a spinner position
     * belongs to the name shown there.
     */
    var helpCategoryIdArrList = ArrayList<String>()
    var helpCategoryNameArrList = ArrayList<String>()
    var message: String = ""
    /**
     * Assigned only when a non-placeholder item is selected; validateFields rejects the
     * placeholder before the click handler reads this.
     */
    lateinit var helpId: String
    lateinit var hintSelectCategory: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.help_activity)
        binding.viewModel = viewModel
        hintSelectCategory = binding.lCategory.tvHintLabel
        hintSelectCategory.text = getString(R.string.category)

        // The request is made before the observers are attached; LiveData hands the latest value
        // to an observer when it attaches, so a result that arrives first is not lost.
        binding.viewModel!!.getHelpCategories()
        observeViewModel()
        customizeViews()
        onClicks()
    }

    fun customizeViews() {

        // custom spinner
        val spinner = binding.lCategory.spinner
        // The adapter wraps helpCategoryNameArrList itself, so the in-place updates in
        // observeViewModel appear once notifyDataSetChanged is called. Because observeViewModel
        // runs first, the placeholder is already in the list.
        val arrayAdapter = ArrayAdapter(
            this,
            R.layout.spinner_customize_item,
            helpCategoryNameArrList
        )
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinner.prompt = "Select Category"
        spinner.adapter = arrayAdapter
        spinner.onItemSelectedListener = this



        // Write Message Edit Text over Hint ----------------
        binding.etWriteNote.setOnFocusChangeListener { _, b ->
            val etWriteNote = binding.etWriteNote
            // On focus the hint is cleared and the floating label shows. On blur an empty field
            // gets its hint back and the label hides, while a field with text keeps the label.
            if (b) {
                etWriteNote.hint = ""
                binding.tvHintLabel.visibility = View.VISIBLE
            } else if (etWriteNote.getText().toString().length == 0) {
                etWriteNote.hint = getString(R.string.description)
                binding.tvHintLabel.visibility = View.GONE
            } else {
                binding.tvHintLabel.visibility = View.VISIBLE
            }
        }

    }

    private fun observeViewModel() {
        binding.viewModel!!.loading.observe(this) { loading ->
            loading?.let {
                if (loading) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }
        helpCategoryIdArrList.add(0, "Select Category")
        // Each delivery holds the whole list, so it replaces the entries after the placeholder.
        binding.viewModel!!.helpCategoryId.observe(this) {
            it?.let {
                // Clearing from index 1 to the end leaves only the placeholder. The id list never
                // notifies the adapter, because only the names list feeds the spinner.
                helpCategoryIdArrList.subList(1, helpCategoryIdArrList.size).clear()
                helpCategoryIdArrList.addAll(it)
            }
        }

        helpCategoryNameArrList.add(0, "Select Category")
        binding.viewModel!!.helpCategoryName.observe(this) {
            it?.let {
                helpCategoryNameArrList.subList(1, helpCategoryNameArrList.size).clear()
                // Null names are dropped before they are added to the list.
                helpCategoryNameArrList.addAll(it.filterNotNull())
                (binding.lCategory.spinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
            }
        }
    }

    fun onClicks() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSend.setOnClickListener {
            if (checkForWifiAndMobileInternet()) {
                // Clearing focus first runs the focus listener, so an empty field shows its hint
                // again before validation.
                binding.etWriteNote.clearFocus()
                if (validateFields()) {
                    binding.viewModel!!.requestHelp(helpId.toInt(), message)
                    binding.etWriteNote.setText("")
                    // Returning to position 0 calls onItemSelected with the placeholder, which
                    // hides the small category label.
                    binding.lCategory.spinner.setSelection(0)
                }
            } else {
                EventBus.getDefault().post(ShowToastEvent(getString(R.string.no_internet_connection)))
            }
        }

    }

    private fun validateFields(): Boolean {
        val spinner = binding.lCategory.spinner
        // Stored in the message field because the click handler passes this value to requestHelp
        // once validation succeeds.
        message = binding.etWriteNote.editableText.toString()
        // There are four cases: the placeholder with text asks for a category, a category with
        // empty text asks for a description, both missing shows the empty-fields message, and only
        // a real category with non-empty text returns true.
        return if (spinner.selectedItem == "Select Category" && message.length > 0) {
            showToast(this, getString(R.string.please_select_category))
            false
        } else if (spinner.selectedItem != "Select Category" && message.length == 0) {
            showToast(this, getString(R.string.description_cannot_be_empty_text))
            false
        } else if (spinner.selectedItem == "Select Category" && message.length == 0) {
            showToast(this, getString(R.string.payment_fields_empty_message))
            false
        } else {
            return true
        }

    }

    // these overridden methods are for custom spinner
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The selected row's view can be null, for example before any layout, and in that case
        // nothing is updated.
        if (view != null) {
            (view as TextView).run {
                // The placeholder is drawn in the label colour and the small label above the
                // spinner is hidden. A real choice shows its name, reveals the label and records
                // the id at the same position.
                if (parent?.selectedItem == "Select Category") {
                    view.text = helpCategoryNameArrList[position]
                    view.setTextColor(resources.getColor(R.color.colorTextLabel))
                    hintSelectCategory.visibility = View.GONE
                } else {
                    text = helpCategoryNameArrList[position]
                    hintSelectCategory.visibility = View.VISIBLE
                    val item = parent?.getItemAtPosition(position).toString()
                    helpId = helpCategoryIdArrList[position]
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    // Event Bus Subscribers ----------------------------------

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps a repeat onStart from registering twice; pairing this with
        // onStop means events are handled only while the activity is started.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Sets the stored preference flag before closing, so the screen that resumes can read it.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

    @Subscribe
    fun event(event: ShowDialogEvent) {
        (BayyinahDialogOneOption(this, event.message, "OK", "info_help")).show()
    }

    @Subscribe
    fun event(event: CloseActivityEvent) {
        finish()
    }
}
