/*
 * Gesture listener that turns vertical flings into a toggled boolean. The shared BooleanRef holds
 * the current state, and callback fires only when a fling changes it.
 */
package app.util

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class SwipeListener(
    private val state: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the down event, so the detector goes on to report flings.
     */
    override fun onDown(event: MotionEvent): Boolean = true

    override fun onFling(event: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
        (event2.x - (event?.x ?: event2.x)).let { deltaX -> (event2.y - (event?.y ?: event2.y)).run { deltaX to this } }
            .run {
                // Horizontal-dominant flings return false. For example, a fling from y=500 to
                // y=300 with an x change of 20 is an upward fling (-200), and it fires
                // callback(true) only if the state was false.
                if (abs(first) > abs(second)) return@run false
                if (abs(second) > 100f && abs(velocityY) > 100f)
                    when {
                        second > 0 && state.element -> callback(false).also { state.element = false }
                        second <= 0 && !state.element -> callback(true).also { state.element = true }
                    }
                true
            }
}
