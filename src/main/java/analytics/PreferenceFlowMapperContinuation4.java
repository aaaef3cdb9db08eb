package analytics;

/**
 * A further resume point for PreferenceFlowMapper.emit, re-entering with null in place of the
 * first argument.
 */
public final class PreferenceFlowMapperContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PreferenceFlowMapper owner;
    public int label;

    public PreferenceFlowMapperContinuation4(PreferenceFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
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
