/*
 * Holds a suspended applyAppSettings call on SyncService, keeping an AppSettings value and a
 * continuation in L$ slots between suspension points.
 */
package app.data.repository;

import app.data.model2.AppSettings;

public final class AppSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public AppSettings L$1;
  public kotlin.coroutines.Continuation L$2;
  public int label;
  public Object result;
  public final SyncService this$0;

  public AppSettingsContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Each resumption stores the outcome here and then re-enters applyAppSettings with this same
    // object.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.applyAppSettings(null, this);
  }
}
