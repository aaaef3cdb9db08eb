/*
 * Dispatches commands to either a Handler or a two-thread pool, chosen by mode; the target is kept
 * as a plain Object that execute casts according to the same mode.
 */
package app.async;

import threads.NamedThreadFactory;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * An [Executor] that posts [Runnable]s to a [Handler] or, in mode 2, runs them on a fixed pool of two threads.
 */
public final class TaskExecutor implements Executor {
  public static volatile TaskExecutor instance;
  public final Object target;
  public final int mode;

  public TaskExecutor(int mode) {
    this.mode = mode;
    // Mode 2 builds the pool, and every other mode gets a Handler on the main looper.
    switch (mode) {
      case 2:
        target = Executors.newFixedThreadPool(2, new NamedThreadFactory(0));
        break;
      default:
        target = new Handler(Looper.getMainLooper());
        break;
    }
  }
  public TaskExecutor(Handler handler) {
    // A caller-supplied Handler always uses mode 0, the checked posting path.
    mode = 0;
    target = handler;
  }
  public final void execute(Runnable command) {
    switch (mode) {
      case 0:
        Objects.requireNonNull(command);
        Handler handlerT = (Handler)target;
        // post returns false when the looper is exiting, and that becomes a
        // RejectedExecutionException.
        if (!handlerT.post(command)) {
          throw new RejectedExecutionException(handlerT + " is shutting down");
        }
        break;
      case 1:
        handlerT = (Handler)target;
        // Mode 1 skips the null check and ignores whether the post was accepted.
        handlerT.post(command);
        break;
      default:
        ((ExecutorService)target).execute(command);
        break;
    }
  }
}
