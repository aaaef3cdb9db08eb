/*
 * Suspend lambda that computes one validity flag from the view model's inputs and posts it to
 * isProjectNameValid, then calls RecordingScreenKt.handleOutOfRange with the view model. The flag
 * is true only when displayedValue and temperatureInput are both non-empty and selectedLabel is
 * shorter than 300 characters, with a null label counted as length 0.
 */
package app.measure.ui;

import androidx.lifecycle.LiveData;
import app.measure.viewmodel.MeasureViewModel;
import app.util.StringUtilsKt;

public final class ValidateInputCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final MeasureViewModel $viewModel;

    public ValidateInputCoroutine(MeasureViewModel measureViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = measureViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ValidateInputCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ValidateInputCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the lambda is resumed with a failed result, before any state
        // is read.
        kotlin.ResultKt.throwOnFailure(obj);
        MeasureViewModel measureViewModel = this.$viewModel;
        LiveData validState = measureViewModel.isProjectNameValid;
        if (StringUtilsKt.isNotNullOrEmpty((String) measureViewModel.displayedValue.getValue())) {
            boolean temperatureEntered = StringUtilsKt.isNotNullOrEmpty((String) measureViewModel.temperatureInput.getValue());
            String str = (String) measureViewModel.selectedLabel.getValue();
            // Example: a label of 299 characters passes and one of 300 fails; a null label passes
            // as length 0. An empty temperature fails regardless of the label.
            if (temperatureEntered && (str != null ? str.length() : 0) < 300) {
                z = true;
                // postValue can be called from a non-main thread, and the new value reaches
                // observers on the main thread afterwards.
                validState.postValue(z);
                RecordingScreenKt.handleOutOfRange(this.$viewModel);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Both the empty displayedValue case and the failed inner check reach here, posting false
        // before the range handling runs.
        z = false;
        validState.postValue(z);
        RecordingScreenKt.handleOutOfRange(this.$viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
