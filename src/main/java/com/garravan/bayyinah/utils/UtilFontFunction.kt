/*
 * Applies the app's roboto_bold font resource, either as a TextView's whole typeface or as a span
 * over a string.
 */
package com.garravan.bayyinah.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garravan.bayyinah.R

object UtilFontFunction {
    fun SemiboldFont(context: Context, textView: TextView) {
        val semiboldFont = ResourcesCompat.getFont(context, R.font.roboto_bold)
        textView.typeface = semiboldFont
    }
    /**
     * Null input yields null; otherwise every character of the input is styled with the font.
     */
    fun StringFont(context: Context, input : String?) : SpannableString? {
        if (input != null) {
            val semiboldFont = ResourcesCompat.getFont(context, R.font.roboto_bold)
            val spannableString = SpannableString(input)
            // Inclusive at both ends, so text later inserted at the start or end also takes the
            // font.
            val flag = Spanned.SPAN_INCLUSIVE_INCLUSIVE
            spannableString.setSpan(CustomTypefaceSpan("", semiboldFont!!), 0, spannableString.length, flag)
            return spannableString
        } else {
            return null
        }
    }
}
