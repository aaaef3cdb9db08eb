/*
 * Layout params for an app bar child that add a scroll flag bitmask, a scroll interpolator and a
 * behavior holder to LinearLayout's params; every constructor only forwards to its
 * LinearLayout.LayoutParams counterpart, so the added fields start at 0 and null.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.receiver.TaggedHolder;

public final class AppBarScrollLayoutParams extends LinearLayout.LayoutParams {
    public int scrollFlags;
    public Interpolator scrollInterpolator;
    public TaggedHolder behavior;

    public AppBarScrollLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public AppBarScrollLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AppBarScrollLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public AppBarScrollLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AppBarScrollLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
