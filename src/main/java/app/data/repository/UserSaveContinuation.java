/*
 * Holds a suspended UserProvider.saveUser call, keeping an AuthUser in L$1 between suspension
 * points.
 */
package app.data.repository;

import auth.AuthUser;

public final class UserSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public AuthUser L$1;
  public int label;
  public Object result;
  public final UserProvider this$0;

  public UserSaveContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Receives the awaited value or failure before saveUser is re-entered.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveUser(null, this);
  }
}
