/*
 * Holds the suspended state of a syncEntry call on a SyncEntryContinuation, keeping object locals
 * in the L$ slots until an awaited call completes.
 */
package app.data.coroutines;

import okio.H_2;
import okio.q_2;

public final class DialogHolder extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public q_2 L$0;
    public q_2 L$1;
    public H_2 L$2;
    public int label;
    public Object result;
    public final SyncEntryContinuation this$0;

        public DialogHolder(SyncEntryContinuation storageValue, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
                super(continuationCallback);
                this.this$0 = storageValue;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                // Passes this object as the continuation so syncEntry picks up the stored result
                // and flagged label. The argument itself is null.
                return this.this$0.syncEntry(null, this);
            }
}
