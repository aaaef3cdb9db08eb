package app.devices3;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.w0_2;

import app.context.DeviceListState;

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import java.util.List;

import app.ui.C_2;
import ua.n_2;

/**
 * Replays DevicePanel or DeviceList with the arguments captured at construction. Kind 0 selects
 * DevicePanel and any other value selects DeviceList.
 */
public final class ManageDevicesContentFunction implements n_2 {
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
        C_2 unit = C_2.a;
        ManageDevicesComposeFragment fragment = this.fragment;
        DeviceListState listState = this.listState;
        List deviceList = this.deviceList;
        int changed = this.changed;
        int kind = this.kind;
        m_2 composer = (m_2) composerArg;
        // Re-invokes the composable with the caller's changed flags
        switch (kind) {
            case 0:
                // Bit 0 is always set on the stored flags before they pass through
                // updateChangedFlags. The changedArg passed to invoke is not read.
                fragment.DevicePanel(deviceList, listState, composer, w0_2.updateChangedFlags(changed | 1));
                return unit;
            default:
                fragment.DeviceList(deviceList, listState, composer, w0_2.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
