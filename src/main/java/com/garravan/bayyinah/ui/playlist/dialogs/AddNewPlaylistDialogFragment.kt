/*
 * Shows an alert dialog with title and description fields for creating or editing a playlist, and
 * hands the entered text to an AddPlaylistListener. A caller gets an instance from newInstance,
 * assigns listener and may call setInfo before the dialog is built. onCreateDialog reads info
 * twice: once to prefill the fields, and again on each OK tap to choose between DialogType.CREATE
 * and UPDATE.
 */
package com.garravan.bayyinah.ui.playlist.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garravan.bayyinah.R
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistFragment

class AddNewPlaylistDialogFragment : DialogFragment() {

    // Use this instance of the interface to deliver action events
    internal lateinit var listener : AddPlaylistListener
    /**
     * Null means a new playlist is being created. Otherwise it holds the title and optional
     * description of the playlist being edited.
     */
    private var info : Pair<String,String?>? = null

    fun setInfo(title : String, description : String?) {
        info = Pair(title,description)
    }

    // Receives the events of the dialog's buttons.
    interface AddPlaylistListener {
        fun onDialogPositiveClick(title: String, description: String, type: PlaylistFragment.DialogType)
        fun onDialogNegativeClick(dialog: DialogFragment)
    }

    /**
     * Throws IllegalStateException when the fragment has no host activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;
            val dialogView = inflater.inflate(R.layout.dialog_add_playlist, null)

            val titleView = dialogView.findViewById<EditText>(R.id.title)
            val descriptionView = dialogView.findViewById<EditText>(R.id.description)

            // For example, after setInfo("Tafsir", null) the title field shows Tafsir and the
            // description field gets no text.
            if (info != null) {
                titleView.setText(info!!.first)
                descriptionView.setText(info!!.second)
            }

            // When the title is empty, OK sends nothing but the dialog still closes. A blank
            // description arrives as an empty string. listener must be assigned by then, because
            // reading an unset lateinit throws.
            builder.setView(dialogView)
                .setPositiveButton(R.string.ok,
                    DialogInterface.OnClickListener { dialog, id ->
                        // Send the positive button event back to the listener
                        if (!titleView.text.isNullOrEmpty()) {
                            // info is checked at tap time, so whether it was set decides UPDATE
                            // versus CREATE.
                            if (info == null) {
                                listener.onDialogPositiveClick(
                                    titleView.text.toString(),
                                    descriptionView.text.toString(),
                                    PlaylistFragment.DialogType.CREATE)
                            } else {
                                listener.onDialogPositiveClick(
                                    titleView.text.toString(),
                                    descriptionView.text.toString(),
                                    PlaylistFragment.DialogType.UPDATE)
                            }

                        }
                    })
                .setNegativeButton(R.string.cancel,
                    DialogInterface.OnClickListener { _, _ ->
                        // Cancel this fragment's dialog
                        dialog?.cancel()
                    })


            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        /**
         * The returned fragment has neither info nor listener set.
         */
        fun newInstance() : AddNewPlaylistDialogFragment {
            val fragment = AddNewPlaylistDialogFragment()
            return fragment
        }
    }
}
