/*
 * Holds a suspended SyncService.loadSettings call. A GlobalSettings value and a continuation are
 * kept in L$ slots until invokeSuspend re-enters loadSettings.
 */
package app.data.repository;

import app.data.model2.GlobalSettings;

public final class SettingsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public GlobalSettings L$1;
  public kotlin.coroutines.Continuation L$2;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SettingsLoadContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign-bit flag on label. For label 1, the stored value becomes -2147483647.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadSettings(null, this);
  }
}
