/*
 * Holds one shared ComposableLambdaImpl wrapping BatchDetailLambda.INSTANCE under key 545049106.
 */
package app.batch;

public abstract class BatchDetailComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl detailLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(545049106, false, BatchDetailLambda.INSTANCE);
}
