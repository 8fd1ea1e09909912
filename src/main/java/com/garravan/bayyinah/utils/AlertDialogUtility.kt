/*
 * Builds and shows a modal alert with a title, a message and two buttons. All of their text goes
 * through UtilFontFunction, and the buttons are restyled once the dialog exists.
 */
package com.garravan.bayyinah.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.widget.Button
import com.garravan.bayyinah.R

object AlertDialogUtility {

    fun showErrorMessage(
        activity: Context,
        title: String,
        message: String,
        positiveButton: String?,
        positiveButtonAction: DialogInterface.OnClickListener?,
        negativeButton: String?,
        negativeButtonAction: DialogInterface.OnClickListener?
    ) {

        val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogTheme1)
        // Not cancellable, so back presses and outside taps don't dismiss the dialog and the user
        // must press a button.
        dialogBuilder.setCancelable(false)

        dialogBuilder.setTitle(UtilFontFunction.StringFont(activity, title))
            .setMessage(UtilFontFunction.StringFont(activity, message))

        dialogBuilder.setPositiveButton(
            UtilFontFunction.StringFont(activity, positiveButton),
            positiveButtonAction
        )
        dialogBuilder.setNegativeButton(
            UtilFontFunction.StringFont(activity, negativeButton),
            negativeButtonAction
        )
        val alert11 = dialogBuilder.create()

        // getButton only returns the buttons after show() has created the dialog's views, so this
        // order is required; before show() the non-null Button declarations would fail.
        alert11.show()
        val alertButton: Button = alert11.getButton(AlertDialog.BUTTON_NEGATIVE)
        val posButton: Button = alert11.getButton(AlertDialog.BUTTON_POSITIVE)

        UtilFontFunction.SemiboldFont(activity, posButton)
        UtilFontFunction.SemiboldFont(activity, alertButton)

        // With a null typeface and BOLD, TextView falls back to the default typeface in bold.
        // These calls run last, after SemiboldFont.
        alertButton.setTypeface(null, Typeface.BOLD)
        posButton.setTypeface(null, Typeface.BOLD)
    }

}
