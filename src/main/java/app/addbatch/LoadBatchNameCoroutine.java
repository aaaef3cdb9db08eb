package app.addbatch;

import app.data.model.InstrumentAssociation;
import app.data.model.ProjectWithData;

import com.jalrezo.masterapp.projects.add.AddBatchFragment;

import app.ui.C_2;

/**
 * invokeSuspend never suspends, so a call to invoke finishes all the work before it returns.
 */
public final class LoadBatchNameCoroutine extends ma.i_2 implements ua.n_2 {
    public final AddBatchFragment fragment;
    public final ProjectWithData batchInfo;

    public LoadBatchNameCoroutine(AddBatchFragment addBatchFragment, ProjectWithData projectWithData, ka.c_2 continuation) {
        super(2, continuation);
        this.fragment = addBatchFragment;
        this.batchInfo = projectWithData;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        return new LoadBatchNameCoroutine(this.fragment, this.batchInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke goes through create to make a fresh instance. Only the captured fragment and
        // batchInfo carry over.
        LoadBatchNameCoroutine coroutine = (LoadBatchNameCoroutine) create(obj, (ka.c_2) obj2);
        C_2 unit = C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Passes the project's instrument id, or null, to the shared view model.
    @Override
    public final Object invokeSuspend(Object obj) {
        ha.p_2.throwOnFailure(obj);
        BarcodeViewModel viewModel = this.fragment.getSharedViewModel();
        ProjectWithData projectWithData = this.batchInfo;
        InstrumentAssociation instrument;
        String instrumentId;
        // A null project and a project whose summary is null both end up passing null.
        if (projectWithData != null && (instrument = projectWithData.buildInstrumentSummary()) != null) {
            instrumentId = instrument.instrumentId;
        } else {
            instrumentId = null;
        }
        viewModel.loadBarcode(instrumentId);
        return C_2.a;
    }
}
