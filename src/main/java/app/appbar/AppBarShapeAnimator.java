/*
 * Per-frame listener that passes an animator's float value to the app bar's shape drawable and,
 * when the app bar's t0 drawable is also a MaterialShapeDrawable, to that one too, so both receive
 * the same value on every frame.
 */
package app.appbar;

import app.capture.CaptureUtils;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Iterator;

public final class AppBarShapeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBar;
    public final MaterialShapeDrawable shapeDrawable;

    public AppBarShapeAnimator(AppBarLayout appBarLayout, MaterialShapeDrawable materialShapeDrawable) {
        this.appBar = appBarLayout;
        this.shapeDrawable = materialShapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBar;
        // The animator must produce Float values; any other animated type makes this cast throw
        // ClassCastException.
        float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable drawable = this.shapeDrawable;
        drawable.j(value);
        Drawable foreground = appBarLayout.t0;
        // instanceof is false for null, so no separate null check on t0 is needed.
        if (foreground instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) foreground).j(value);
        }
        Iterator it = appBarLayout.p0.iterator();
        if (it.hasNext()) {
            throw CaptureUtils.newClassCastException(it);
        }
    }
}
