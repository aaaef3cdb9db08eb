/*
 * Extends Android's TextPaint so that Compose-style brushes, colors, draw styles, shadows and text
 * decorations can be applied to it. The draw style, shadow and decoration setters cache the last
 * value and return early on null or an equal value, and setColorInt compares against the cached
 * color int. Changes routed through the wrapper reach it via paint(), which reuses one
 * AndroidPaintWrapper around this paint. A solid color and a shader brush replace each other,
 * because setting a color clears the cached shader state.
 */
package app.compose.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.math.ColorConverter
import colorutil.ColorUtils
import app.ui.compose.BrushShaderLambda
import drawscope.DrawStyle
import drawscope.FillStyle
import drawscope.StrokeStyle
import geometry.OffsetUtils
import geometry.SizeValue
import graphics.Brush
import graphics.PaintHandle
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColorBrush
import app.diskcache.AndroidPaintWrapper
import textstyle.TextDecoration

/**
 * A TextPaint implementation that closely matches Compose behavior.
 * Holds Compose drawing properties (brush, shadow, decoration, etc.)
 */
class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var paintDelegate: AndroidPaintWrapper? = null

    @JvmField
    var color: Int = 0
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var brush: Brush? = null
    /**
     * Derived state that produces the shader for brush at shaderSize. It is kept with those two
     * fields so it is rebuilt only when either of them changes.
     */
    @JvmField
    var shaderState: State<Shader>? = null
    @JvmField
    var shaderSize: SizeValue? = null

    // The wrapping paint is created on first use.
    fun paint(): PaintHandle {
        val current = paintDelegate
        if (current != null) {
            return current
        }
        return AndroidPaintWrapper(this).also { paintDelegate = it }
    }

    fun setColorInt(colorInt: Int) {
        if (!ColorUtils.equalsInt(colorInt, color)) {
            (paint() as AndroidPaintWrapper).updateColorInt(colorInt)
            color = colorInt
        }
    }

    fun setBrush(brushToSet: Brush?, size: Long, alpha: Float) {
        when (brushToSet) {
            null -> {
                shaderState = null
                brush = null
                shaderSize = null
                shader = null
            }
            is SolidColorBrush -> {
                setColorValue(ColorUtils.modulateAlpha(brushToSet.color, alpha))
            }
            is ShaderBrush -> {
                // A null shaderSize makes the let yield null, which is not true, so that case also
                // counts as needing creation. Example: the same brush at the same packed size
                // reuses the stored state, while the same brush at a new size rebuilds it.
                val needsCreation = brush != brushToSet || shaderSize?.let { SizeValue.packedEquals(it.packedValue, size) } != true
                // When size equals this constant nothing is rebuilt, and any earlier shader state
                // stays in use.
                if (needsCreation && size != 9205357640488583168L) {
                    brush = brushToSet
                    shaderSize = SizeValue(size)
                    shaderState = derivedStateOf(BrushShaderLambda(brushToSet, 1, size))
                }

                // The value is read through derivedStateOf, which caches its result. If no state
                // was ever built, null is passed to the wrapper.
                val shaderValue = shaderState?.value
                (paint() as AndroidPaintWrapper).setShader(shaderValue)
                TextDrawUtils.applyAlpha(this, alpha)
            }
        }
    }

    fun setColorValue(colorValue: Long) {
        // Colors equal to 16L are ignored and leave color and shader as they were. Any other color
        // is converted to ARGB and drops the shader state, so it does not override the color.
        if (colorValue != 16L) {
            setColor(ColorConverter.toArgb(colorValue))
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(drawStyleToSet: DrawStyle?) {
        if (drawStyleToSet == null) return
        if (this.drawStyle == drawStyleToSet) return

        this.drawStyle = drawStyleToSet

        if (drawStyleToSet == FillStyle) {
            style = Paint.Style.FILL
        } else if (drawStyleToSet is StrokeStyle) {
            (paint() as AndroidPaintWrapper).setStyleIndex(1)
            (paint() as AndroidPaintWrapper).setStrokeWidth(drawStyleToSet.width)

            // Miter is set on the underlying Paint directly. The path effect is cleared after cap
            // and join are set.
            val androidPaint = (paint() as AndroidPaintWrapper).internalPaint as Paint
            androidPaint.strokeMiter = drawStyleToSet.miter
            (paint() as AndroidPaintWrapper).setStrokeCap(drawStyleToSet.cap)
            (paint() as AndroidPaintWrapper).setStrokeJoin(drawStyleToSet.join)
            ((paint() as AndroidPaintWrapper).internalPaint as Paint).pathEffect = null
        }
    }

    fun setShadowValue(shadowToSet: Shadow?) {
        if (shadowToSet == null) return
        if (this.shadow == shadowToSet) return
        this.shadow = shadowToSet
        if (shadowToSet == Shadow.None) {
            clearShadowLayer()
        } else {
            setShadowLayer(
                shadowToSet.radius.let { 
                    // Android removes the shadow layer when the radius is 0, so a zero radius
                    // becomes the smallest positive float instead.
                    if (it == 0f) Float.MIN_VALUE else it 
                },
                OffsetUtils.getX(shadowToSet.offset),
                OffsetUtils.getY(shadowToSet.offset),
                ColorConverter.toArgb(shadowToSet.color)
            )
        }
    }

    fun setTextDecorationValue(textDecorationToSet: TextDecoration?) {
        if (textDecorationToSet == null) return
        if (this.textDecoration == textDecorationToSet) return

        this.textDecoration = textDecorationToSet
        // Or-ing a bit leaves the mask unchanged only when that bit is already set. Example: mask
        // 3 turns on underline and strike-through, while mask 2 turns on strike-through only.
        isUnderlineText = (textDecorationToSet.mask or 1) == textDecorationToSet.mask
        isStrikeThruText = (textDecorationToSet.mask or 2) == textDecorationToSet.mask
    }
}
