/*
 * Creates one Compose lambda at class load that wraps ColorImpressionTitleLambda.INSTANCE and
 * exposes it as settings.
 */
package app.brewing;

public abstract class SettingsHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl settings = new androidx.compose.runtime.internal.ComposableLambdaImpl(898749147, false, ColorImpressionTitleLambda.INSTANCE);
}
