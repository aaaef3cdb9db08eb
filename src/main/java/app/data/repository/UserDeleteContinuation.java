/*
 * Carries a suspended UserProvider.deleteUser call. An AuthUser, an AccountClient, an Object, two
 * Strings and an int are held between suspension points until invokeSuspend re-enters it.
 */
package app.data.repository;

import auth.AuthUser;

import com.jalrezo.masterapp.account.AccountClient;

public final class UserDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public AuthUser L$1;
  public AccountClient L$2;
  public kotlin.coroutines.Continuation L$3;
  public Object L$4;
  public String L$5;
  public String L$6;
  /**
   * Keeps an int local unboxed across suspension.
   */
  public int I$0;
  public int label;
  public Object result;
  public final UserProvider this$0;

  public UserDeleteContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.deleteUser(null, null, this);
  }
}
