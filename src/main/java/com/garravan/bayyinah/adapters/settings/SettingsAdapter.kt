/*
 * Builds the settings screen's list rows from a list of Settings items and picks one of four row
 * layouts for each item from its toggle flag or its title. Most current values (notifications,
 * mute, autoplay, video pop-ups, appearance and downloads) live in adapter fields rather than in
 * the items. Each setter stores its value and rebinds the whole list with notifyDataSetChanged.
 * When bound, the view holders read those fields. On user action they post SaveStateEvent,
 * LightDarkModeEvent or OpenTimeZoneOptions to the default EventBus, or call the constructor's
 * click lambda, instead of saving anything themselves. The time zone row differs: its state and
 * subtitle live on its Settings item and are changed in place after a lookup by title.
 */
package com.garravan.bayyinah.adapters.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.LightDarkModeEvent
import com.garravan.bayyinah.events.OpenTimeZoneOptions
import com.garravan.bayyinah.events.SaveStateEvent
import com.garravan.bayyinah.model.settings.Settings
import org.greenrobot.eventbus.EventBus

/**
 * setData clears and refills settingsItems itself, so the list object passed in here is the one
 * that gets changed. otherItemsClickListener is handed only to the expand icon of OTHER_ITEM rows.
 */
class SettingsAdapter(
    var context: Context,
    var settingsItems: ArrayList<Settings>,
    private val otherItemsClickListener: (View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These string states are compared with "ON" when bound. Any other value, including the
     * initial one, leaves the switch unchecked and is shown as the state text.
     */
    var notificationsState: String = ""
    var autoplayState: String = ""
    var isPopupAllowed: String = ""
    var muteModeState: String = ""
    /**
     * Holds an AppCompatDelegate night mode. Any value other than MODE_NIGHT_NO or MODE_NIGHT_YES,
     * including -1, checks the System button in the Appearance row.
     */
    var darkMode: Int = -1
    var allowVideoPopUp: String = ""

    /**
     * Its value string is shown as the state text of every OTHER_ITEM row, whichever item that row
     * holds.
     */
    var downloadsStatus:DownloadsDeleteState = DownloadsDeleteState.NEVER
    companion object {
        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder, so the four
         * values must stay distinct.
         */
        private const val TOGGLE_ITEMS = 0
        private const val OTHER_ITEM = 1
        private const val GROUP_ITEM = 2

        private const val TIME_ZONE_ITEM = 3
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newHomeItems:List<Settings>){
        // Clears and refills the same list object instead of replacing it, because holders index
        // settingsItems by adapter position.
        settingsItems.clear()
        settingsItems.addAll(newHomeItems)
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun autoplayState(state: String){
        // The holders read adapter fields only during bind, so each of these setters must trigger
        // a rebind for the new value to appear.
        autoplayState = state
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun timeZoneState(state: String){
        // The lookup uses the exact title string that getItemViewType uses to pick TIME_ZONE_ITEM.
        // If no item has that title, the call only rebinds.
        val data = settingsItems.find { it.settingsItemTitle == "Set Timezone Automatically" }
        data?.settingsItemState = state
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTimeZoneItem(text: String){
        val data = settingsItems.find { it.settingsItemTitle == "Set Timezone Automatically" }
        // The subtitle is shown inside the selected-time-zone card by TimeZoneViewHolder.
        data?.settingsItemSubTitle = text
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDownloadsState(state: DownloadsDeleteState){
        downloadsStatus = state
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun appearanceModeState(state: Int){
        darkMode = state
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun notificationsState(state: String){
        notificationsState = state
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun muteMode(state: String){
        muteModeState = state
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun allowVideoPopUp(state: String){
        allowVideoPopUp = state
        notifyDataSetChanged()
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot set to false, as RecyclerView expects. The else branch only
        // catches a type outside the four constants, and getItemViewType never returns one.
        return when (viewType) {
            TOGGLE_ITEMS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recyclerview_item_toogle, parent, false)
                ToggleItemsViewHolder(view)
            }
            OTHER_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_recyclerview_item, parent, false)
                OtherItemsViewHolder(view)
            }
            GROUP_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recyclerview_item_toogle_group,parent, false)
                GroupViewHolder(view)
            }
            TIME_ZONE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recyclerview_item_timezone,parent, false)
                TimeZoneViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return settingsItems.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class. The position is passed through because toggle rows
        // choose their field and event key by index.
        when (holder) {
            is ToggleItemsViewHolder -> holder.bindToggleItems(settingsItems[position],position)
            is OtherItemsViewHolder -> holder.bindOtherItems(settingsItems[position],otherItemsClickListener)
            is GroupViewHolder -> holder.bindGroupItems(settingsItems[position],position)
            is TimeZoneViewHolder -> holder.bindTimeZoneItems(settingsItems[position],position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so an item whose isToogle is true becomes a toggle row even if
        // its title is "Appearance". An item titled "Appearance" with isToogle false gives
        // GROUP_ITEM (2).
        return when {
            settingsItems[position].isToogle -> TOGGLE_ITEMS
            settingsItems[position].settingsItemTitle == "Appearance" -> GROUP_ITEM
            settingsItems[position].settingsItemTitle == "Set Timezone Automatically" -> TIME_ZONE_ITEM
            else -> OTHER_ITEM
        }
    }

    /** View holders **/

    @SuppressLint("SetTextI18n")
    inner class ToggleItemsViewHolder(view: View):RecyclerView.ViewHolder(view){
        var itemTitle = view.findViewById<TextView>(R.id.item_title)
        var itemState = view.findViewById<TextView>(R.id.item_state)
        var itemToogle = view.findViewById<Switch>(R.id.item_switch)

        /**
         * Title and item state are set first. For positions 0, 2, 3 and 4 the state text and
         * switch are then overridden from the adapter fields. At position 1, or past 4, the item's
         * own state text stays and the switch is not set here.
         */
        fun bindToggleItems(toggleItems: Settings, position: Int) {
            itemTitle.text = toggleItems.settingsItemTitle
            itemState.text = toggleItems.settingsItemState
            when (position){
                0 -> {
                    itemState.text = notificationsState
                    itemToogle.isChecked = notificationsState == "ON"
                }
                2 -> {
                    itemState.text = muteModeState
                    itemToogle.isChecked = muteModeState == "ON"
                }
                3 -> {
                    itemState.text = autoplayState
                    itemToogle.isChecked = autoplayState == "ON"
                }
                4 -> {
                    itemState.text = allowVideoPopUp
                    itemToogle.isChecked = allowVideoPopUp == "ON"
                }

            }

            // A new listener is set on each bind and captures that bind's position. By the time
            // the click runs, the switch has already toggled, so isChecked is the new value. For
            // example, turning the switch on at position 3 shows "ON" and posts
            // SaveStateEvent("autoplay", "ON"). The adapter field is not changed, so a later
            // rebind shows that field's value again.
            itemToogle.setOnClickListener {
                when (position) {
                    0 -> {
                        itemState.text = if (itemToogle.isChecked) "ON" else "OFF"
                        EventBus.getDefault().post(SaveStateEvent("allow_notification",itemState.text.toString()))
                    }
                    1 -> {
                        // Position 1 shows the localized on/off strings instead of the literal
                        // "ON"/"OFF" and saves that displayed text under "dark_mode".
                        itemState.text = if(itemToogle.isChecked) context.getString(R.string.on_text) else context.getString(
                            R.string.off_text)
                        EventBus.getDefault().post(SaveStateEvent("dark_mode",itemState.text.toString()))
                    }
                    2 -> {
                        itemState.text = if (itemToogle.isChecked) "ON" else "OFF"
                        EventBus.getDefault().post(SaveStateEvent("mute_mode",itemState.text.toString()))
                    }
                    3 -> {
                        itemState.text = if (itemToogle.isChecked) "ON" else "OFF"
                        EventBus.getDefault().post(SaveStateEvent("autoplay",itemState.text.toString()))
                    }
                    4 -> {
                        itemState.text = if (itemToogle.isChecked) "ON" else "OFF"
                        EventBus.getDefault().post(SaveStateEvent("allow_video_popup",itemState.text.toString()))
                    }
                }
            }


        }

    }

    @SuppressLint("SetTextI18n")
    inner class OtherItemsViewHolder(view: View):RecyclerView.ViewHolder(view){
        var itemTitle = view.findViewById<TextView>(R.id.tv_settings_item_title)
        var itemState = view.findViewById<TextView>(R.id.tv_settings_item_state)
        var icExpand = view.findViewById<ImageView>(R.id.icExpand)

        fun bindOtherItems(settings: Settings,otherItemsClickListener: (View) -> Unit) {
            itemTitle.text = settings.settingsItemTitle
            // The state text comes from the adapter's downloadsStatus, not from the item.
            itemState.text = downloadsStatus.value
            // Only the expand icon triggers the listener, not the whole row, and the listener
            // receives the icon view.
            icExpand.setOnClickListener {
                otherItemsClickListener(it)
            }
        }


    }

    @SuppressLint("SetTextI18n")
    inner class GroupViewHolder(view: View):RecyclerView.ViewHolder(view){
        var itemTitle = view.findViewById<TextView>(R.id.item_title)
        private val groupSystemTheme = view.findViewById<MaterialButtonToggleGroup>(R.id.groupSystemTheme)
        private var checkedListener: MaterialButtonToggleGroup.OnButtonCheckedListener? = null


        fun bindGroupItems(groupItems: Settings, position: Int) {
            // A new listener object is built on every bind; the one added by the previous bind is
            // kept in checkedListener and detached before the group is reset.
            val listener = MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked->
                if (isChecked){
                    // Only a button becoming checked acts; uncheck callbacks are ignored. Each
                    // choice posts a night-mode change and then a save under "dark_mode" with a
                    // fixed word.
                    when(checkedId){
                        R.id.btnSystemTheme -> {
                            EventBus.getDefault().post(LightDarkModeEvent(MODE_NIGHT_FOLLOW_SYSTEM))
                            EventBus.getDefault().post(SaveStateEvent("dark_mode","system"))
                        }

                        R.id.btnLightTheme -> {
                            EventBus.getDefault().post(LightDarkModeEvent(MODE_NIGHT_NO))
                            EventBus.getDefault().post(SaveStateEvent("dark_mode","light"))
                        }

                        R.id.btnDarkTheme -> {
                            EventBus.getDefault().post(LightDarkModeEvent(MODE_NIGHT_YES))
                            EventBus.getDefault().post(SaveStateEvent("dark_mode","dark"))
                        }
                    }

                }
            }
            itemTitle.text = groupItems.settingsItemTitle


            // Clearing and re-checking happen after the previous listener is removed and before
            // this bind's listener is added, so restoring darkMode here posts no events.
            checkedListener?.let { groupSystemTheme.removeOnButtonCheckedListener(it) }
            groupSystemTheme.clearChecked()
            groupSystemTheme.removeOnButtonCheckedListener(listener)

            // Restores the selection from darkMode. For example, MODE_NIGHT_YES checks
            // btnDarkTheme, and -1 falls to btnSystemTheme.
            groupSystemTheme.check(
                when(darkMode){
                    MODE_NIGHT_NO -> R.id.btnLightTheme
                    MODE_NIGHT_YES -> R.id.btnDarkTheme
                    else -> R.id.btnSystemTheme
                }
            )

            groupSystemTheme.addOnButtonCheckedListener(listener)
            // Kept so that the next bind of this recycled holder can detach this listener.
            checkedListener = listener
        }
    }

    inner class TimeZoneViewHolder(view: View):RecyclerView.ViewHolder(view){
        var itemTitle       = view.findViewById<TextView>(R.id.item_timezone_title)
        var item_selected_title = view.findViewById<TextView>(R.id.item_selected_title)
        var itemToogle      = view.findViewById<Switch>(R.id.item_timezone_switch)
        var item_selected_cv = view.findViewById<CardView>(R.id.item_selected_cv)

        @SuppressLint("SetTextI18n")
        fun bindTimeZoneItems(groupItems: Settings, position: Int){
            itemTitle.text = groupItems.settingsItemTitle
            item_selected_title.text = groupItems.settingsItemSubTitle
            itemToogle.isChecked = groupItems.settingsItemState == "ON"
            item_selected_cv.isEnabled = groupItems.settingsItemState == "OFF"
            item_selected_cv.alpha = if (groupItems.settingsItemState == "OFF") 1.0f else 0.5f


            // Fires only while the card is enabled, because a disabled view does not perform
            // clicks.
            item_selected_cv.setOnClickListener {
                EventBus.getDefault().post(OpenTimeZoneOptions())
            }

            itemToogle.setOnClickListener {
                // Posts the new state and updates the card at once without writing
                // settingsItemState. A later rebind therefore shows whatever timeZoneState last
                // set.
                EventBus.getDefault().post(SaveStateEvent("timezone", if (itemToogle.isChecked) "ON" else "OFF"))
                item_selected_cv.isEnabled = !itemToogle.isChecked
                item_selected_cv.alpha = if (itemToogle.isChecked) 0.5f else 1.0f
            }

        }
    }

}
