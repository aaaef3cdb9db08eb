package app.batch;

import com.jalrezo.masterapp.enums.DeviceType;

import java.util.UUID;

import app.data.model.InstrumentEntity;

/**
 * Holds the locals of ProjectBatchViewModel.loadBatchData across suspension points, so they outlive
 * each suspend and resume.
 */
public final class LoadDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UUID firstId;
    public UUID secondId;
    public UUID thirdId;
    public ProjectBatchViewModel receiver;
    public String firstText;
    public DeviceType deviceType;
    public kotlin.coroutines.Continuation continuation;
    public String secondText;
    public InstrumentEntity instrument;
    public Long optionalNumber;
    public Object firstObject;
    public Object secondObject;
    public int counter;
    public long number;
    public Object result;
    public int label;
    public final ProjectBatchViewModel viewModel;

    public LoadDetailContinuation(ProjectBatchViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadBatchData with this continuation. The two arguments are null on every
        // resume, so all other state comes from this object.
        return this.viewModel.loadBatchData(null, null, this);
    }
}
