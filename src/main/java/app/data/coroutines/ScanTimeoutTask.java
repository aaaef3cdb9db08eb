/*
 * Suspended state for BaseBindingFragment.runScanTimeout. That method is static, so the fragment
 * is kept in this$0 and passed back explicitly on each resumption.
 */
package app.data.coroutines;

import okio.I_2;

public final class ScanTimeoutTask extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseBindingFragment L$0;
    public I_2 L$1;
    public int label;
    public Object result;
    public final BaseBindingFragment this$0;

            /**
             * The caller's continuation goes to the superclass, which receives runScanTimeout's
             * final result or failure.
             */
            public ScanTimeoutTask(BaseBindingFragment injector, kotlin.coroutines.Continuation continuationCallback) {
                super(continuationCallback);
                this.this$0 = injector;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return BaseBindingFragment.runScanTimeout(this.this$0, this);
            }
}
