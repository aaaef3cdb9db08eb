/*
 * A Kotlin no-argument callback for the update screen whose action depends on type. 0 shows a
 * load-failure alert when the fragment has no firmware URI. Any other value hides the loading UI
 * and shows the update-failed alert, but only once the view model reports the update started. Both
 * branches return Unit.INSTANCE, since Function0 must return a value.
 */
package app.update;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UpdateFragmentAction implements Function0 {
    public final int type;
    public final ForceEasyDeviceUpdateFragment fragment;

    public UpdateFragmentAction(ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment, int type) {
        this.type = type;
        this.fragment = forceEasyDeviceUpdateFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // alert when no update file could be loaded
                ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment = this.fragment;
                // Nothing is shown when a firmware URI exists or when the fragment has no context.
                if (forceEasyDeviceUpdateFragment.getFirmwareUri() == null) {
                    Context context = forceEasyDeviceUpdateFragment.getContext();
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        String title = forceEasyDeviceUpdateFragment.getString(AppResources.string.loading_failed);
                        builder.setTitle(title);
                        builder.setMessage(forceEasyDeviceUpdateFragment.getString(AppResources.string.loading_failed_file_message));
                        builder.setPositiveButton(forceEasyDeviceUpdateFragment.getString(AppResources.string.general_alert_ok_btn),
                                new UpdateDialogClickListener(forceEasyDeviceUpdateFragment, 2));
                        Activity activity = forceEasyDeviceUpdateFragment.mainActivity();
                        // The dialog is shown only while the activity exists and is not finishing,
                        // since showing a dialog over a finishing activity can throw a window
                        // error.
                        if (activity != null && !activity.isFinishing()) {
                            builder.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment = this.fragment;
                // The failure UI appears only after updateStarted is set, so a call before the
                // update began does nothing.
                if (forceEasyDeviceUpdateFragment.getViewModel().updateStarted) {
                    forceEasyDeviceUpdateFragment.hideLoading();
                    forceEasyDeviceUpdateFragment.showUpdateFailedAlert();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
