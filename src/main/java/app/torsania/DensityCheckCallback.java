/*
 * Observer callback for TorsaNiaEasyDensFragment that turns device data into pass or fail flags on
 * the fragment's StatsModel. With type 0 it receives a readiness Boolean; when that is false, it
 * stops the device's measurement, reads the recorded temperature and raw density lists, and
 * compares the last five densities with water's density at the matching temperatures. Any other
 * type receives a DeviceStatus and marks the check passed when its code equals the generic success
 * code. The fragment supplies the device view model, the device address from its navigation
 * arguments, and the model whose flags are written.
 */
package app.torsania;

import android.util.Log;

import app.ble.device.BLEDevice;
import app.ble.device.DeviceStatus;
import androidx.databinding.ObservableBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.devices2.DeviceViewModel;
import error.ordinals.ErrorInfo;

import com.jalrezo.library.methods.MethodsWrapper;
import com.jalrezo.masterapp.error.GenericErrorCodes;
import com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views.TorsaNiaEasyDensFragment;

import java.util.List;

import app.stats.StatsModel;

import kotlin.collections.CollectionsKt;

public final class DensityCheckCallback implements Function1<Object, Unit> {
    /**
     * Chooses the branch that invoke runs, and so the type value must have: 0 expects a Boolean
     * and any other number a DeviceStatus. A wrong type throws ClassCastException at the cast.
     */
    public final int callbackType;
    public final TorsaNiaEasyDensFragment fragment;

    public DensityCheckCallback(TorsaNiaEasyDensFragment torsaNiaEasyDensFragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = torsaNiaEasyDensFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        boolean passed = false;
        TorsaNiaEasyDensFragment fragment = this.fragment;
        switch (this.callbackType) {
            case 0:
                Boolean ready = (Boolean) value;
                // A null or true value does nothing; only a false readiness value starts the
                // evaluation.
                if (ready != null && !ready.booleanValue()) {
                    DeviceViewModel deviceViewModel = fragment.getDeviceViewModel();
                    String deviceAddress = ((TorsaNiaEasyDensFragmentArgs) fragment.navArgsLazy.getValue()).deviceAddress;
                    BLEDevice findDeviceByAddress = deviceViewModel.findDeviceByAddress(deviceAddress);
                    // If no device matches the address, nothing is set and the flags keep their
                    // earlier values.
                    if (findDeviceByAddress != null) {
                        DeviceViewModel g2 = fragment.getDeviceViewModel();
                        String deviceAddress2 = ((TorsaNiaEasyDensFragmentArgs) fragment.navArgsLazy.getValue()).deviceAddress;
                        BLEDevice findDeviceByAddress2 = g2.findDeviceByAddress(deviceAddress2);
                        if (findDeviceByAddress2 != null) {
                            g2.getBluetooth().stopMeasurement(findDeviceByAddress2);
                        }
                        StatsModel viewModel = fragment.getViewModel();
                        List temperatures = fragment.getDeviceViewModel().getBluetooth().getTempValues(findDeviceByAddress);
                        List densities = fragment.getDeviceViewModel().getBluetooth().getRawValues(findDeviceByAddress);
                        int size = temperatures.size();
                        ObservableBoolean passedFlag = viewModel.passed;
                        // At least eight samples are needed in each list; otherwise passed is
                        // cleared and measurementError is set. With ten samples, takeLast keeps
                        // entries 5 through 9.
                        if (size >= 8 && densities.size() >= 8) {
                            List recentTemperatures = CollectionsKt.takeLast(temperatures, 5);
                            List recentDensities = CollectionsKt.takeLast(densities, 5);
                            // Each rounded density must equal the rounded density of water at its temperature
                            int i2 = 0;
                            while (true) {
                                if (i2 >= 5) {
                                    passed = true;
                                    break;
                                }
                                // The temperature is rounded before water density is computed, and
                                // both densities are rounded, so the test is exact equality on
                                // rounded doubles.
                                double temperature = DiagnosisRounding.round(((Number) recentTemperatures.get(i2)).doubleValue());
                                double density = DiagnosisRounding.round(((Number) recentDensities.get(i2)).doubleValue());
                                double expectedDensity = DiagnosisRounding.round(MethodsWrapper.Helpers.Density.INSTANCE.densityOfWaterAtTemperature(temperature));
                                // The first mismatch ends the loop with passed still false, and
                                // later samples go unchecked.
                                if (density != expectedDensity) {
                                    Log.d("DEVICE DIAGNOSIS", "Failed, got " + density + " at temp " + temperature + ", but it should be " + expectedDensity + '.');
                                    viewModel.valueMismatch.set(true);
                                    break;
                                }
                                i2++;
                            }
                            // passed is true only if all five samples matched; measurementError is
                            // left untouched on this path.
                            passedFlag.set(passed);
                            return unit;
                        }
                        passedFlag.set(false);
                        viewModel.measurementError.set(true);
                    }
                }
                return unit;
            default:
                DeviceStatus status = (DeviceStatus) value;
                if (status != null) {
                    ErrorInfo error = status.getStatus();
                    // A null status, null error info or any non-success code leaves both flags
                    // unchanged.
                    if (error != null && error.getCode() == GenericErrorCodes.success.getCode()) {
                        fragment.getViewModel().passed.set(true);
                        fragment.getViewModel().measurementError.set(false);
                    }
                }
                return unit;
        }
    }
}
