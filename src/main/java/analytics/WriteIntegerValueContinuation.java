/*
 * Holds the resume state for a suspending FilteringCollector.emit call, with a slot for a
 * FlowCollector, and re-enters emit when resumed.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteIntegerValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector pending;
    public final FilteringCollector owner;

    public WriteIntegerValueContinuation(FilteringCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        this.result = rawResult;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Setting bit 31 keeps the low bits, so label 4 becomes 0x80000004. emit gets null for its
        // value plus this frame, whose result holds what the resumption delivered.
        return owner.emit(null, this);
    }
}
