/*
 * Carries a suspended queryModules call on an EncryptionKeyContinuation across suspension points.
 * result receives the awaited value, and invokeSuspend hands control back to queryModules.
 */
package app.data.coroutines;

import okio.F_2;

public final class ModuleDaoImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EncryptionKeyContinuation L$0;
    public Object L$1;
    public F_2 L$2;
    public Object L$3;
    public int label;
    public Object result;
    /**
     * The instance queryModules is invoked on when resumed. It is fixed at construction, unlike
     * the mutable L$ slots.
     */
    public final EncryptionKeyContinuation this$0;

            public ModuleDaoImpl(EncryptionKeyContinuation injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
                super(continuationCallback);
                this.this$0 = injector;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return this.this$0.queryModules(null, this);
            }
}
