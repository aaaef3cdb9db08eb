/*
 * Function1 callback for the temperature coefficient fragment whose behavior is fixed by an action
 * code; every branch returns Unit.
 */
package app.main;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.devices.Resource;

import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * What happens depends on action. With 0, a true value retries the save. With 1, the call
 * runs only on a successful Resource. Any other value only logs.
 */
public final class TemperatureCoefficientObserver implements Function1 {
    public final int action;
    public final TemperatureCoefficientFragment fragment;

    public TemperatureCoefficientObserver(TemperatureCoefficientFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TemperatureCoefficientFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // The cast unboxes the argument, so a null or non-Boolean value throws.
                if ((Boolean) obj) {
                    fragment.observeOrRequestPremium();
                }
                break;
            case 1:
                if (((Resource) obj).isSuccess()) {
                    // Navigates up through the fragment's NavController; any Resource whose
                    // isSuccess is false leaves the screen as it is.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            default:
                // Action 2, used by TemperatureCoefficientClickListener's reset, lands here.
                Log.d("TemperatureCoefficient", "Resetting temperature coefficient " + fragment);
                break;
        }
        return unit;
    }
}
