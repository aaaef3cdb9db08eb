package app.feed3;

import com.jalrezo.masterapp.data.model.local.Feed;

import app.ui.C_2;

import ua.a_2;
import ua.k_2;

public final class FeedClickAction implements a_2 {
    public final int kind;
    public final k_2 onFeed;
    public final Feed feed;

    public FeedClickAction(k_2 onFeed, Feed feed, int kind) {
        this.kind = kind;
        this.onFeed = onFeed;
        this.feed = feed;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the captured feed to onFeed, so kind does not change behaviour here.
        switch (kind) {
            case 0:
                onFeed.invoke(feed);
                return C_2.a;
            default:
                onFeed.invoke(feed);
                return C_2.a;
        }
    }
}
