package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteLastShownBatteryWarningContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceMapper owner;

    public WriteLastShownBatteryWarningContinuation(PreferenceMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        this.result = rawResult;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resumes owner.emit with this frame. The sign bit set above leaves label's low bits
        // intact, so 2 becomes 0x80000002.
        return owner.emit(null, this);
    }
}
