/*
 * Coroutine body that starts a device-type load on the batch view model. It takes the instrument
 * id from the current project's instrument summary, or null when there is no project or no
 * summary. It launches DeviceTypeLoader with that id, the view model and getIo(), in the scope
 * returned by x0_2.j(viewModel), but only once the view model's dataLoaded flag is true. The body
 * itself returns Unit straight away after that check.
 */
package app.batch;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.x0_2;

import app.continuation.Continuation;
import app.coroutine.CoroutineImpl;
import app.data.model.InstrumentAssociation;
import app.data.model.ProjectWithData;
import app.functions.SuspendFunction;
import app.intrinsics.CoroutineSingletons;
import app.launch.CoroutineLauncher;
import app.launch.CoroutineScope;
import app.ui.ResultKt;
import app.ui.Unit;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchNotesLoadCoroutine extends CoroutineImpl implements SuspendFunction {
    public final MutableState uiStateRef;
    public final BatchDetailFragment this$0;

    public BatchNotesLoadCoroutine(MutableState uiStateRef, BatchDetailFragment batchDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.uiStateRef = uiStateRef;
        this.this$0 = batchDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchNotesLoadCoroutine(this.uiStateRef, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance, runs its body with Unit and returns Unit no matter what
        // invokeSuspend returned.
        BatchNotesLoadCoroutine coroutine = (BatchNotesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        ProjectWithData data = (ProjectWithData) this.uiStateRef.getValue();
        InstrumentAssociation source;
        String deviceId;
        // deviceId ends up null when either the project state or buildInstrumentSummary is null,
        // and that null is still passed on to DeviceTypeLoader.
        if (data != null && (source = data.buildInstrumentSummary()) != null) {
            deviceId = source.instrumentId;
        } else {
            deviceId = null;
        }
        ProjectBatchViewModel viewModel = this.this$0.getViewModel();
        // If dataLoaded is false, no load starts and the computed id is discarded.
        if (viewModel.dataLoaded) {
            // The trailing null and 2 are passed to launch unchanged.
            CoroutineLauncher.launch(x0_2.j(viewModel), viewModel.getIo(), null, new DeviceTypeLoader(deviceId, viewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
