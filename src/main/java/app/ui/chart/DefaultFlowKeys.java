/*
 * Holds one shared composable lambda, created once at class load around
 * CheckBlacklistContinuation.INSTANCE with a fixed key.
 */
package app.ui.chart;

public abstract class DefaultFlowKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultFlowKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1092249270, false, CheckBlacklistContinuation.INSTANCE);
}
