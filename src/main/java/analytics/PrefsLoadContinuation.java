/*
 * Resumes a suspended call on FilteringCollector. The delivered outcome is kept in result, the
 * sign bit of label is set, and owner.c is re-entered with this continuation.
 */
package analytics;

public final class PrefsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final FilteringCollector owner;

    public PrefsLoadContinuation(FilteringCollector filteringCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
