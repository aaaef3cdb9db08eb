package app.measurement.abv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.AppComponent;
import app.di.BaseApplication;
import app.feed.LogRepository;
import app.mvi.BaseViewModel;
import app.ui.base.BaseViewModelFragment2;
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment;
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment;

/**
 * Base of the ABV onboarding screens (the intro and the steps). On the first attach it injects
 * the app's log repository, which their links use to record a link that fails to open.
 */
public abstract class BaseStepFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> {
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) ((BaseApplication) context.getApplicationContext()).generatedComponent();
            LogRepository logRepository = (LogRepository) component.logRepositoryProvider.get();
            if (this instanceof OnboardingABVStepFragment) {
                ((OnboardingABVStepFragment) this).logRepository = logRepository;
            } else {
                ((OnboardingABVFragment) this).logRepository = logRepository;
            }
        }
    }
}
