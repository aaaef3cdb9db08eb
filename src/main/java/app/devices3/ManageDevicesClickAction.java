/*
 * One Function0 that runs a manage-devices screen action chosen by kind, fixed at construction.
 * Cases 0 and 3 send a device event for smartref or easydens with a ManageDevicesNavigator, case 1
 * navigates to the add-device destination, cases 2 and 4 start a Bluetooth scan when no scan is
 * flagged as running, and every other kind opens a help page in a viewer activity. Each branch
 * returns Unit.
 */
package app.devices3;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;

import app.util.FragmentComposeUtilsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

// Actions of the manage-devices screen, selected by kind.
public final class ManageDevicesClickAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke; 5, 6 and any value outside 0 to 6 all reach the same help-page
     * code.
     */
    public final int kind;
    public final ManageDevicesComposeFragment fragment;

    public ManageDevicesClickAction(ManageDevicesComposeFragment manageDevicesComposeFragment, int i) {
        this.kind = i;
        this.fragment = manageDevicesComposeFragment;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        final ManageDevicesComposeFragment manageDevicesComposeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Pairs the smartref group with navigator kind 1, while case 3 pairs easydens with
                // kind 0.
                manageDevicesComposeFragment.sendDeviceEvent(DeviceGroup.smartref, new ManageDevicesNavigator(manageDevicesComposeFragment, 1));
                return unit;
            case 1:
                int actionId = R.id.action_manageDevicesFragment_to_addNewDevicesFragment;
                // navigateSafe receives directions carrying only the action id, plus null as its
                // last argument.
                FragmentComposeUtilsKt.navigateSafe(manageDevicesComposeFragment, new ActionOnlyNavDirections(actionId), null);
                return unit;
            case 2:
                // A scan starts only when neither easydensInProgress nor smartrefInProgress is
                // true, so a second tap during either scan does nothing; the unboxing casts expect
                // both flows to hold non-null Booleans.
                if (!(Boolean) manageDevicesComposeFragment.getViewModel().easydensInProgress.getValue() && !(Boolean) manageDevicesComposeFragment.getViewModel().smartrefInProgress.getValue()) {
                    MutableStateFlow easydensInProgress = manageDevicesComposeFragment.getViewModel().easydensInProgress;
                    Object value;
                    // Retries compareAndSet until it succeeds, which leaves easydensInProgress at
                    // TRUE before startScan is called.
                    do {
                        value = easydensInProgress.getValue();
                    } while (!easydensInProgress.compareAndSet(value, Boolean.TRUE));
                    manageDevicesComposeFragment.getSharedViewModel().getBluetooth().startScan(true, DeviceGroup.easydens);
                }
                return unit;
            case 3:
                manageDevicesComposeFragment.sendDeviceEvent(DeviceGroup.easydens, new ManageDevicesNavigator(manageDevicesComposeFragment, 0));
                return unit;
            case 4:
                // Mirror of case 2: the same two-flag check, then smartrefInProgress is set to
                // TRUE and a scan for the smartref group starts.
                if (!(Boolean) manageDevicesComposeFragment.getViewModel().easydensInProgress.getValue() && !(Boolean) manageDevicesComposeFragment.getViewModel().smartrefInProgress.getValue()) {
                    MutableStateFlow smartrefInProgress = manageDevicesComposeFragment.getViewModel().smartrefInProgress;
                    Object value;
                    do {
                        value = smartrefInProgress.getValue();
                    } while (!smartrefInProgress.compareAndSet(value, Boolean.TRUE));
                    manageDevicesComposeFragment.getSharedViewModel().getBluetooth().startScan(true, DeviceGroup.smartref);
                }
                return unit;
            case 5: {
                Uri uri = Uri.parse("https://help.example/hc/en-us");
                // ACTION_VIEW on the parsed URI lets the system pick the handling activity;
                // startActivity throws ActivityNotFoundException if none can handle it.
                manageDevicesComposeFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
            case 6: {
                Uri uri = Uri.parse("https://help.example/hc/en-us");
                manageDevicesComposeFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
            default: {
                Uri uri = Uri.parse("https://help.example/hc/en-us");
                manageDevicesComposeFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return unit;
            }
        }
    }
}
