/*
 * Holds a suspended UserProvider.sync run. A List, an Iterable, several Object slots and an int
 * carry its state over each suspension, and invokeSuspend re-enters sync with this object.
 */
package app.data.repository;

import java.util.List;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public kotlin.coroutines.Continuation L$1;
  public List L$2;
  public Object L$3;
  public Iterable L$4;
  public Object L$5;
  public Object L$6;
  public Object L$7;
  public Object L$8;
  public Object L$9;
  public Object L$10;
  public Object L$11;
  public int I$0;
  public int label;
  public Object result;
  /**
   * Unlike the SyncService continuations, this one belongs to UserProvider and resumes
   * UserProvider.sync.
   */
  public final UserProvider this$0;

  public SyncContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.sync(this);
  }
}
