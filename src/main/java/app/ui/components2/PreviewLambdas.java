/*
 * Wraps the two PreviewLambda singletons in ComposableLambdaImpl instances with fixed keys, built
 * once at class initialisation: lambdaOne wraps zero and lambdaTwo wraps one.
 */
package app.ui.components2;

public abstract class PreviewLambdas
{
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaOne;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaTwo;

    static {
        lambdaOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(317923727, false, PreviewLambda.zero);

        lambdaTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(-316698710, false, PreviewLambda.one);

    }
}
