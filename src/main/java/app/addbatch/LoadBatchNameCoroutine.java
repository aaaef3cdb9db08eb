/*
 * Coroutine body that passes a project's instrument id, or null, to the add-batch fragment's
 * shared view model through loadBarcode. It holds the fragment and a possibly null
 * ProjectWithData. create copies both into a fresh instance for each start, and invoke runs that
 * instance's body straight away. The body has no suspension points, so one call completes it.
 */
package app.addbatch;

import app.data.model.InstrumentAssociation;
import app.data.model.ProjectWithData;

import com.jalrezo.masterapp.projects.add.AddBatchFragment;

import kotlin.Unit;

public final class LoadBatchNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddBatchFragment fragment;
    public final ProjectWithData batchInfo;

    public LoadBatchNameCoroutine(AddBatchFragment addBatchFragment, ProjectWithData projectWithData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = addBatchFragment;
        this.batchInfo = projectWithData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The receiver argument is ignored; only the continuation differs from this instance.
        return new LoadBatchNameCoroutine(this.fragment, this.batchInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadBatchNameCoroutine coroutine = (LoadBatchNameCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body always returns Unit, so its result is dropped and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Passes the project's instrument id, or null, to the shared view model.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure, before the view model is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BarcodeViewModel viewModel = this.fragment.getSharedViewModel();
        ProjectWithData projectWithData = this.batchInfo;
        InstrumentAssociation instrument;
        String instrumentId;
        // A null project and a project whose buildInstrumentSummary returns null both end in
        // loadBarcode(null).
        if (projectWithData != null && (instrument = projectWithData.buildInstrumentSummary()) != null) {
            instrumentId = instrument.getInstrumentId();
        } else {
            instrumentId = null;
        }
        viewModel.loadBarcode(instrumentId);
        return Unit.INSTANCE;
    }
}
