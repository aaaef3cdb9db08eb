/*
 * Zero-argument callback that hands its stored Feed to the onFeed function and returns Unit, so a
 * click handler can be built from a feed and a consumer.
 */
package app.feed3;

import com.jalrezo.masterapp.data.model.local.Feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedClickAction implements Function0 {
    public final int kind;
    public final Function1 onFeed;
    public final Feed feed;

    public FeedClickAction(Function1 onFeed, Feed feed, int kind) {
        this.kind = kind;
        this.onFeed = onFeed;
        this.feed = feed;
    }

    @Override
    public final Object invoke() {
        // Every kind value reaches onFeed.invoke(feed); kind only picks which of two identical
        // branches runs.
        switch (kind) {
            case 0:
                onFeed.invoke(feed);
                return Unit.INSTANCE;
            default:
                onFeed.invoke(feed);
                return Unit.INSTANCE;
        }
    }
}
