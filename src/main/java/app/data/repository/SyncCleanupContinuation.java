/*
 * Suspended state for SyncService.cleanupSync, which takes no arguments besides the continuation.
 * A List, an Iterable, six Object slots and two ints hold its progress across suspensions.
 */
package app.data.repository;

import java.util.List;

public final class SyncCleanupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public kotlin.coroutines.Continuation L$1;
  public List L$2;
  public Iterable L$3;
  public Object L$4;
  public Object L$5;
  public Object L$6;
  public Object L$7;
  public Object L$8;
  public Object L$9;
  public int I$0;
  public int I$1;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SyncCleanupContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit changes here. The resume point in the low bits stays intact.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.cleanupSync(this);
  }
}
