/*
 * Holds a suspended SyncService.uploadChanges run. Sixteen object slots, among them Lists,
 * Iterables, an Iterator and a kotlin.Result, plus two ints let the method continue after each
 * awaited call.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

public final class SyncUploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public kotlin.coroutines.Continuation L$1;
  public List L$2;
  public List L$3;
  public Iterable L$4;
  public Iterable L$5;
  public Iterable L$6;
  public Object L$7;
  public Object L$8;
  public Object L$9;
  public Object L$10;
  public Object L$11;
  public List L$12;
  /**
   * A stored kotlin.Result lets a failure be kept as a value rather than thrown across the
   * suspension.
   */
  public kotlin.Result L$13;
  public Iterable L$14;
  public Iterator L$15;
  public int I$0;
  public int I$1;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SyncUploadContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.uploadChanges(this);
  }
}
