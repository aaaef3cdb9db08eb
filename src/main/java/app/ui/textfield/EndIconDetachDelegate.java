/*
 * An end icon delegate whose setUp depends on the id given at construction. With id 0, setUp
 * clears the layout's stored long-click listener, removes the long-click listener from the end
 * icon button and passes null as its accessibility delegate; any other id makes setUp do nothing.
 */
package app.ui.textfield;

import compat.CompatUtils;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconDetachDelegate extends EndIconDelegate {
    public final int $r8$classId;

    public EndIconDetachDelegate(EndIconLayout endLayout, int i) {
        super(endLayout);
        this.$r8$classId = i;
    }

    @Override // textfield.EndIconDelegate
    public void setUp() {
        switch (this.$r8$classId) {
            case 0:
                EndIconLayout endLayout = this.endLayout;
                endLayout.endIconLongClickListener = null;
                CheckableImageButton checkableImageButton = endLayout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                CompatUtils.setAccessibilityDelegate(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
