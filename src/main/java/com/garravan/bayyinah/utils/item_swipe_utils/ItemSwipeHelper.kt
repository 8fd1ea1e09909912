package com.garravan.bayyinah.utils.item_swipe_utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 * Swipe a row to the left to uncover its buttons (each buttonWidth dp wide, given by
 * instantiateCustomButton). A tap on an uncovered button runs it; a tap elsewhere, or a swipe
 * of another row, closes the row again. The helper attaches itself to the RecyclerView.
 */
abstract class ItemSwipeHelper(
    context: Context,
    private val recyclerView: RecyclerView,
    buttonWidth: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val buttonWidth = buttonWidth * context.resources.displayMetrics.density
    private var buttonList: MutableList<CustomButton> = ArrayList()
    private var swipePosition = -1
    private var swipeThreshold = 0.5f
    private val buttonBuffer = HashMap<Int, MutableList<CustomButton>>()
    private val removerQueue = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean = if (contains(element)) false else super.add(element)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            for (button in buttonList) {
                if (button.onClick(e.x, e.y)) break
            }
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, event ->
        if (swipePosition < 0) return@OnTouchListener false
        val swipedItem = recyclerView.findViewHolderForAdapterPosition(swipePosition)?.itemView
            ?: return@OnTouchListener false
        val point = Point(event.rawX.toInt(), event.rawY.toInt())
        val rect = Rect()
        swipedItem.getGlobalVisibleRect(rect)
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP ||
            event.action == MotionEvent.ACTION_MOVE
        ) {
            if (rect.top < point.y && rect.bottom > point.y) {
                gestureDetector.onTouchEvent(event)
            } else {
                removerQueue.add(swipePosition)
                swipePosition = -1
                recoverSwipedItem()
            }
        }
        false
    }

    init {
        recyclerView.setOnTouchListener(onTouchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /** Fills buffer with the buttons to show behind the given row. */
    abstract fun instantiateCustomButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<CustomButton>)

    @Synchronized
    private fun recoverSwipedItem() {
        while (removerQueue.isNotEmpty()) {
            val pos = removerQueue.poll() ?: continue
            if (pos > -1) recyclerView.adapter?.notifyItemChanged(pos)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipePosition != pos) removerQueue.add(swipePosition)
        swipePosition = pos
        buttonList = buttonBuffer[swipePosition] ?: ArrayList()
        buttonBuffer.clear()
        swipeThreshold = 0.5f * buttonList.size * buttonWidth
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        if (pos < 0) {
            swipePosition = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            var buffer: MutableList<CustomButton> = ArrayList()
            if (!buttonBuffer.containsKey(pos)) {
                instantiateCustomButton(viewHolder, buffer)
                buttonBuffer[pos] = buffer
            } else {
                buffer = buttonBuffer[pos]!!
            }
            translationX = dX * buffer.size * buttonWidth / itemView.width
            drawButtons(c, itemView, buffer, pos, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun drawButtons(c: Canvas, itemView: View, buffer: List<CustomButton>, pos: Int, translationX: Float) {
        var right = itemView.right.toFloat()
        val dButtonWidth = -1 * translationX / buffer.size
        for (button in buffer) {
            val left = right - dButtonWidth
            button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
            right = left
        }
    }
}
