/*
 * Suspended state for SyncService.syncMap. Two Map slots, an Iterator, a List and the int I$0 are
 * kept across each suspension.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public Map L$1;
  public kotlin.coroutines.Continuation L$2;
  public Map L$3;
  public Iterator L$4;
  public List L$5;
  public int I$0;
  public int label;
  public Object result;
  public final SyncService this$0;

  public MapContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
    super(continuationCallback);
    this.this$0 = injector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The flagged label keeps its low bits, so syncMap can still tell which step to resume. For
    // example, 3 becomes -2147483645.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.syncMap(null, this);
  }
}
