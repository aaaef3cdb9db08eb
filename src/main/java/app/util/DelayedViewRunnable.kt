/*
 * Animates a MeasurementLineView's width from a background thread and then hands over to a
 * DeviceAnimationRunnable. run sleeps between steps and waits for main-looper posts to change
 * lineWidth, so it has to run on a thread other than the main one. Each width change is posted to
 * the main looper, where the view is also invalidated. The only constructor sets mode to 1, and 1
 * is the only case run handles.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.view.View
import app.measurement.DeviceAnimationRunnable
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType
import java.io.Serializable

/**
 * Animates a MeasurementLineView towards a device type; deviceType holds the DeviceType to match.
 */
class DelayedViewRunnable : Runnable {
    private val view: View
    private var value: Float = 0f
    private var deviceType: Serializable
    /**
     * Selects the branch in run; it is set to 1 by the constructor.
     */
    private var mode: Int = 0

    constructor(customView: MeasurementLineView, densityDpi: Float, deviceType: DeviceType) {
        mode = 1
        view = customView
        // The densityDpi argument becomes the target line width for both loops.
        value = densityDpi
        this.deviceType = deviceType
    }

    override fun run() {
        when (mode) {
            1 -> {
                // grow the line past the target width, shrink it back, then start the rotation
                val delay: Long = 1
                val customView = view as MeasurementLineView
                val target = value

                // Each pass queues a +4 step and sleeps 1 ms. The loop ends only after the main
                // looper has applied enough steps for lineWidth to pass the target, so several
                // queued steps can land before the check sees them.
                while (customView.lineWidth <= target) {
                    Handler(Looper.getMainLooper()).post { customView.lineWidth += 4; customView.invalidate() }
                    try {
                        Thread.sleep(delay)
                    } catch (ignored: Throwable) {
                    }
                }

                // Shrinks in steps of 2 with 2 ms sleeps until lineWidth is at or below the
                // target.
                while (customView.lineWidth > target) {
                    Handler(Looper.getMainLooper()).post { customView.lineWidth -= 2; customView.invalidate() }
                    try {
                        Thread.sleep(delay + 1)
                    } catch (ignored: Throwable) {
                    }
                }

                // Waits for the view's frameDelay before rotating; an interrupt here is only
                // printed, and the rotation still starts.
                try {
                    Thread.sleep(customView.frameDelay.toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                val type = deviceType as DeviceType

                // rotate is set before the rotation thread starts, and the final argument 1 is
                // passed to DeviceAnimationRunnable unchanged.
                customView.rotate = true
                Thread(DeviceAnimationRunnable(customView, type, 1)).start()
            }
        }
    }
}
