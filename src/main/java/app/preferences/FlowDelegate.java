package app.preferences;

import kotlin.jvm.functions.Function2;

/** Forwards both calls to the upstream store, wrapping the function passed to {@link #a}. */
public final class FlowDelegate implements t2.h {

   public final t2.h upstream;

   public FlowDelegate(t2.h upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object a(Function2 action, kotlin.coroutines.Continuation completion) {
      // Only the action is wrapped. Completion and b() go to upstream unchanged.
      CollectContinuation wrapped = new CollectContinuation(action, null);
      return this.upstream.a(wrapped, completion);
   }

   @Override
   public final kotlinx.coroutines.flow.Flow b() {
      return this.upstream.b();
   }
}
