package analytics;

/**
 * Another resume point for PreferenceFlowMapper.emit. It re-enters with a null first argument
 * and this as continuation.
 */
public final class PreferenceFlowMapperContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PreferenceFlowMapper owner;
    public int label;

    public PreferenceFlowMapperContinuation3(PreferenceFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
