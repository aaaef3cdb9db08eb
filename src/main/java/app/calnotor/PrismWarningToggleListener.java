/*
 * Passes a form toggle to the CalnoTorFragment's view model, turning on or off the warning bit
 * that index selects.
 */
package app.calnotor;

import app.decoration.FormCallback;

import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.Warning;
import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment;

public final class PrismWarningToggleListener implements FormCallback {
    public final int index;
    public final CalnoTorFragment fragment;

    public PrismWarningToggleListener(CalnoTorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onToggled(boolean value) {
        // Only index 0 maps to prismDirty; any other value, such as 1 or 7, updates algBadFit.
        switch (index) {
            case 0:
                fragment.getViewModel().update(Warning.prismDirty.getBit(), value);
                break;
            default:
                fragment.getViewModel().update(Warning.algBadFit.getBit(), value);
                break;
        }
    }
}
