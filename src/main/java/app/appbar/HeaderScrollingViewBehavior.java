/*
 * Lays out a scrolling view below an AppBarLayout in a CoordinatorLayout. onMeasureChild gives
 * match- or wrap-height children a height that accounts for the app bar's scroll range.
 * layoutChild places the child just under the header's bottom and lifts it by getOverlapForOffset,
 * then records the resulting gap in verticalOffset. childBounds and resolvedBounds are scratch
 * rects reused on every layout.
 */
package app.appbar;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import coordinator.BehaviorLayoutParams;
import coordinator.LayoutBehavior;

import insets.WindowInsetsWrapper;

import util.DelayedRunner;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior {
    /**
     * Largest number of pixels the child may overlap the header; 0 turns overlap off entirely.
     */
    public int overlapPixels;
    public final Rect childBounds = new Rect();
    public final Rect resolvedBounds = new Rect();
    /**
     * Child top minus header bottom from the last layout, measured before the overlap lift; 0 when
     * no header was found.
     */
    public int verticalOffset = 0;

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(int value) {
        super(0);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = view.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are measured here; a fixed height
        // returns false and the parent measures the child itself.
        if (childLpHeight != -1 && childLpHeight != -2) {
            return false;
        }

        // null when no AppBarLayout is among the view's dependencies
        AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.j(view));
        if (appBarLayout == null) {
            return false;
        }

        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A zero spec size falls back to the coordinator's current height; otherwise a
        // fitsSystemWindows app bar adds the top and bottom insets back in.
        if (availableHeight > 0) {
            if (appBarLayout.getFitsSystemWindows()) {
                WindowInsetsWrapper lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                if (lastWindowInsets != null) {
                    int topInset = lastWindowInsets.topInset();
                    availableHeight += lastWindowInsets.bottomInset() + topInset;
                }
            }
        } else {
            availableHeight = coordinatorLayout.getHeight();
        }

        // Scroll range plus available height, minus the bar's measured height unless this is a
        // SearchBar behavior; a range of 200, 1000 available and a bar of 250 gives 950.
        int totalScrollRange = appBarLayout.getTotalScrollRange() + availableHeight;
        int measuredHeight = appBarLayout.getMeasuredHeight();

        // SearchBar's behavior keeps the full height and instead translates the child up by the
        // bar height so it starts under the bar.
        if (this instanceof SearchBar.ScrollingViewBehavior) {
            view.setTranslationY(-measuredHeight);
        } else {
            view.setTranslationY(0.0f);
            totalScrollRange -= measuredHeight;
        }
        // MATCH_PARENT gets an EXACTLY spec (1073741824) and WRAP_CONTENT an AT_MOST spec
        // (Integer.MIN_VALUE), both sized to the computed height.
        coordinatorLayout.r(view, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(totalScrollRange, childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE));

        return true;
    }

    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        View header = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.j(view));
        if (header != null) {
            BehaviorLayoutParams layoutParams = (BehaviorLayoutParams) view.getLayoutParams();
            int paddingLeft = coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin;
            // The available rect starts at the header bottom plus the top margin and ends at the
            // header bottom plus the parent height minus bottom padding and margin.
            int bottom = header.getBottom() + layoutParams.topMargin;
            int width = coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight();
            int rightMargin = layoutParams.rightMargin;

            int bottom2 = header.getBottom() + coordinatorLayout.getHeight() - coordinatorLayout.getPaddingBottom()
                    - layoutParams.bottomMargin;
            this.childBounds.set(paddingLeft, bottom, width - rightMargin, bottom2);
            WindowInsetsWrapper lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            if (lastWindowInsets != null) {
                // Side insets are added only when the coordinator fits system windows and the
                // child does not, so the child is not inset twice.
                if (coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                    Rect rect = this.childBounds;
                    rect.left = lastWindowInsets.leftInset() + rect.left;
                    this.childBounds.right -= lastWindowInsets.rightInset();
                }
            }
            int gravity = layoutParams.gravity;
            if (gravity == 0) {
                // 8388659 is Gravity.START | Gravity.TOP, used when the params give no gravity.
                gravity = 8388659;
            }
            Gravity.apply(gravity, view.getMeasuredWidth(), view.getMeasuredHeight(), this.childBounds,
                    this.resolvedBounds, layoutDirection);
            // The child is lifted by the overlap so its top reaches up under the header.
            int overlapForOffset = getOverlapForOffset(header);
            view.layout(this.resolvedBounds.left, this.resolvedBounds.top - overlapForOffset, this.resolvedBounds.right,
                    this.resolvedBounds.bottom - overlapForOffset);
            this.verticalOffset = this.resolvedBounds.top - header.getBottom();
            return;
        }
        coordinatorLayout.q(layoutDirection, view);
        this.verticalOffset = 0;
    }

    /**
     * Returns overlapPixels scaled by a fraction f of how far the app bar is scrolled, passed with
     * 0 and overlapPixels as bounds to DelayedRunner.clamp; a header that is not an AppBarLayout
     * keeps f at 0.
     */
    public final int getOverlapForOffset(View view) {
        int topOffset;
        if (this.overlapPixels != 0) {
            float f = 0.0f;
            if (view instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) view;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
                LayoutBehavior behavior = ((BehaviorLayoutParams) appBarLayout.getLayoutParams()).behavior;
                if (behavior instanceof AppBarLayout.BaseBehavior) {
                    topOffset = ((AppBarLayout.BaseBehavior) behavior).getTopOffset();
                } else {
                    topOffset = 0;
                }
                // When a down pre-scroll range exists, f is computed only once totalScrollRange +
                // topOffset exceeds it; otherwise f stays 0.
                if (downNestedPreScrollRange == 0 || totalScrollRange + topOffset > downNestedPreScrollRange) {
                    int scrollRange = totalScrollRange - downNestedPreScrollRange;
                    if (scrollRange != 0) {
                        // With a range of 200, no pre-scroll range and topOffset -50, f = -50/200
                        // + 1 = 0.75, so an overlap of 40 becomes 30; topOffset 0 gives the full
                        // overlap.
                        f = ((float) topOffset / scrollRange) + 1.0f;
                    }
                }
            }
            int overlap = this.overlapPixels;
            return DelayedRunner.clamp((int) (f * overlap), 0, overlap);
        }
        return 0;
    }

}
