/*
 * Holds one shared composable lambda, built once at class load around SingletonContent.INSTANCE,
 * for callers to reuse.
 */
package app.devices3;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        SingletonContent instance = SingletonContent.INSTANCE;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(603428397, false, instance);
    }
}
