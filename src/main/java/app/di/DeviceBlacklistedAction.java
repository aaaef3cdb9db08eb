/*
 * A no-argument callback for DeviceBlacklistedFragment whose behavior is picked by kind. Kind 0
 * navigates to the contact-support dialog. Every other kind checks the device's blacklisting
 * state, resets the device if it is blocked, then closes the screen. Both paths return Unit.
 */
package app.di;

import app.devices2.DeviceViewModel;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.BlacklistingInfo;
import com.jalrezo.masterapp.BlacklistingState;
import com.jalrezo.masterapp.DeviceBlacklistedFragment;
import androidx.navigation.ActionOnlyNavDirections;
import com.jalrezo.masterapp.AppResources;

import kotlin.jvm.functions.Function0;

public final class DeviceBlacklistedAction implements Function0 {
    public final int kind;
    public final DeviceBlacklistedFragment fragment;

    /**
     * Every kind stores the fragment the same way; kind only matters in invoke.
     */
    public DeviceBlacklistedAction(DeviceBlacklistedFragment deviceBlacklistedFragment, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.fragment = deviceBlacklistedFragment;
                break;
            default:
                this.fragment = deviceBlacklistedFragment;
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 opens contact support without passing arguments.
                ActionOnlyNavDirections destination = new ActionOnlyNavDirections(AppResources.id.action_global_globalContactSupportDialog);
                FragmentNavExtensionsKt.navigateSafe(this.fragment, destination, null);
                return Unit.INSTANCE;
            default:
                DeviceBlacklistedFragment deviceBlacklistedFragment = this.fragment;
                // The view model is reached through the fragment's delegate on each use. The
                // current value of getSignalStrength() is read as BlacklistingInfo and may be
                // null.
                BlacklistingInfo value = (BlacklistingInfo) ((DeviceViewModel) deviceBlacklistedFragment.blacklistViewModelDelegate.getValue()).getSignalStrength().getValue();
                // A null info counts as not blocked, so only the blocked state resets the device
                // at the address from the arguments; either way the sheet closes.
                if ((value != null ? value.getBlacklistingState() : null) == BlacklistingState.blocked) {
                    ((DeviceViewModel) deviceBlacklistedFragment.blacklistViewModelDelegate.getValue()).resetDeviceByAddress(((DeviceBlacklistedFragmentArgs) deviceBlacklistedFragment.argsDelegate.getValue()).getDeviceAddress());
                }
                // Popping the back stack runs for blocked and non-blocked states alike, after any
                // reset has been requested.
                NavHostFragment.findNavController(deviceBlacklistedFragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
