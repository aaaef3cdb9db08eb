/*
 * Holds a suspended UserProvider.loadPreferences call, keeping an AuthResult, an AuthUser, two
 * Strings, two Objects and an int between suspension points.
 */
package app.data.repository;

import auth.AuthResult;
import auth.AuthUser;

public final class PreferencesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public UserProvider L$0;
  public AuthResult L$1;
  public kotlin.coroutines.Continuation L$2;
  public AuthUser L$3;
  public Object L$4;
  public String L$5;
  public String L$6;
  public Object L$7;
  public int I$0;
  public int label;
  public Object result;
  public final UserProvider this$0;

  public PreferencesContinuation(UserProvider injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Unlike PreferenceLoadContinuation, this resumes the UserProvider method, so the two types
    // are not interchangeable.
    return this.this$0.loadPreferences(null, this);
  }
}
