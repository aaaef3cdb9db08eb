package ui

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * Pulses the view from its size up to [scale] times it while fading out, over and over after
 * [startOffset] ms, until the animation is cleared.
 */
fun View.animateBeerFill(startOffset: Int, scale: Float) {
    val pulse = AnimationSet(true).apply {
        addAnimation(ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        addAnimation(AlphaAnimation(1f, 0f))
        duration = 1000
        this.startOffset = startOffset.toLong()
    }
    pulse.animations.forEach { it.repeatCount = Animation.INFINITE }
    startAnimation(pulse)
}

/** Animates the text size from one dimension resource to another over 200 ms. */
fun TextView.animateTextSize(@DimenRes from: Int, @DimenRes to: Int) {
    ValueAnimator.ofFloat(resources.getDimension(from), resources.getDimension(to)).apply {
        duration = 200
        addUpdateListener { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float) }
    }.start()
}
