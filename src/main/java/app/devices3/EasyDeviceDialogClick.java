/*
 * Dialog button handler that drives the adjustment flow on EasyDeviceSettingsFragment. The which
 * argument is not read, so the kind fixed at construction picks the action. Kind 0 starts zero
 * adjustment, kind 1 clears the adjusting flag before requesting a new adjustment start with true,
 * and any other kind cancels.
 */
package app.devices3;

import android.content.DialogInterface;
import android.os.Handler;

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment;

public final class EasyDeviceDialogClick implements DialogInterface.OnClickListener {
    public final int kind;
    public final EasyDeviceSettingsFragment fragment;

    public EasyDeviceDialogClick(EasyDeviceSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EasyDeviceSettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.startZeroAdjustment();
                return;
            case 1:
                fragment.setAdjusting(false);
                fragment.requestAdjustmentStart(true);
                return;
            default:
                {
                    // Reset the adjustment state and drop pending timeouts
                    fragment.setAwaitingPrismCleanup(false);
                    fragment.setAdjusting(false);
                    fragment.setAdjustmentConfirmed(false);
                    // The handler may be null, in which case there are no timeouts to clear.
                    // Passing a null token to removeCallbacksAndMessages removes every pending
                    // callback and message on it.
                    Handler timeoutHandler = fragment.getTimeoutHandler();
                    if (timeoutHandler != null) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                    }
                    return;
                }
        }
    }
}
