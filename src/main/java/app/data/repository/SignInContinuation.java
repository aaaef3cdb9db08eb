/*
 * Keeps a suspended UserProvider.signIn call alive, holding three Strings, an AuthUser and an
 * AuthResult between suspension points.
 */
package app.data.repository;

import auth.AuthResult;
import auth.AuthUser;

public final class SignInContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public String L$1;
  public String L$2;
  public kotlin.coroutines.Continuation L$3;
  public AuthUser L$4;
  public String L$5;
  public AuthResult L$6;
  /**
   * Records which suspension point signIn reached, so the next resumption continues from there.
   */
  public int label;
  public Object result;
  public final UserProvider this$0;

  public SignInContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.signIn(null, null, this);
  }
}
