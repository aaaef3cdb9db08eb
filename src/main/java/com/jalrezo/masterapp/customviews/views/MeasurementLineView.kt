/*
 * Draws one horizontal line about the view's center and animates its length, position and
 * rotation. The line runs lineWidth to each side of the center at half the height plus 100 px, and
 * when rotate is set the canvas turns by rotationValue degrees about the line's midpoint.
 * Animations run on background threads through runnables that receive this view, so its public
 * fields are their shared state. runAnimation is one such step: it sleeps between frames and ends
 * by resetting rotation and the paint. Rotation, counter and length survive recreation through a
 * saved bundle.
 */
package com.jalrezo.masterapp.customviews.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.measurement.AnimateToRunnable
import app.measurement.DeviceAnimationRunnable
import app.measurement.LineCallback
import app.measurement.RotationRunnable
import app.util.DelayedViewRunnable
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType

class MeasurementLineView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    val logTag = "MeasurementLineTAG"
    var callback: LineCallback? = null

    /** Told on the main thread when a turn started by startRotation has ended. */
    var rotationCallback: (() -> Unit)? = null

    fun setCallback(callback: (() -> Unit)?) {
        rotationCallback = callback
    }

    /**
     * Goes through the companion with flags 0, so skipIntermediateRotation is kept as given and
     * default-applied is false.
     */
    fun startRotation(wait: Long = 0, skipIntermediateRotation: Boolean = false) =
        startRotation(this, wait, skipIntermediateRotation, 0)

    /** Turns the line at once to the next multiple of 45 degrees. */
    fun rotate() = RotationRunnable(this, true, false, 0).run()

    lateinit var rectF: RectF

    lateinit var lineViewPaint: Paint

    var lineColor: Int = 0
    /**
     * Half the drawn length in pixels: onDraw spans from centerX - lineWidth to centerX +
     * lineWidth.
     */
    var lineWidth = 0f

    var rotate = false
    var rotationValue = 0f
    var rotationCounter: Int = 0
    var scrolling = false
    var atInitialPosition = true
    var animating = false

    private val startRatio = .9f
    private val startDelay: Long = 1

    private val endRatio = .15f
    private val endDelay: Long = 1

    private val midRatio = .6f
    private val stepDelay: Long = 2
    val frameDelay: Long = 250
    private val pivotOffset = 300f

    /**
     * Advances one degree per step until the whole part of rotationValue is a multiple of 45. The
     * increment comes before the check, so a start of 0 runs on to 45, and a start of 10 stops
     * after 35 steps. Each step sleeps 1 ms, so this blocks its caller.
     */
    fun runAnimation() {
        do {
            rotationValue++
            postInvalidate()
            if (rotationValue.toInt() % 45 == 0) {
                break
            }
            try {
                Thread.sleep(1)
            } catch (ignored: Throwable) {
            }
        } while (true)

        val defaultLineWidth = this.context.resources.getDimension(
            R.dimen.measurement_line_width
        )
        // The shrink is applied by posted main-thread steps of 3 px, never going below the default
        // width. This loop keeps posting until it sees lineWidth at or under that width.
        while (lineWidth > defaultLineWidth) {
            Handler(Looper.getMainLooper()).post { this.lineWidth = maxOf(defaultLineWidth, lineWidth - 3) }
            try {
                Thread.sleep(1)
            } catch (_: Throwable) {
            }
        }

        // Resets the shared animation state. initPaint then rebuilds the paint and sets lineWidth
        // back to the default.
        animating = false
        rotationCounter = 0
        rotationValue = 0f
        rotate = false

        initPaint()
        postInvalidate()
    }

    /**
     * The measurement_line_height dimension sets the stroke thickness, while
     * measurement_line_width sets the half-length.
     */
    private fun initPaint() {
        lineViewPaint = Paint().apply {
            this.color = lineColor
            this.strokeWidth = this@MeasurementLineView.context.resources.getDimension(
                R.dimen.measurement_line_height
            )
        }
        lineWidth = this.context.resources.getDimension(R.dimen.measurement_line_width)
    }

    fun animateTo(to: Float) {
        scrolling = true

        // Turns the given position into an offset from the screen's horizontal center. For
        // example, a 1080 px wide display and to = 200 give 540 - 200 = 340.
        val to = Resources.getSystem().displayMetrics.widthPixels / 2 - to
        atInitialPosition = false
        Thread(
            AnimateToRunnable(
                this,
                to,
                0
            )
        )
            .start()
    }

    fun animateToDevice(deviceType: DeviceType) {
        // An unrotated line goes through DelayedViewRunnable, starting from half the width less
        // 10. A rotated one gets that length at once and then goes through
        // DeviceAnimationRunnable.
        if (rotationValue == 0.0f) {
            val currentPosition: Float = this@MeasurementLineView.width.toFloat() / 2 - 10
            Thread(
                DelayedViewRunnable(
                    this,
                    currentPosition,
                    deviceType
                )
            )
                .start()
        } else {
            // For a 1000 px wide view this is 490, so the line runs from x = 10 to x = 990.
            lineWidth = (this@MeasurementLineView.width.toFloat() / 2) - 10
            Thread(DeviceAnimationRunnable(this, deviceType, 0)).start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        val centerX = width / 2
        val startY = (height / 2) + 100
        val startX = (centerX) - lineWidth

        val lineEnd = (centerX) + lineWidth

        if (rotate) {
            canvas.rotate(rotationValue, centerX, startY)
        }

        canvas.drawLine(startX, startY, lineEnd, startY, lineViewPaint)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // The bundle stores the flag as an Int of 1 or 0. A state that is not a Bundle resets
            // rotation but leaves lineWidth unchanged.
            rotate = if (state.getInt("rotate") == 1) true else false
            rotationValue = state.getFloat("rotationValue")
            rotationCounter = state.getInt("rotationCounter")
            lineWidth = state.getFloat("lineWidth")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            rotate = false
            rotationValue = 0f
            rotationCounter = 0
            super.onRestoreInstanceState(state)
        }

    }

    override fun onSaveInstanceState(): Parcelable? {
        val intRotate = if (rotate) 1 else 0
        // The parent's state is nested under "superState" so that the restore branch can hand it
        // back to View.
        return bundleOf(
            "rotate" to intRotate,
            "rotationValue" to rotationValue,
            "rotationCounter" to rotationCounter,
            "lineWidth" to lineWidth,
            "superState" to super.onSaveInstanceState()
        )
    }

    init {
        this.lineColor = ContextCompat.getColor(
            this.context,
            R.color.measureLine
        )
        // lineColor first takes the measureLine color, and the styled lineColor attribute replaces
        // it when present. The typed array is recycled even if reading it fails.
        val attributes = this.context.theme.obtainStyledAttributes(
            attrs,
            AppResources.styleable.MeasurementLine,
            defaultOffset,
            defaultOffset
        )
        try {
            this.lineColor = attributes.getColor(
                AppResources.styleable.MeasurementLine_lineColor,
                ContextCompat.getColor(
                    this.context,
                    R.color.measureLine
                )
            )
        } finally {
            attributes.recycle()
        }
        this.rectF = RectF()
        this.initPaint()
        setSaveEnabled(true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val f = width.toFloat()
        val f2 = height.toFloat()
        rectF.set(0f, 0f, f, 10f)
        invalidate()
    }

    companion object {
        /**
         * Default style attribute and default style resource for the styled attributes.
         */
        private const val defaultOffset = 0

        @JvmStatic
        fun startRotation(
            view: MeasurementLineView,
            wait: Long,
            skipIntermediateRotation: Boolean,
            flags: Int
        ) {
            // Bit 0x2 forces skipIntermediate to false and bit 0x4 sets defaultApplied. Flags 6
            // give false and true; flags 0 keep the caller's choice and give false.
            val skipIntermediate = if (flags and 0x2 != 0) false else skipIntermediateRotation
            val defaultApplied = flags and 0x4 != 0
            Thread(
                RotationRunnable(
                    view,
                    skipIntermediate,
                    defaultApplied,
                    wait
                )
            )
                .start()
        }
    }
}
