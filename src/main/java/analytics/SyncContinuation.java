/*
 * Resumes DataStoreRepository.refreshHistory: invokeSuspend saves the resume value, flags
 * labelBits and calls refreshHistory on outer with this. The constructor sets only outer; owner,
 * context, list and date start null.
 */
package analytics;

import java.util.Date;
import java.util.List;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final DataStoreRepository outer;
    public int labelBits;
    public DataStoreRepository owner;
    public kotlin.coroutines.Continuation context;
    public List list;
    public Date date;

    public SyncContinuation(DataStoreRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resumed
        labelBits |= Integer.MIN_VALUE;
        return outer.refreshHistory(this);
    }
}
