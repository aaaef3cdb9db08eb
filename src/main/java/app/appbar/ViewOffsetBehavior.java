package app.appbar;

import offsets.IndexRange;

import coordinator.LayoutBehavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// Base behavior for Views that wish to offset their positioning from their original position
// set in onLayoutChild().
public abstract class ViewOffsetBehavior extends LayoutBehavior {

    public IndexRange viewOffsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(int value) {}

    /**
     * This is the override which intercepts the layout so we can do our own layout on the child.
     * @param coordinatorLayout The CoordinatorLayout parent of the view this Behavior is associated with.
     * @param view The child view of the CoordinatorLayout this Behavior is associated with.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        // let the subclass lay out its child
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.viewOffsetHelper == null) {
            // Created on the first layout, bound to this view.
            this.viewOffsetHelper = new IndexRange(view, 2);
        }
        IndexRange indexRange = this.viewOffsetHelper;
        View view2 = (View) indexRange.view;
        // The new layout position is recorded before offsets are reapplied, so the offsets stay
        // relative to this layout.
        indexRange.layoutTop = view2.getTop();
        indexRange.layoutLeft = view2.getLeft();
        this.viewOffsetHelper.updateOffsets();
        int i = this.pendingOffset;
        // An offset requested before layout is applied once here, then cleared; 0 means nothing is
        // pending.
        if (i != 0) {
            if (this.viewOffsetHelper.offsetTop != i) {
                this.viewOffsetHelper.offsetTop = i;
                this.viewOffsetHelper.updateOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.q(layoutDirection, view);
    }

    public final int getTopAndBottomOffset() {
        IndexRange indexRange = this.viewOffsetHelper;
        // 0 before the first layout.
        return indexRange != null ? indexRange.offsetTop : 0;
    }

}
