/*
 * Closes the update screen whenever its dialog is dismissed, by any route, by popping the
 * fragment's navigation back stack.
 */
package app.update;

import android.content.DialogInterface;

import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public final ForceEasyDeviceUpdateFragment fragment;

    public UpdateDismissListener(ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment) {
        this.fragment = forceEasyDeviceUpdateFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
