package analytics;

/**
 * Like PreferenceFlowMapperContinuation: resuming re-enters PreferenceFlowMapper.emit with null
 * as the first argument.
 */
public final class PreferenceFlowMapperContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PreferenceFlowMapper owner;
    public int label;

    public PreferenceFlowMapperContinuation2(PreferenceFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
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
