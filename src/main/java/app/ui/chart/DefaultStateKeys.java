/*
 * One shared composable lambda, created at class load around ScanTimeoutTask.INSTANCE with a fixed
 * key.
 */
package app.ui.chart;

public abstract class DefaultStateKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStateKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(127448943, false, ScanTimeoutTask.INSTANCE);
}
