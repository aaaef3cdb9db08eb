/*
 * Keeps one suspended deleteAllRecipes run of an EncryptionKeyContinuation alive. Its fields carry
 * locals across suspension points, and invokeSuspend re-enters that method once an awaited call
 * completes.
 */
package app.data.coroutines;

public final class DeleteAllRecipesStatement extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EncryptionKeyContinuation L$0;
    public BaseBindingFragment L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final EncryptionKeyContinuation this$0;

            public DeleteAllRecipesStatement(EncryptionKeyContinuation injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
                super(continuationCallback);
                this.this$0 = injector;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Setting the sign bit marks this call as a resumption and keeps the resume point
                // in the low bits, so label 1 becomes -2147483647.
                this.label |= Integer.MIN_VALUE;
                return this.this$0.deleteAllRecipes(null, this);
            }
}
