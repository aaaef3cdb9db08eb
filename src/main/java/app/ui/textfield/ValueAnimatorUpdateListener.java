/*
 * One animator update listener type for three targets, chosen by an id. Id 0 applies the animated
 * Float as alpha on a DropdownMenuEndIconDelegate's end icon. Id 1 logs the value and applies it
 * as alpha on a ScreenFlashView. Any other id ignores the value and invalidates the parent of the
 * DispatchHost view behind a DispatchAdapter.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.camera.view.ScreenFlashView;

import host.DispatchHost;
import app.wrapper.DispatchAdapter;

import logging.AwaitUtil;

public final class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int $r8$classId;
    public final Object f$0;

    public ValueAnimatorUpdateListener(DispatchAdapter dispatchAdapter, View view) {
        // The id is fixed at 2 here, which selects the default branch.
        this.$r8$classId = 2;
        this.f$0 = dispatchAdapter;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) obj;
                dropdownMenuEndIconDelegate.getClass();
                dropdownMenuEndIconDelegate.endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                ScreenFlashView screenFlashView = (ScreenFlashView) obj;
                screenFlashView.getClass();
                AwaitUtil.debug("ScreenFlashView", "animateToFullOpacity: value = " + ((Float) valueAnimator.getAnimatedValue()).floatValue());
                screenFlashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Casts assume that target is a DispatchHost whose view already has a parent; that
            // parent is redrawn on every frame.
            default:
                ((View) ((DispatchHost) ((DispatchAdapter) obj).target).view.getParent()).invalidate();
                return;
        }
    }

    public ValueAnimatorUpdateListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
