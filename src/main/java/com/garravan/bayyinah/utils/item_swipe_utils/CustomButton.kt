package com.garravan.bayyinah.utils.item_swipe_utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat

/**
 * A button drawn behind a swiped row: a filled background with the icon (or, without one, the
 * text) centred in it. It remembers where it was last drawn, so a tap there reaches the listener.
 */
class CustomButton(
    private val context: Context,
    private val text: String,
    private val textSize: Int,
    private val imageResId: Int,
    private val color: Int,
    private val listener: CustomButtonClickListener
) {
    private var pos = 0
    private var clickRegion: RectF? = null

    /**
     * True when (x, y) falls on this button as last drawn; the listener then gets its position.
     */
    fun onClick(x: Float, y: Float): Boolean {
        if (clickRegion?.contains(x, y) == true) {
            listener.onClick(pos)
            return true
        }
        return false
    }

    fun onDraw(canvas: Canvas, rectF: RectF, pos: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        canvas.drawRect(rectF, paint)

        val drawable = if (imageResId == 0) null else ContextCompat.getDrawable(context, imageResId)
        if (drawable == null) {
            paint.color = Color.WHITE
            paint.textSize = textSize * context.resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.LEFT
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            val x = rectF.width() / 2f - bounds.width() / 2f - bounds.left
            val y = rectF.height() / 2f + bounds.height() / 2f - bounds.bottom
            canvas.drawText(text, rectF.left + x, rectF.top + y, paint)
        } else {
            val size = minOf(drawable.intrinsicWidth, drawable.intrinsicHeight,
                rectF.width().toInt(), rectF.height().toInt())
            val left = (rectF.centerX() - size / 2f).toInt()
            val top = (rectF.centerY() - size / 2f).toInt()
            drawable.setBounds(left, top, left + size, top + size)
            drawable.draw(canvas)
        }
        clickRegion = rectF
        this.pos = pos
    }
}
