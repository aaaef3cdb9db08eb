/*
 * When the dropdown popup closes, sets dropdownPopupDirty, stamps lastDropdownTouchTime with the
 * current time and calls animateDropdownArrow with false. TouchDispatchListener reads this
 * timestamp and keeps the dirty flag set when a touch-up arrives within 300 ms of it.
 */
package app.ui.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate f$0;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate) {
        this.f$0 = dropdownMenuEndIconDelegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = this.f$0;
        dropdownMenuEndIconDelegate.dropdownPopupDirty = true;
        dropdownMenuEndIconDelegate.lastDropdownTouchTime = System.currentTimeMillis();
        dropdownMenuEndIconDelegate.animateDropdownArrow(false);
    }
}
