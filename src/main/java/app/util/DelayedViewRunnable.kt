package app.util

import android.os.Handler
import android.os.Looper
import android.view.View
import app.lineview.ForceRunnable
import app.lineview.LineWidthRunnable
import app.tilt.TiltColorMapper
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The constructor picks the mode. Mode 0 recolours a view from a tilt value, and mode 1 animates a
 * MeasurementLineView. t holds the IntRef or the DeviceType to match.
 */
class DelayedViewRunnable : Runnable {
    private val view: View
    private var value: Float = 0f
    private var t: Serializable
    private var mode: Int = 0

    constructor(customView: View, ref: Ref.IntRef, sensorTolerance: Float) {
        mode = 0
        view = customView
        t = ref
        value = sensorTolerance
    }

    constructor(customView: MeasurementLineView, densityDpi: Float, deviceType: DeviceType) {
        mode = 1
        view = customView
        value = densityDpi
        t = deviceType
    }

    override fun run() {
        when (mode) {
            0 -> {
                TiltColorMapper.applyColor(
                    view,
                    (this.t as Ref.IntRef).element,
                    value
                )
            }
            1 -> {
                // grow the line past the target width, shrink it back, then start the rotation
                val delay: Long = 1
                val customView = view as MeasurementLineView
                val target = value

                // Posts width steps of 4 to the main thread every 1 ms and rechecks. This blocks,
                // so it must run off the main thread.
                while (customView.lineWidth <= target) {
                    Handler(Looper.getMainLooper()).post(LineWidthRunnable(customView, 4))
                    try {
                        Thread.sleep(delay)
                    } catch (ignored: Throwable) {
                    }
                }

                // Then shrinks the line in steps of 2, every 2 ms, until the width is at or below
                // the target.
                while (customView.lineWidth > target) {
                    Handler(Looper.getMainLooper()).post(LineWidthRunnable(customView, 2))
                    try {
                        Thread.sleep(delay + 1)
                    } catch (ignored: Throwable) {
                    }
                }

                try {
                    // Rotation starts on a new thread after one frame delay.
                    Thread.sleep(customView.frameDelay.toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                val type = t as DeviceType

                customView.rotate = true
                Thread(ForceRunnable(customView, type, 1)).start()
            }
        }
    }
}
