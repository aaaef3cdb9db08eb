package analytics;

/**
 * Resuming re-enters appendTimestamp with 0L, not the original long argument, so any value needed
 * afterwards must live in these fields.
 */
public final class TimedPollContinuation extends ma.c_2 {
    public Object result;
    public final DataStoreRepository outer;
    public DataStoreRepository owner;
    public ka.c_2 context;
    public int label;
    public long startTime;

    public TimedPollContinuation(DataStoreRepository owner, ma.c_2 continuation) {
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
