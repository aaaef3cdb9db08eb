/*
 * Animates an app bar's background color. On each frame of a float-valued animator it blends the
 * default colors of startColor and endColor by the animated fraction. The blended color goes to
 * the shape drawable as a single-color ColorStateList. It is also applied as a tint to the app
 * bar's t0 drawable when t0 is set and u0 matches colorKey.
 */
package app.appbar;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import colors.ColorBlender;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBar;
    public final MaterialShapeDrawable shapeDrawable;
    public final Integer colorKey;
    public final ColorStateList startColor;
    public final ColorStateList endColor;

    public AppBarColorAnimator(
            AppBarLayout appBarLayout,
            ColorStateList colorStateList,
            ColorStateList colorStateList2,
            MaterialShapeDrawable materialShapeDrawable,
            Integer num) {
        this.appBar = appBarLayout;
        this.startColor = colorStateList;
        this.endColor = colorStateList2;
        this.shapeDrawable = materialShapeDrawable;
        this.colorKey = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBar;
        // The cast assumes the animator produces Float values, such as one built with
        // ValueAnimator.ofFloat; an int or object animator would throw ClassCastException here.
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Only each list's default color is read, so per-state colors in startColor and endColor
        // play no part in the blend.
        int defaultColor = this.startColor.getDefaultColor();
        int defaultColor2 = this.endColor.getDefaultColor();
        int color = ColorBlender.blend(fraction, defaultColor, defaultColor2);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        MaterialShapeDrawable drawable = this.shapeDrawable;
        drawable.k(colorStateList);
        // The tint is applied only while t0 is non-null and u0 equals colorKey; Integer.equals
        // compares values, so a different boxed instance holding the same number still matches.
        if (appBarLayout.t0 != null) {
            Integer num = appBarLayout.u0;
            if (num != null && num.equals(this.colorKey)) {
                appBarLayout.t0.setTint(color);
            }
        }
        ArrayList arrayList = appBarLayout.p0;
        if (!arrayList.isEmpty()) {
            for (Object listener : arrayList) {
                if (listener != null) {
                    throw new ClassCastException();
                }
                if (drawable.a.c != null) {
                    throw null;
                }
            }
        }
    }
}
