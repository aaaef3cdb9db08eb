/*
 * Keeps a suspended UserProvider.logout call alive, with an AuthUser in L$1, until invokeSuspend
 * hands the awaited result back to logout.
 */
package app.data.repository;

import auth.AuthUser;

public final class LogoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public AuthUser L$1;
  public int label;
  public Object result;
  public final UserProvider this$0;

  public LogoutContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stored before re-entry so that logout can read the outcome of the call it waited on.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.logout(null, this);
  }
}
