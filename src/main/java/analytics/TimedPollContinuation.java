/*
 * Continuation for DataStoreRepository.appendTimestamp: on resume it stores the value, flags label
 * and calls appendTimestamp on outer. It passes 0L in place of the original long and this as the
 * continuation. startTime starts at 0, and owner and context start null.
 */
package analytics;

public final class TimedPollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final DataStoreRepository outer;
    public DataStoreRepository owner;
    public kotlin.coroutines.Continuation context;
    public int label;
    public long startTime;

    public TimedPollContinuation(DataStoreRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resumed
        label |= Integer.MIN_VALUE;
        return outer.appendTimestamp(0L, this);
    }
}
