/*
 * Handles taps on the connect screen, with kind choosing one of five actions on the owning
 * ConnectFragment. Kinds 0 and 1 open an external product page, passing the view model's log
 * repository to UrlOpener. Kind 2 navigates to contact support, and kind 3 starts a Bluetooth scan
 * and the pulse animation. Any other kind opens the feed list dialog through a global action.
 */
package app.measure;

import android.content.Context;
import android.view.View;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.measurement.views.ConnectFragment;

import app.devices2.DeviceViewModel;
import app.links.UrlOpener;
import androidx.navigation.ActionOnlyNavDirections;
import app.project.AppViewModel;
import app.util.FragmentNavExtensionsKt;

public final class ConnectFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ConnectFragment fragment;

    public ConnectFragmentClickListener(ConnectFragment fragment2, int kind) {
        this.kind = kind;
        this.fragment = fragment2;
    }

    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                Context context = this.fragment.getContext();
                // With no context the fragment is detached, and the link is not opened.
                if (context != null) {
                    AppViewModel vm = this.fragment.getViewModel();
                    UrlOpener.openUrl(context, "https://www.product-one.example", vm.getLogRepository());
                }
                return;
            case 1:
                Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    AppViewModel vm2 = this.fragment.getViewModel();
                    UrlOpener.openUrl(context2, "https://www.product-two.example", vm2.getLogRepository());
                }
                return;
            case 2:
                FragmentNavExtensionsKt.navigateSafe(this.fragment, new ConnectToContactSupportAction(null), null);
                return;
            case 3:
                // Scans only the device group currently selected in the connect view model, then
                // starts the pulse animation to show the scan is running.
                DeviceViewModel connectViewModel = this.fragment.getConnectViewModel();
                DeviceGroup group = this.fragment.getConnectViewModel().getSelectedGroup();
                connectViewModel.getBluetooth().startScan(true, group);
                this.fragment.startPulseAnimation();
                return;
            default:
                // Any kind above 3 or below 0 lands here.
                FragmentNavExtensionsKt.navigateSafe(this.fragment, new ActionOnlyNavDirections(R.id.action_global_feedListDialog), null);
                return;
        }
    }
}
