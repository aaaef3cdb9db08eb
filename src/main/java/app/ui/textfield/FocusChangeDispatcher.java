/*
 * One focus listener type serving three owners, chosen by the id given at construction together
 * with a matching cast of f$0. Id 0 re-evaluates and animates a ClearTextEndIconDelegate's icon.
 * Id 1 records focus on a DropdownMenuEndIconDelegate. Any other id validates a
 * TemperatureCoefficientFragment's custom parameter when its field loses focus. An owner of the
 * wrong type for its id throws ClassCastException on the first focus change.
 */
package app.ui.textfield;

import android.view.View;

import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int $r8$classId;
    public final Object f$0;

    public FocusChangeDispatcher(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                // hasFocus is not used here; isClearIconNeeded reads the focus of both the text
                // and the icon directly.
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) obj;
                clearTextEndIconDelegate.animateEndIconVisibility(clearTextEndIconDelegate.isClearIconNeeded());
                return;
            case 1:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) obj;
                // The flag is stored before onFocusChanged so that method sees the new state; on
                // focus loss, animateDropdownArrow(false) is called and the dirty flag is cleared.
                dropdownMenuEndIconDelegate.editTextHasFocus = hasFocus;
                dropdownMenuEndIconDelegate.onFocusChanged();
                if (!hasFocus) {
                    dropdownMenuEndIconDelegate.animateDropdownArrow(false);
                    dropdownMenuEndIconDelegate.dropdownPopupDirty = false;
                    return;
                }
                return;
            default:
                TemperatureCoefficientFragment temperatureCoefficientFragment = (TemperatureCoefficientFragment) obj;
                int defaultValue = TemperatureCoefficientFragment.DEFAULT_VALUE;
                if (!hasFocus) {
                    temperatureCoefficientFragment.validateCustomParameter();
                    return;
                }
                return;
        }
    }
}
