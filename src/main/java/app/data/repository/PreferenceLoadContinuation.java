/*
 * Suspended state for SyncService.loadPreferences. A UserPreferences value, three AppSettings
 * slots, an ABVCalculationMethod and an int are kept so the method can continue after each awaited
 * call.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.UserPreferences;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import app.data.model2.AppSettings;

public final class PreferenceLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public UserPreferences L$1;
  public kotlin.coroutines.Continuation L$2;
  public AppSettings L$3;
  public AppSettings L$4;
  public AppSettings L$5;
  public ABVCalculationMethod L$6;
  public int I$0;
  public int label;
  public Object result;
  public final SyncService this$0;

  public PreferenceLoadContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // Shares the name loadPreferences with UserProvider's method, but this continuation targets
    // SyncService.
    return this.this$0.loadPreferences(null, this);
  }
}
