package app.data.repository;

/**
 * Saved state for handleSync. Only the owner and one other slot are kept between suspensions.
 */
public final class SyncHandleContinuation extends ma.c_2 {
  public SyncService L$0;
  public ka.c_2 L$1;
  public int label;
  public Object result;
  public final SyncService this$0;

  public SyncHandleContinuation(SyncService injector, ma.c_2 continuationCallback) {
    this.this$0 = injector;
    super(continuationCallback);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.handleSync(this);
  }
}
