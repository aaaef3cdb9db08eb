/*
 * Shows a clear-text end icon only while an attached edit text or the icon itself has focus and
 * the text is non-empty. setUp must run before animateEndIconVisibility, because it builds the
 * scale-plus-fade-in AnimatorSet and the fade-out animator that this method starts, cancels and
 * ends. Focus changes on the edit text and on the icon both go through one FocusChangeDispatcher,
 * which re-evaluates isClearIconNeeded and animates toward the result. When suffix text is
 * present, onEditTextAttached does not animate and suffix visibility changes drive the icon
 * instead.
 */
package app.ui.textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;

import tasks.PostRunnable;
import app.measure.ClickHandler;
import motion.MotionEasing;
import util.DelayedRunner;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Plays the scale-in and fade-in animators together; it stays null until setUp runs, and
     * animateEndIconVisibility dereferences it.
     */
    public AnimatorSet animatorSet;
    public final ClickHandler endIconClickListener = new ClickHandler(this, 5);
    /**
     * The same instance is returned for edit text focus and icon focus, so focus moving between
     * the two re-runs the visibility check each time.
     */
    public final FocusChangeDispatcher endIconFocusChangeListener = new FocusChangeDispatcher(this, 0);
    public final int fadeInDuration;
    public final TimeInterpolator fadeInInterpolator;
    /**
     * Fades the icon from 1 to 0; it is built in setUp and restarted on every hide request.
     */
    public ValueAnimator fadeOutAnimator;
    public final int scaleInDuration;
    public final TimeInterpolator scaleInInterpolator;
    public EditText editText;

    @Override // textfield.EndIconDelegate
    public final int getIconContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override // textfield.EndIconDelegate
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override // textfield.EndIconDelegate
    public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
        return this.endIconFocusChangeListener;
    }

    @Override // textfield.EndIconDelegate
    public final View.OnClickListener getIconClickListener() {
        return this.endIconClickListener;
    }

    @Override // textfield.EndIconDelegate
    public final View.OnFocusChangeListener getIconFocusChangeListener() {
        return this.endIconFocusChangeListener;
    }

    @Override // textfield.EndIconDelegate
    public final void onSuffixVisibilityChanged(boolean z) {
        // Animates here only when a suffix is present; without one, onEditTextAttached drives the
        // icon instead.
        if (this.endLayout.suffixText == null) {
            return;
        }
        animateEndIconVisibility(z);
    }

    public ClearTextEndIconDelegate(EndIconLayout endLayout) {
        super(endLayout);
        // Both durations read the same theme attribute and differ only in the default value
        // passed: 100 for the fade and 150 for the scale.
        this.fadeInDuration = DelayedRunner.resolveDuration(endLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.scaleInDuration = DelayedRunner.resolveDuration(endLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.fadeInInterpolator = DelayedRunner.resolveInterpolator(endLayout.getContext(), R.attr.motionEasingLinearInterpolator, MotionEasing.LINEAR);
        this.scaleInInterpolator = DelayedRunner.resolveInterpolator(endLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, MotionEasing.EMPHASIZED);
    }

    @Override // textfield.EndIconDelegate
    public final void onEditTextAttached() {
        if (this.endLayout.suffixText != null) {
            return;
        }
        animateEndIconVisibility(isClearIconNeeded());
    }

    @Override // textfield.EndIconDelegate
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Applies the current need directly instead of through the animators, so the icon is set
        // without a transition.
        this.textInputLayout.setEndIconVisible(isClearIconNeeded());
    }

    @Override // textfield.EndIconDelegate
    public final void setUp() {
        // Scale-in runs from 0.8 to 1.0, so the icon grows from 80% to full size while the second
        // animator fades it from 0 to 1.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(this.scaleInInterpolator);
        ofFloat.setDuration(this.scaleInDuration);
        ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(this.fadeInInterpolator);
        ofFloat2.setDuration(this.fadeInDuration);
        ofFloat2.addUpdateListener(new AnimatorUpdateDispatcher(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        // The show set and the fade-out animator each get their own BaseBindingFragment listener,
        // told apart by id 0 or 1.
        this.animatorSet.addListener(new BaseBindingFragment(this, 0));
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        // Fade-out reuses the fade-in interpolator, duration and alpha listener, only reversed
        // from 1 to 0.
        ofFloat3.setInterpolator(this.fadeInInterpolator);
        ofFloat3.setDuration(this.fadeInDuration);
        ofFloat3.addUpdateListener(new AnimatorUpdateDispatcher(this, 0));
        this.fadeOutAnimator = ofFloat3;
        ofFloat3.addListener(new BaseBindingFragment(this, 1));
    }

    @Override // textfield.EndIconDelegate
    public final void postUpdate() {
        if (this.editText != null) {
            this.editText.post(new PostRunnable(this, 20));
        }
    }

    /**
     * Cancels whichever animation opposes the target before starting the other one, so a show and
     * a hide never run at the same time.
     */
    public final void animateEndIconVisibility(boolean z) {
        boolean z2;
        // z2 is true when the layout already reports the requested visibility; the chosen
        // animation is then started and ended at once, which jumps to its final values with no
        // visible transition.
        if (this.endLayout.isEndIconVisible() == z) {
            z2 = true;
        } else {
            z2 = false;
        }
        // A show request while the set is still running is ignored so that animation is not
        // restarted; a hide request always cancels the set and restarts the fade-out.
        if (z && !this.animatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.animatorSet.start();
            if (z2) {
                this.animatorSet.end();
            }
        } else if (!z) {
            this.animatorSet.cancel();
            this.fadeOutAnimator.start();
            if (z2) {
                this.fadeOutAnimator.end();
            }
        }
    }

    public final boolean isClearIconNeeded() {
        // All three conditions must hold: an attached edit text, focus on either the text or the
        // icon, and at least one character. For example, a focused but empty field gives false.
        if (this.editText != null && (this.editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0) {
            return true;
        }
        return false;
    }
}
