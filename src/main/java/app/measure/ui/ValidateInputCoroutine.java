package app.measure.ui;

import androidx.lifecycle.Z_2;
import app.measure.viewmodel.MeasureViewModel;
import app.util.StringUtilsKt;

/**
 * Decides whether the project input is valid, posts that to isProjectNameValid, and then always
 * runs handleOutOfRange.
 */
public final class ValidateInputCoroutine extends ma.i_2 implements ua.n_2 {
    public final MeasureViewModel $viewModel;

    public ValidateInputCoroutine(MeasureViewModel measureViewModel, ka.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = measureViewModel;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        return new ValidateInputCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ValidateInputCoroutine) create((Mb.E_2) obj, (ka.c_2) obj2)).invokeSuspend(app.ui.C_2.a);
        return app.ui.C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        MeasureViewModel measureViewModel = this.$viewModel;
        Z_2 validState = measureViewModel.isProjectNameValid;
        if (StringUtilsKt.isNotNullOrEmpty((String) measureViewModel.displayedValue.getValue())) {
            boolean temperatureEntered = StringUtilsKt.isNotNullOrEmpty((String) measureViewModel.temperatureInput.getValue());
            String str = (String) measureViewModel.selectedLabel.getValue();
            // All three must hold: a displayed value, a temperature, and a label under 300
            // characters. A null label counts as length 0, so 299 characters passes and 300 fails.
            if (temperatureEntered && (str != null ? str.length() : 0) < 300) {
                z = true;
                validState.postValue(z);
                RecordingScreenKt.handleOutOfRange(this.$viewModel);
                return app.ui.C_2.a;
            }
        }
        // Any failed condition posts false. handleOutOfRange still runs afterwards.
        z = false;
        validState.postValue(z);
        RecordingScreenKt.handleOutOfRange(this.$viewModel);
        return app.ui.C_2.a;
    }
}
