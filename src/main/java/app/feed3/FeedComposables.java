/*
 * Supplies the feed screen with reusable composable lambdas for the title, close button, refresh
 * button and CheckBlacklistContinuation content, so no new lambda is created on each composition.
 */
package app.feed3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl for each content singleton, built once when the class loads.
 */
public abstract class FeedComposables {
    public static final ComposableLambdaImpl feedTitleLambda;
    public static final ComposableLambdaImpl closeButtonLambda;
    public static final ComposableLambdaImpl refreshButtonLambda;
    public static final ComposableLambdaImpl contentLambda;

    static {
        FeedTitleContent feedTitle = FeedTitleContent.INSTANCE;
        // The first argument is the lambda's group key, and each of the four wrappers gets a
        // distinct one; false is passed as the tracked flag for all four.
        feedTitleLambda = new ComposableLambdaImpl(1491411929, false, feedTitle);
        CloseButtonContent closeButton = CloseButtonContent.INSTANCE;
        closeButtonLambda = new ComposableLambdaImpl(-709546406, false, closeButton);
        RefreshButtonContent refreshButton = RefreshButtonContent.INSTANCE;
        refreshButtonLambda = new ComposableLambdaImpl(-1741037333, false, refreshButton);
        CheckBlacklistContinuation content = CheckBlacklistContinuation.INSTANCE;
        contentLambda = new ComposableLambdaImpl(626333979, false, content);
    }
}
