package util

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Reports an upward fling (more vertical than horizontal) once to [onSwipeUp]; [swiped] then
 * holds true.
 */
class SwipeGestureListener(
    private val swiped: Ref.BooleanRef,
    private val onSwipeUp: () -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (swiped.element || velocityY >= 0 || abs(velocityY) <= abs(velocityX)) return false
        swiped.element = true
        onSwipeUp()
        return true
    }
}
