package com.garravan.bayyinah.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws the spanned text in the given typeface (e.g. a font resource), keeping any bold or
 * italic style the text already asks for that the typeface itself lacks.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = applyCustomTypeFace(ds)

    override fun updateMeasureState(paint: TextPaint) = applyCustomTypeFace(paint)

    private fun applyCustomTypeFace(paint: Paint) {
        // A paint with no typeface counts as NORMAL (0).
        val oldStyle = paint.typeface?.style ?: 0
        // Styles asked for but missing from newType. Example: BOLD_ITALIC (3) on a BOLD (1) face
        // gives 3 and not 1 = 2, so only italic is faked.
        val fake = oldStyle and newType.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = newType
    }
}
