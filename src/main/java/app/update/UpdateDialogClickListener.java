/*
 * One dialog click listener whose action on the update screen is picked by type. 0 leaves the
 * screen only when the device view model has no pending updates, and 1 and 2 just pop the back
 * stack. 3 stops the update for the screen's device address and then pops. Any other value opens
 * the app's store page.
 */
package app.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment;

import app.brewing.AppStateAccessor;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Collection;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 3 fall through to the store-link branch.
     */
    public final int type;
    public final ForceEasyDeviceUpdateFragment fragment;

    public UpdateDialogClickListener(ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment, int type) {
        this.type = type;
        this.fragment = forceEasyDeviceUpdateFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment = this.fragment;
                Collection collection = (Collection) forceEasyDeviceUpdateFragment.getDeviceViewModel().pendingUpdates.getValue();
                // A null or empty collection means nothing is pending, so the screen closes;
                // otherwise the click only dismisses the dialog and the screen stays.
                if (collection == null || collection.isEmpty()) {
                    NavHostFragment.findNavController(forceEasyDeviceUpdateFragment).popBackStack();
                }
                return;
            }
            case 1: {
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            }
            case 2: {
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            }
            case 3: {
                ForceEasyDeviceUpdateFragment forceEasyDeviceUpdateFragment = this.fragment;
                // stopUpdate runs before navigating away, while the fragment and its args are
                // still reachable.
                forceEasyDeviceUpdateFragment.getDeviceViewModel().stopUpdate(forceEasyDeviceUpdateFragment.getArgs().getDeviceAddress());
                NavHostFragment.findNavController(forceEasyDeviceUpdateFragment).popBackStack();
                return;
            }
            default: {
                Context context = this.fragment.mainActivity();
                // Nothing happens if the fragment has no activity.
                if (context != null) {
                    // The market scheme is tried first. If starting it throws, for example
                    // ActivityNotFoundException when no store app handles it, the web store link
                    // with the same bundle id is started instead, and an exception from that
                    // second start is not caught.
                    try {
                        Uri parse = Uri.parse("market://details?id=" + AppStateAccessor.getCurrentBundleId());
                        context.startActivity(new Intent("android.intent.action.VIEW", parse));
                    } catch (Exception e) {
                        Log.d("BaseActivity", "goToAppStore: cannot parse market://details?... scheme", e);
                        Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=" + AppStateAccessor.getCurrentBundleId());
                        context.startActivity(new Intent("android.intent.action.VIEW", parse));
                    }
                }
                return;
            }
        }
    }
}
