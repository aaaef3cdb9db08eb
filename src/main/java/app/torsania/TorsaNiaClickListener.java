package app.torsania;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ble.device.BLEDevice;
import app.devices2.DeviceViewModel;
import app.util.FragmentNavExtensionsKt;
import androidx.navigation.fragment.NavHostFragment;

import com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views.TorsaNiaEasyDensFragment;

import app.stats.StatsModel;

import kotlin.Unit;

import util.DelayedRunner;

/**
 * One listener class serves several buttons. actionType picks the behaviour: 0 opens the zero adjustment, 1
 * goes back, 2 opens contact support, and any other value starts a measurement.
 */
public final class TorsaNiaClickListener implements View.OnClickListener {
    public final int actionType;
    public final TorsaNiaEasyDensFragment fragment;

    public TorsaNiaClickListener(TorsaNiaEasyDensFragment torsaNiaEasyDensFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = torsaNiaEasyDensFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TorsaNiaEasyDensFragment torsaNiaEasyDensFragment = this.fragment;
        switch (this.actionType) {
            case 0:
                // The device address comes from the fragment's navigation arguments and is passed
                // on to the zero adjustment screen.
                String str = ((TorsaNiaEasyDensFragmentArgs) torsaNiaEasyDensFragment.navArgsLazy.getValue()).deviceAddress;
                FragmentNavExtensionsKt.navigate(torsaNiaEasyDensFragment, new ActionTorsaNiaFragmentToEasydensZeroAdjustmentFragment(str), null);
                return;
            case 1:
                NavHostFragment.findNavController(torsaNiaEasyDensFragment).navigateUp();
                return;
            case 2:
                // The contact-support action is built with a null argument and no extra navigation
                // options.
                FragmentNavExtensionsKt.navigateSafe(torsaNiaEasyDensFragment, new ActionTorsaNiaFragmentToContactSupportDialog(null), null);
                return;
            default:
                DeviceViewModel deviceViewModel = torsaNiaEasyDensFragment.getDeviceViewModel();
                String str2 = ((TorsaNiaEasyDensFragmentArgs) torsaNiaEasyDensFragment.navArgsLazy.getValue()).deviceAddress;
                BLEDevice findDeviceByAddress = deviceViewModel.findDeviceByAddress(str2);
                // If no device matches the address, measuring is not started. The in-progress
                // state and the delayed task below still run.
                if (findDeviceByAddress != null) {
                    deviceViewModel.startMeasuring2(findDeviceByAddress, false);
                }
                torsaNiaEasyDensFragment.getViewModel().measurementStarted.set(true);
                torsaNiaEasyDensFragment.getViewModel().inProgress.postValue(Boolean.TRUE);
                StatsModel viewModel = torsaNiaEasyDensFragment.getViewModel();
                // After 30000 ms (30 s) the measuring time is over: inProgress turns false.
                DelayedRunner.runDelayed(ViewModelKt.getViewModelScope(viewModel), 30000L, () -> { viewModel.inProgress.postValue(false); return Unit.INSTANCE; });
                return;
        }
    }
}
