/*
 * Holds a suspended SyncService.downloadChanges run. Four Iterable slots, two Iterators, two
 * Lists, a kotlin.Result and two ints keep iteration state across suspension points.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

public final class SyncDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public kotlin.coroutines.Continuation L$1;
  public List L$2;
  public Iterable L$3;
  public Iterable L$4;
  public Iterable L$5;
  public Iterator L$6;
  public Object L$7;
  public Object L$8;
  public Object L$9;
  public Object L$10;
  public List L$11;
  /**
   * Stores an outcome that may be either a value or a failure, kept until the method resumes.
   */
  public kotlin.Result L$12;
  public Iterable L$13;
  public Iterator L$14;
  public int I$0;
  public int I$1;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SyncDownloadContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.downloadChanges(this);
  }
}
