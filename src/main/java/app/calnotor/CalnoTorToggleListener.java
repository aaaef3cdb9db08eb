/*
 * Passes a form toggle to the CalnoTorFragment's view model, setting or clearing one warning bit
 * chosen by index.
 */
package app.calnotor;

import app.decoration.FormCallback;

import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.Warning;
import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment;

public final class CalnoTorToggleListener implements FormCallback {
    public final int index;
    public final CalnoTorFragment fragment;

    public CalnoTorToggleListener(CalnoTorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onToggled(boolean value) {
        // Index 0 selects ambLight and 1 selects lowSample; 2 and every other value, negatives
        // included, fall through to algNoConv.
        switch (index) {
            case 0:
                fragment.getViewModel().update(Warning.ambLight.getBit(), value);
                break;
            case 1:
                fragment.getViewModel().update(Warning.lowSample.getBit(), value);
                break;
            default:
                fragment.getViewModel().update(Warning.algNoConv.getBit(), value);
                break;
        }
    }
}
