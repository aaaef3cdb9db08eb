/*
 * Carries a suspended SyncService.purge run, which has the most saved state in this package:
 * twenty-five L$ slots including two Enum values, three ints, nine doubles and one boolean. purge
 * takes only the continuation, and any local it carries past a suspension point lives in these
 * fields.
 */
package app.data.repository;

import java.util.List;

public final class PurgeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public SyncService L$0;
  public kotlin.coroutines.Continuation L$1;
  public List L$2;
  public List L$3;
  public Object L$4;
  public Object L$5;
  public Object L$6;
  public Object L$7;
  public Object L$8;
  public Object L$9;
  public Object L$10;
  public Object L$11;
  public Object L$12;
  public Object L$13;
  public Object L$14;
  public Object L$15;
  public Object L$16;
  public Object L$17;
  public Object L$18;
  public Object L$19;
  public Object L$20;
  public Object L$21;
  public Enum L$22;
  public Enum L$23;
  public Object L$24;
  public int I$0;
  public int I$1;
  public int I$2;
  /**
   * D$ slots keep double locals unboxed, so no wrapper objects are needed to hold them across a
   * suspension.
   */
  public double D$0;
  public double D$1;
  public double D$2;
  public double D$3;
  public double D$4;
  public double D$5;
  public double D$6;
  public double D$7;
  public double D$8;
  public boolean Z$0;
  public int label;
  public Object result;
  public final SyncService this$0;

        public PurgeContinuation(SyncService injector, kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback) {
                super(continuationCallback);
                this.this$0 = injector;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return this.this$0.purge(this);
            }
}
