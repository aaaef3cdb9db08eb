/*
 * Resumes a suspended UserProvider.refreshUser call. It keeps no locals, only label, result and
 * the provider.
 */
package app.data.repository;

public final class UserRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int label;
  public Object result;
  public final UserProvider this$0;

  public UserRefreshContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Label 2 becomes -2147483646 here, which still marks resume point 2.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.refreshUser(null, null, this);
  }
}
