/*
 * Builds the side navigation menu as a RecyclerView of category rows: the first three rows expand
 * in place to show a nested child list, and the rest start an action when tapped. MenuListAdapter
 * holds the MenuCategory list and hands each item, with its position, to MenuListViewHolder.bind,
 * which fills the row, wires the nested RecyclerView and installs the click listener. Each row's
 * behaviour is chosen by its position, not by the category's content, so the order of items
 * decides what each row does. Action rows log an analytics event through FirebaseEventsHelper and
 * post an open-screen event on the default EventBus, leaving navigation to whichever subscriber
 * receives it.
 */
package com.garravan.bayyinah.adapters.menu

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenFragmentEvent
import com.garravan.bayyinah.model.menu.MenuCategory
import com.garravan.bayyinah.ui.bookmarks.BookmarksActivity
import com.garravan.bayyinah.ui.downloads.DownloadsFragment
import com.garravan.bayyinah.ui.help.HelpActivity
import com.garravan.bayyinah.ui.history.HistoryActivity
import com.garravan.bayyinah.ui.playlist.PlaylistActivity
import com.garravan.bayyinah.ui.settings.SettingsActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions

import org.greenrobot.eventbus.EventBus

/**
 * Adapter for the top-level menu rows; every bound row gets the same context and preferences, and
 * setData changes menuOptionsArray in place rather than replacing it.
 */
class MenuListAdapter(
    val context: Context,
    val preferences: AppPreferences,
    var menuOptionsArray: ArrayList<MenuCategory>
) :
    RecyclerView.Adapter<MenuListAdapter.MenuListViewHolder>() {

    /**
     * One pool is shared by the nested child lists of all rows, so child row views made for one
     * expanded section can be reused by another instead of each nested RecyclerView keeping its
     * own cache.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Refills the existing list in place and redraws every row; notifyDataSetChanged gives no
     * item-level detail, so all visible rows are rebound and any expanded section collapses again.
     */
    fun setData(newOptionMenu: List<MenuCategory>) {
        menuOptionsArray.clear()
        menuOptionsArray.addAll(newOptionMenu)
        notifyDataSetChanged()
    }

    /**
     * Inflates a new row without attaching it to parent, since RecyclerView attaches it itself;
     * the layout must contain every view id that MenuListViewHolder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.navigation_menu_list_item, parent, false)
        return MenuListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return menuOptionsArray.size
    }

    /**
     * The name is set here and again inside bind, which also takes the position that selects the
     * row's behaviour.
     */
    override fun onBindViewHolder(holder: MenuListViewHolder, position: Int) {
        holder.menuName.text = menuOptionsArray[position].menuOptionName
        holder.bind(context, preferences, menuOptionsArray[position], position, viewPool)
    }

    class MenuListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val menuIcon: ImageView = view.findViewById(R.id.iv_menu_icons)
        val menuName: TextView = view.findViewById(R.id.tv_menu_options)
        val menuDropdownIcon: ImageView = view.findViewById(R.id.iv_dropdown_icon)
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_menu_child)
        val cell: RelativeLayout = view.findViewById(R.id.rl_nav_listview_item)
        /**
         * The expanded state lives in the holder, not the data. Each bind resets it and the
         * nested list's visibility, so every row shows up collapsed.
         */
        var isDown = false

        /**
         * Fills the row from menu and decides, from position alone, whether it is an expandable
         * section or an action row. A holder is reused for different positions, so every call
         * installs a new click listener that replaces the previous one, and a recycled row never
         * keeps the behaviour of its earlier position.
         */
        fun bind(
            context: Context,
            appPreferences: AppPreferences,
            menu: MenuCategory,
            position: Int,
            viewPool: RecyclerView.RecycledViewPool
        ) {
            // Both image resources are force-unwrapped, so a MenuCategory with a null icon or
            // dropdown resource throws a NullPointerException during binding.
            menuIcon.setImageResource(menu.menuOptionImage!!)
            menuIcon.imageTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.colorDarkRedWhite))
            menuName.text = menu.menuOptionName
            menuDropdownIcon.setImageResource(menu.menuOptionDropdown!!)
            menuDropdownIcon.imageTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.colorDarkRedWhite))
            isDown = false
            recyclerView.visibility = View.GONE
            // Positions 0 to 2 get a new LinearLayoutManager and a new child adapter on every
            // bind. Position 0 shows menuOptionChildList through MenuListChildTopicsAdapter, and
            // positions 1 and 2 show secondMenuOptionsChild and thirdMenuOptionsChild through
            // MenuListChildAdapter. Each list is force-unwrapped, so the category at that position
            // must supply it. Other positions skip this block, and their nested list stays hidden.
            when (position) {
                0 -> {
                    menuDropdownIcon.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.layoutManager = layoutManager
                    val adapter =
                        MenuListChildTopicsAdapter(menu.menuOptionChildList!!, appPreferences)
                    recyclerView.adapter = adapter
                    recyclerView.setRecycledViewPool(viewPool)
                }
                1 -> {
                    menuDropdownIcon.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.layoutManager = layoutManager
                    val adapter =
                        MenuListChildAdapter(menu.secondMenuOptionsChild!!, appPreferences)
                    recyclerView.adapter = adapter
                    recyclerView.setRecycledViewPool(viewPool)
                }
                2 -> {
                    menuDropdownIcon.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.layoutManager = layoutManager
                    val adapter =
                        MenuListChildAdapter(menu.thirdMenuOptionsChild!!, appPreferences)
                    recyclerView.adapter = adapter
                    recyclerView.setRecycledViewPool(viewPool)
                }
            }
            // The listener captures the position from this bind. For positions 0 to 2 a tap
            // toggles the nested list: on a freshly bound row 1, the first tap shows the list,
            // sets close_list_icon and sets isDown to true, and a second tap hides it again with
            // open_list_icon. Positions 3 to 9 each start one action, and any higher position does
            // nothing.
            cell.setOnClickListener {
                when (position) {
                    0 -> {
                        if (isDown) {
                            recyclerView.visibility = View.GONE
                            menuDropdownIcon.setImageResource(R.mipmap.open_list_icon)
                            isDown = false
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            menuDropdownIcon.setImageResource(R.mipmap.close_list_icon)
                            isDown = true
                        }
                    }
                    1 -> {
                        if (isDown) {
                            recyclerView.visibility = View.GONE
                            menuDropdownIcon.setImageResource(R.mipmap.open_list_icon)
                            isDown = false
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            menuDropdownIcon.setImageResource(R.mipmap.close_list_icon)
                            isDown = true
                        }
                    }
                    2 -> {
                        if (isDown) {
                            recyclerView.visibility = View.GONE
                            menuDropdownIcon.setImageResource(R.mipmap.open_list_icon)
                            isDown = false
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            menuDropdownIcon.setImageResource(R.mipmap.close_list_icon)
                            isDown = true
                        }
                    }
                    // Downloads is the only row that posts OpenFragmentEvent, carrying a new
                    // DownloadsFragment; the other screen rows post OpenActivityEvent with a new
                    // instance of the target activity class.
                    3 -> {
                        // downloads
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Downloads",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenFragmentEvent(DownloadsFragment()))
                    }
                    4 -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Bookmarks",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(BookmarksActivity()))
                    }
                    5 -> {
                        //playlist
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Playlist",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(PlaylistActivity()))
                    }
                    6 -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "History",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(HistoryActivity()))
                    }
                    7 -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Settings",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(SettingsActivity()))
                    }
                    // Unlike the other action rows, logout logs no analytics event. It only shows
                    // a two-option dialog built from string resources read through App.instance,
                    // with "logout" passed as the last argument.
                    8 -> {
                        BayyinahDialogTwoOptions(
                            context, App.instance.getString(R.string.logout_text),
                            App.instance.getString(R.string.dialog_positive_text),
                            App.instance.getString(R.string.dialog_negativ_text),
                            "logout"
                        ).show()
                    }
                    9 -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Help",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(HelpActivity()))
                    }
                }
            }
        }
    }
}
