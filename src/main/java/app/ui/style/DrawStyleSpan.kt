/*
 * A text span that applies a DrawStyle to the paint every time its text is drawn. FillStyle
 * switches the paint to fill. StrokeStyle switches it to stroke and copies width, miter, join and
 * cap onto the paint.
 */
package app.ui.style

import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import stroke.joinEquals
import util.capEquals

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DrawStyleSpan(
    val style: DrawStyle,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint, or a DrawStyle other than these two, leaves the paint unchanged.
        if (tp == null) return
        when (val s = style) {
            FillStyle -> tp.style = Paint.Style.FILL
            is StrokeStyle -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = s.width
                tp.strokeMiter = s.miter
                // Join codes 0, 1 and 2 map to miter, round and bevel. Any other code falls back
                // to miter.
                tp.strokeJoin = when {
                    joinEquals(s.join, 0) -> Paint.Join.MITER
                    joinEquals(s.join, 1) -> Paint.Join.ROUND
                    joinEquals(s.join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap codes 0, 1 and 2 map to butt, round and square. Any other code falls back to
                // butt.
                tp.strokeCap = when {
                    capEquals(s.cap, 0) -> Paint.Cap.BUTT
                    capEquals(s.cap, 1) -> Paint.Cap.ROUND
                    capEquals(s.cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect left on the shared paint by earlier drawing, so it does
                // not alter this stroke.
                tp.pathEffect = null
            }
        }
    }
}
