/*
 * Coroutine body that resets the fragment's ProjectRecordingViewModel for a fresh load and starts
 * a refresh. invoke builds a new instance through create for the given continuation and runs
 * invokeSuspend with Unit. invokeSuspend copies the project id from the fragment's navigation
 * arguments into the view model, clears the last recording time and size, and launches a
 * ProjectDeviceRefresh through G_2.y on x0_2.j of the view model. It never suspends, so it
 * completes in a single step and returns Unit.
 */
package instrument;

import kotlinx.coroutines.CoroutineScope;
import Mb.G_2;

import androidx.lifecycle.x0_2;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;
import com.jalrezo.masterapp.projects.recordings.ProjectDeviceRefresh;
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RecordingsLoadSuspend extends SuspendLambda implements Function2 {
    public final InstrumentMeasurementsFragment openCurrentFile;

    public RecordingsLoadSuspend(InstrumentMeasurementsFragment instrumentMeasurementsFragment, kotlin.coroutines.Continuation continuation2) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation2);
        this.openCurrentFile = instrumentMeasurementsFragment;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new RecordingsLoadSuspend(this.openCurrentFile, continuation2);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((RecordingsLoadSuspend) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutines_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before the view model is touched.
        ResultKt.throwOnFailure(result);
        InstrumentMeasurementsFragment instrumentMeasurementsFragment = this.openCurrentFile;
        ProjectRecordingViewModel functionInvoker = instrumentMeasurementsFragment.getViewModel();
        // navArgsLazy is read as a UiState, and its projectId is stored before the refresh is
        // launched, so the launched work starts after the view model holds the new id.
        functionInvoker.projectId = ((UiState) instrumentMeasurementsFragment.navArgsLazy.getValue()).projectId;
        // Both recording markers are cleared before the launch, so the refresh begins with no
        // earlier recording time or size.
        functionInvoker.lastRecordingTime = null;
        functionInvoker.lastRecordingSize = null;
        G_2.y(x0_2.j(functionInvoker), null, null, new ProjectDeviceRefresh(functionInvoker, null), 3);
        return Unit.INSTANCE;
    }
}
