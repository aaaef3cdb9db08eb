/*
 * Forwards each animation frame to the end icon of a ClearTextEndIconDelegate, and the $r8$classId
 * given at construction picks which property it drives. Id 0 applies the animated Float as alpha.
 * Any other id applies it to both scale axes, so one listener type serves both the fade and the
 * scale animators that setUp builds.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int $r8$classId;
    public final ClearTextEndIconDelegate f$0;

    public AnimatorUpdateDispatcher(ClearTextEndIconDelegate clearTextEndIconDelegate, int i) {
        this.$r8$classId = i;
        this.f$0 = clearTextEndIconDelegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // getAnimatedValue is cast to Float, so this listener must only be attached to animators
        // made with ValueAnimator.ofFloat, as setUp does.
        switch (this.$r8$classId) {
            case 0:
                EndIconDelegate endIconDelegate = this.f$0;
                endIconDelegate.getClass();
                endIconDelegate.endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                EndIconDelegate endIconDelegate2 = this.f$0;
                endIconDelegate2.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = endIconDelegate2.endIconView;
                // X and Y get the same value so the icon scales uniformly; the scale animator in
                // setUp runs this from 0.8 to 1.0.
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
        }
    }
}
