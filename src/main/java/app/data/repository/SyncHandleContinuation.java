/*
 * Suspended state for SyncService.handleSync. It needs only the service and one continuation slot
 * besides label and result.
 */
package app.data.repository;

public final class SyncHandleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public kotlin.coroutines.Continuation L$1;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SyncHandleContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Re-entry passes only this object, since handleSync has no other parameters.
    return this.this$0.handleSync(this);
  }
}
