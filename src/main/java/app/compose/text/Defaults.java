/*
 * Exposes the main dispatcher from MainDispatcherHolder as a static field, read once when this
 * class initializes.
 */
package app.compose.text;

import coroutines.Dispatchers;
import coroutines.MainDispatcher;
import coroutines.internal.MainDispatcherHolder;
import coroutines.scheduling.DefaultScheduler;

public abstract class Defaults {

    public static final MainDispatcher dispatcher;

    static {
        DefaultScheduler DefaultDispatcher = Dispatchers.defaultDispatcher;
        dispatcher = MainDispatcherHolder.dispatcher;
    }
}
