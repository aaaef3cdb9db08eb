package app.feed3;

import L0.a_2;

/**
 * Holds one a_2 for each content singleton, built once when the class loads.
 */
public abstract class FeedComposables {
    public static final a_2 feedTitleLambda;
    public static final a_2 closeButtonLambda;
    public static final a_2 refreshButtonLambda;
    public static final a_2 contentLambda;

    static {
        FeedTitleContent feedTitle = FeedTitleContent.INSTANCE;
        // Each body is paired with its own fixed integer and a false flag.
        feedTitleLambda = new a_2(feedTitle, 1491411929, false);
        CloseButtonContent closeButton = CloseButtonContent.INSTANCE;
        closeButtonLambda = new a_2(closeButton, -709546406, false);
        RefreshButtonContent refreshButton = RefreshButtonContent.INSTANCE;
        refreshButtonLambda = new a_2(refreshButton, -1741037333, false);
        CheckBlacklistContinuation content = CheckBlacklistContinuation.INSTANCE;
        contentLambda = new a_2(content, 626333979, false);
    }
}
