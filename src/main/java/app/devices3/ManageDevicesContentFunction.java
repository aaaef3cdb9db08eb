/*
 * Recompose-scope callback that re-enters one of two fragment composables with the arguments
 * captured when it was built. Kind 0 calls DevicePanel and any other kind calls DeviceList, both
 * with the same list, state and composer. The changedArg passed by the runtime is ignored, and the
 * stored changed flags are used instead.
 */
package app.devices3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.context.DeviceListState;

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ManageDevicesContentFunction implements Function2 {
    public final int kind;
    public final ManageDevicesComposeFragment fragment;
    public final List deviceList;
    public final DeviceListState listState;
    public final int changed;

    public ManageDevicesContentFunction(ManageDevicesComposeFragment fragment, List deviceList, DeviceListState listState, int changed, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.deviceList = deviceList;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ManageDevicesComposeFragment fragment = this.fragment;
        DeviceListState listState = this.listState;
        List deviceList = this.deviceList;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Re-invokes the composable with the caller's changed flags
        switch (kind) {
            case 0:
                // The low bit 1 is ORed in before updateChangedFlags adjusts the stored flags for
                // this re-invocation; for example, stored flags of 4 become 5 before that
                // adjustment.
                fragment.DevicePanel(deviceList, listState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                fragment.DeviceList(deviceList, listState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
