/*
 * Forwards each frame of a ValueAnimator to an AnchoredItemView, passing the current animated
 * value together with a progress fixed at construction.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnchoredItemView target;

    public AnimatedValueListener(AnchoredItemView target, float progress) {
        this.target = target;
        this.progress = progress;
    }

    public final float progress;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // The cast requires a Float animated value. Any other type throws ClassCastException, and
        // a null value fails on unboxing.
        target.updateProgress(((Float) animatedValue).floatValue(), this.progress);
    }
}
