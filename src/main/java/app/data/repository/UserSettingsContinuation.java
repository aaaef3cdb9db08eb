/*
 * Suspended state for SyncService.loadUserSettings, whose only parameter is the continuation. A
 * UserPreferences value and two Object slots persist across suspension.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.UserPreferences;

public final class UserSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public kotlin.coroutines.Continuation L$1;
  public Object L$2;
  public UserPreferences L$3;
  public Object L$4;
  public int label;
  public Object result;
  public final SyncService this$0;

  public UserSettingsContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit is set and never cleared here. The low bits still give the resume point.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadUserSettings(this);
  }
}
