/*
 * Suspended state for SyncService.syncAll, which is called with two arguments. A List, a
 * Function2, an Iterator, further Lists, a kotlin.Result and two ints survive each suspension
 * here.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

public final class SyncLoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public List L$1;
  /**
   * Keeps a two-argument function value across suspension points.
   */
  public kotlin.jvm.functions.Function2 L$2;
  public kotlin.coroutines.Continuation L$3;
  public List L$4;
  public Iterable L$5;
  public Iterator L$6;
  public Object L$7;
  public List L$8;
  public Object L$9;
  public Object L$10;
  public List L$11;
  public kotlin.Result L$12;
  public int I$0;
  public int I$1;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SyncLoopContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.syncAll(null, null, this);
  }
}
