/*
 * Layout listener whose kind selects one of two behaviours. Kind 0 treats the target as an
 * ItemLayout and keeps its overlay drawable matched to the anchor view's drawing rect. Any other
 * kind treats the target as a SearchView and recomputes the drop-down's horizontal offset and
 * width from the anchor width, the field padding and the drop-down background padding.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R_2;
import androidx.appcompat.widget.SearchView;

import app.ui.drawable.OverlayDrawable;
import app.ui.util.ViewFlags;
import app.ui.views.ItemLayout;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final ViewGroup target;

    public ViewLayoutChangeListener(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any kind other than 0 takes the SearchView branch, so the target must match the chosen
        // kind or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Keeps the overlay drawable on the bounds of the visible anchor view.
                AnchoredItemView itemView = (ItemLayout) this.target;
                View anchor = itemView.anchorView;
                // Visibility 0 is View.VISIBLE. Hidden or gone anchors, or a missing overlay,
                // leave the drawable untouched.
                if (anchor.getVisibility() == 0) {
                    OverlayDrawable overlay = itemView.overlayDrawable;
                    if (overlay != null) {
                        Rect rect = new Rect();
                        // getDrawingRect fills the rect in the anchor's own coordinates, offset by
                        // its scroll position.
                        anchor.getDrawingRect(rect);
                        overlay.setBounds(rect);
                        overlay.updateAnchor(anchor, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Aligns the drop-down's offset and width with the search field.
                SearchView searchView = (SearchView) this.target;
                View dropDownAnchor = searchView.w0;
                int width = dropDownAnchor.getWidth();
                // Widths of 0 or 1, such as before the anchor is laid out, skip the update.
                if (width > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.q0.getPaddingLeft();
                    Rect padding = new Rect();
                    boolean flag = ViewFlags.flag;
                    // Layout direction 1 is right-to-left.
                    boolean isRtl = searchView.getLayoutDirection() == 1;
                    // When L0 is true, the icon width plus the text left padding is added as an
                    // extra inset. Otherwise it is 0.
                    int dimensionPixelSize = searchView.L0 ? resources.getDimensionPixelSize(R_2.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R_2.dimen.abc_dropdownitem_text_padding_left) : 0;
                    AutoCompleteTextView autoCompleteTextView = searchView.o0;
                    autoCompleteTextView.getDropDownBackground().getPadding(padding);
                    // For example, in left-to-right layout with paddingLeft 16, padding.left 8 and
                    // inset 0, the offset is 16 - 8 = 8. In right-to-left layout it is simply -8.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -padding.left : paddingLeft - (padding.left + dimensionPixelSize));
                    // Continuing the example with anchor width 300 and padding.right 8, the width
                    // is 300 + 8 + 8 + 0 - 16 = 300.
                    autoCompleteTextView.setDropDownWidth((dropDownAnchor.getWidth() + padding.left + padding.right + dimensionPixelSize) - paddingLeft);
                    return;
                }
                return;
        }
    }
}
