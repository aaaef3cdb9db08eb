/*
 * A second resume point for PreferenceMapper.invoke: it keeps the resume value in result, flags
 * label and re-enters invoke with null as the first argument and this as the continuation.
 */
package analytics;

public final class PreferenceMapperContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PreferenceMapper owner;
    public int label;

    public PreferenceMapperContinuation2(PreferenceMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
