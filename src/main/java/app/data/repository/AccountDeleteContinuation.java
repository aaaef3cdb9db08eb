/*
 * Suspended state for UserProvider.deleteAccount. Two UUIDs, a String, a continuation, further
 * objects and an int are kept in typed slots while the method waits on a call.
 */
package app.data.repository;

import java.util.UUID;

public final class AccountDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public UUID L$1;
  public String L$2;
  public kotlin.coroutines.Continuation L$3;
  public UUID L$4;
  public Object L$5;
  public Object L$6;
  public int I$0;
  public int label;
  /**
   * Holds the value or failure delivered to invokeSuspend, which deleteAccount reads after it is
   * re-entered.
   */
  public Object result;
  public final UserProvider this$0;

  public AccountDeleteContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.deleteAccount(null, null, this);
  }
}
