/*
 * Draws a circular progress ring: a thin full circle as the track, plus thick round-capped arcs
 * whose sweep comes from the last percentage passed to setProgress. onSizeChanged fits the
 * circle's bounding square to half the view's larger side, centred, and reports that side length
 * to the optional callback. Both setProgress and onSizeChanged call invalidate, so onDraw repaints
 * from the current rectF and newProgress.
 */
package com.jalrezo.homebrew.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomCircularProgressView(context: Context, attrs: AttributeSet): View(context, attrs) {

    lateinit var frontCirclePaint: Paint
    lateinit var secCirclePaint: Paint
    lateinit var backgroundCirclePaint: Paint

    var rectF: RectF = RectF()

    var newProgress: Float = 0f

    private lateinit var canvas: Canvas

    init {
        setupPaint()
    }

    /**
     * Recreates all three paints. The track and front paints take the given colour, while
     * secCirclePaint is always red whatever the argument is.
     */
    private fun setupPaint(progressColor: Int = Color.WHITE) {
        backgroundCirclePaint = Paint().apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        frontCirclePaint = Paint().apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 40f
        }

        secCirclePaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 40f
        }
    }

    var progressColor = Color.WHITE
        set(value) {
            field = value
            // Only the paints are rebuilt and there is no invalidate here, so the new colour shows
            // at the next draw.
            setupPaint(value)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val widthFloat = width.toFloat()
        val heightFloat = height.toFloat()

        val circleRadius : Float
        // The radius is a quarter of the larger side. For example, a 400x200 view gives radius
        // 100, centre (200,100), a rectF of (100,0,300,200), and the callback receives (400,400).
        if (widthFloat > heightFloat){
            circleRadius = widthFloat/4
            callback?.getDimensions(widthFloat, widthFloat)
        } else {
            circleRadius = heightFloat/4
            callback?.getDimensions(heightFloat, heightFloat)
        }

        RectF()

        val centerX = widthFloat/2
        val centerY = heightFloat/2

        rectF.set(
            centerX - circleRadius,
            centerY - circleRadius,
            centerX + circleRadius,
            centerY + circleRadius)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas

        var isPositive : Int = 1
        isPositive = if (newProgress < 0) -1 else if (newProgress == 0f) 0 else 1

        canvas.drawArc(
            rectF, 0f, 360f, false, backgroundCirclePaint)

        // Both arcs start at 0°, the three o'clock point, and sweep in opposite directions, so the
        // ring grows evenly both ways from there; at 50% each sweeps 180° and together they close
        // the circle.
        canvas.drawArc(
            rectF, 0f, newProgress, false, frontCirclePaint)

        canvas.drawArc(
            rectF, 0f, -newProgress, false, frontCirclePaint)
    }

    fun setProgress(newProgress: Float){
        // Converts a percentage to degrees, so 25 becomes 90. Nothing is clamped, so values over
        // 100 or below 0 pass straight into the sweep.
        this.newProgress = newProgress * 360 / 100
        invalidate()
    }

    /**
     * Null until set, so set it before layout for the callback to receive the first size.
     */
    var callback : CustomCircularProgressViewInterface? = null
}
