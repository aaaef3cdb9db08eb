/*
 * Holds a suspended UserProvider.setupZendeskUser call. Its slots match SignInContinuation, with
 * three Strings, an AuthUser and an AuthResult kept between suspension points.
 */
package app.data.repository;

import auth.AuthResult;
import auth.AuthUser;

public final class ZendeskUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public String L$1;
  public String L$2;
  public kotlin.coroutines.Continuation L$3;
  public AuthUser L$4;
  public String L$5;
  public AuthResult L$6;
  public int label;
  public Object result;
  public final UserProvider this$0;

  public ZendeskUserContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Although shaped like SignInContinuation, this re-enters setupZendeskUser, so the two must
    // not be mixed.
    return this.this$0.setupZendeskUser(null, null, this);
  }
}
