/*
 * Lets a view drag itself within its parent by touch, clamped to its margins, and reports through
 * RxBus whether a drag is under way. ACTION_DOWN stores the finger's start and its offset from the
 * view's corner, ACTION_MOVE repositions the view and posts MoveAbleEventFloating(false), and
 * ACTION_UP or ACTION_CANCEL posts MoveAbleEventFloating(true). A release that barely moved is
 * turned into a click.
 */
package com.garnevio.cashtree.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.garnevio.cashtree.data.model.event.MoveAbleEventFloating
import com.garnevio.cashtree.helper.RxBus
import kotlin.math.abs

/**
 * context!! throws if a null Context is passed.
 */
class MovableRelativeLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context!!, attrs), View.OnTouchListener {

    private var touchStartX: Float = 0.0f
    private  var touchStartY: Float = 0.0f
    private var offsetX: Float = 0.0f
    private var offsetY: Float = 0.0f
    internal var screenWidth: Int = 0

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The cast throws ClassCastException if the layout params are not MarginLayoutParams.
        val layoutParamsf = view.layoutParams as ViewGroup.MarginLayoutParams
        val action = motionEvent.action
        Log.i("TAGED", "onTouch: $action")
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = motionEvent.rawX
                touchStartY = motionEvent.rawY
                // Keeping the offset between the view's corner and the touch point stops the view
                // jumping so that its corner sits under the finger.
                offsetX = view.x - touchStartX
                offsetY = view.y - touchStartY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val floatingItemWidth = view.width
                val floatingItemHeight = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height

                // Example: parent 1080 wide, view 200 wide, left and right margins 16: x is held
                // within 16 to 864.
                var x = motionEvent.rawX + offsetX
                x = maxOf(layoutParamsf.leftMargin.toFloat(), x)
                x = minOf((parentWidth - floatingItemWidth - layoutParamsf.rightMargin).toFloat(), x)

                var y = motionEvent.rawY + offsetY
                y = maxOf(layoutParamsf.topMargin.toFloat(), y)
                y = minOf((parentHeight - floatingItemHeight - layoutParamsf.bottomMargin).toFloat(), y)
                // Duration 0 applies the new position at once on each move event.
                view.animate()
                    .x(x)
                    .y(y)
                    .setDuration(0)
                    .start()

                // Sent on every move event, not once per drag.
                val eventFalse = MoveAbleEventFloating(false)
                RxBus.sendEvent(eventFalse)

                return true
            }
            MotionEvent.ACTION_UP -> {
                val eventTrue = MoveAbleEventFloating(true)
                RxBus.sendEvent(eventTrue)
                val touchEndX = motionEvent.rawX
                val touchEndY = motionEvent.rawY

                val deltaX = touchEndX - touchStartX
                val deltaY = touchEndY - touchStartY
                // A release within 10 px of the start on both axes, or within 10 px of the screen
                // origin on both axes, counts as a tap and goes to performClick.
                if (abs(deltaX) < 10 && abs(deltaY) < 10 || abs(touchEndX - 0) < 10 && abs(touchEndY - 0) < 10) {
                    // Perform click action here
                    return performClick()
                } else {
                    val centerX = screenWidth / 2
                    if (abs(deltaX) < centerX) {

                    } else {

                    }
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                RxBus.sendEvent(MoveAbleEventFloating(true))
                // Falls back to RelativeLayout's own touch handling and returns its result.
                return onTouchEvent(motionEvent)
            }
            else -> return onTouchEvent(motionEvent)
        }
    }

    internal fun setFloatingItemWidth(width: Int) {}
}
