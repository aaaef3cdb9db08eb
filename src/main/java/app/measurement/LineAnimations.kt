package app.measurement

import android.os.Handler
import android.os.Looper
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType
import kotlin.math.abs

/**
 * Told when a MeasurementLineView has finished turning towards a device.
 */
fun interface LineCallback {
    fun onDeviceAnimationEnd(deviceType: DeviceType)
}

private fun pause(millis: Long) {
    try {
        Thread.sleep(millis)
    } catch (_: InterruptedException) {
    }
}

/**
 * Stretches or shrinks the line, 2 px a step, until its half length is target; then the view
 * stops scrolling. The steps are worked out here and the widths posted to the main thread.
 */
class AnimateToRunnable(
    private val view: MeasurementLineView,
    private val target: Float,
    private val mode: Int
) : Runnable {
    override fun run() {
        val main = Handler(Looper.getMainLooper())
        val start = view.lineWidth
        val step = if (target >= start) 2f else -2f
        val steps = (abs(target - start) / 2f).toInt()
        for (i in 1..steps) {
            val width = start + step * i
            main.post { view.lineWidth = width; view.invalidate() }
            pause(1)
        }
        main.post {
            view.lineWidth = target
            view.scrolling = false
            view.invalidate()
        }
    }
}

/**
 * Turns the line to the next multiple of 45 degrees and shrinks it back to its default length
 * (runAnimation), then tells the view's callback which device it stands for. Mode 1 follows the
 * grow-and-shrink of DelayedViewRunnable; mode 0 starts from a line already turned.
 */
class DeviceAnimationRunnable(
    private val view: MeasurementLineView,
    private val deviceType: DeviceType,
    private val mode: Int
) : Runnable {
    override fun run() {
        view.animating = true
        view.rotate = true
        view.runAnimation()
        Handler(Looper.getMainLooper()).post { view.callback?.onDeviceAnimationEnd(deviceType) }
    }
}

/**
 * Starts a turn of the line after wait ms. With skipIntermediate the line jumps straight to the
 * next multiple of 45 degrees; otherwise it turns degree by degree (runAnimation). The view's
 * rotationCallback is then told on the main thread.
 */
class RotationRunnable(
    private val view: MeasurementLineView,
    private val skipIntermediate: Boolean,
    private val defaultApplied: Boolean,
    private val wait: Long
) : Runnable {
    override fun run() {
        if (wait > 0) pause(wait)
        view.rotate = true
        view.rotationCounter++
        if (skipIntermediate) {
            view.rotationValue = ((view.rotationValue.toInt() / 45) + 1) * 45f
            view.postInvalidate()
        } else {
            view.animating = true
            view.runAnimation()
        }
        Handler(Looper.getMainLooper()).post { view.rotationCallback?.invoke() }
    }
}
