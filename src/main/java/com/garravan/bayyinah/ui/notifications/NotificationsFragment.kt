/*
 * Shows the notifications screen: a list of notifications, a loading overlay and an empty-state
 * panel. onCreateView inflates the data-bound layout, gives it the view model, starts the fetch,
 * attaches the RecyclerView to an adapter that starts empty, and then subscribes to three LiveData
 * values. The fetch starts before the observers are attached, but LiveData keeps its latest value,
 * so a result set earlier is still delivered once observing begins.
 */
package com.garravan.bayyinah.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.notifications.NotificationsAdapter
import com.garravan.bayyinah.databinding.NotificationsFragmentBinding
import com.garravan.bayyinah.model.notification.NotificationsMainDataResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {
    lateinit var binding: NotificationsFragmentBinding
    private val viewModel: NotificationsFragmentViewModel by viewModels()
    lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * One list instance is kept for the life of the fragment. Each emission clears and refills it,
     * so the adapter is always handed the same ArrayList.
     */
    var notificationArrList = ArrayList<NotificationsMainDataResponse>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.notifications_fragment,
            container,
            false
        )
        binding.viewModel = viewModel

        // The adapter starts with no rows so the RecyclerView can be wired up before any data
        // arrives.
        notificationsAdapter = NotificationsAdapter(context!!, ArrayList())

        binding.viewModel!!.getNotifications()

        binding.rvNotificationsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsAdapter

        }
        observeViewModel()
        return binding.root
    }

    fun observeViewModel() {
        // The view lifecycle owner is used, so updates stop when the fragment's view is
        // destroyed.
        binding.viewModel!!.loading.observe(viewLifecycleOwner, Observer {
            // A null value is skipped, leaving the loader's visibility as it was.
            it?.let { loading ->
                if (loading) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        })
        binding.viewModel!!.allNotifications.observe(viewLifecycleOwner, Observer {
                list ->
            list?.let { notifList ->
                notificationArrList.clear()
                notificationArrList.addAll(notifList)
                // The view model emits the whole list in one value, so it replaces the rows
                // held here.
                notificationsAdapter.setData(notificationArrList)
            }

        })

        // A true value shows the empty-state panel and a false value hides it. Like the loader, a
        // null value leaves it unchanged.
        binding.viewModel!!.isListEmpty.observe(viewLifecycleOwner, Observer {
            it?.let { isListEmpty ->
                if (isListEmpty) {
                    binding.rlNotificationsYet.visibility = View.VISIBLE
                } else {
                    binding.rlNotificationsYet.visibility = View.GONE
                }
            }

        })

    }

}
