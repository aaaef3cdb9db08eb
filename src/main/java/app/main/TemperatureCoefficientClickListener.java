/*
 * Handles clicks on the temperature coefficient screen by switching on the action code fixed at
 * construction. The reset branch writes a formatted default into the view model's coefficient,
 * starts densityConversionJob and observes its LiveData for the lifetime of the fragment's view.
 */
package app.main;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.capture.CaptureUtils;
import app.settings.ObserverAdapter;
import app.viewmodel.SettingsSyncViewModel;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

import formatting.NumberFormatter;

/**
 * Action 0 resets the coefficient to the configured default. Any other value saves the entered
 * coefficient through the premium check.
 */
public final class TemperatureCoefficientClickListener implements View.OnClickListener {
    public final int action;
    public final TemperatureCoefficientFragment fragment;

    public TemperatureCoefficientClickListener(TemperatureCoefficientFragment temperatureCoefficientFragment, int action) {
        this.action = action;
        this.fragment = temperatureCoefficientFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemperatureCoefficientFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // The default comes from the app config's getStandardAlpha, formatted with the
                // fixed arguments 6, null, false and 30.
                String coefficient = NumberFormatter.format(CaptureUtils.getAppConfig(JalreZoApp.Companion).getStandardAlpha(), 6, null, false, 30);
                fragment.getViewModel().getCoefficient().set(coefficient);
                SettingsSyncViewModel viewModel = fragment.getViewModel();
                LiveData result = viewModel.densityConversionJob();
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Action 2 falls into TemperatureCoefficientObserver's default branch, so the
                // job's result is only logged.
                TemperatureCoefficientObserver observer = new TemperatureCoefficientObserver(fragment, 2);
                result.observe(viewLifecycleOwner, new ObserverAdapter(19, observer));
                break;
            default:
                fragment.observeOrRequestPremium();
                break;
        }
    }
}
