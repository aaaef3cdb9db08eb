/*
 * Holds a suspended applyMeasureTypes call on SyncService. Its MeasureTypeSettings, an Iterable
 * with an Iterator, one Object and an int are kept across suspension points.
 */
package app.data.repository;

import java.util.Iterator;

import app.data.model2.MeasureTypeSettings;

public final class MeasureTypeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public MeasureTypeSettings L$1;
  public kotlin.coroutines.Continuation L$2;
  public Iterable L$3;
  public Iterator L$4;
  public Object L$5;
  public int I$0;
  public int label;
  public Object result;
  public final SyncService this$0;

  public MeasureTypeContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Must be set before re-entry, since applyMeasureTypes reads the awaited outcome from here on
    // resumption.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.applyMeasureTypes(null, this);
  }
}
