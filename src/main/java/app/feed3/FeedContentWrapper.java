package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import com.jalrezo.masterapp.data.model.local.Feed;

import app.ui.C_2;

import ua.a_2;
import ua.n_2;

/**
 * Restarts one feed item composable. Kind 0 calls DeleteAllRecipesStatement.feedItem and any other
 * kind calls ModuleDaoImpl.feedItemAlt.
 */
public final class FeedContentWrapper implements n_2 {
    public final int kind;
    public final Feed feed;
    public final a_2 onAction;
    public final int flags;

    public FeedContentWrapper(Feed feed, a_2 onAction, int flags, int kind) {
        this.kind = kind;
        this.feed = feed;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                Feed feed = this.feed;
                a_2 onAction = this.onAction;
                // Bit 0 is set on the captured flags before conversion, so flags 6 become 7 and
                // the restarted call is forced to run.
                int updateChangedFlags = w0_2.updateChangedFlags(this.flags | 1);
                DeleteAllRecipesStatement.feedItem(feed, onAction, composer, updateChangedFlags);
                return C_2.a;
            default:
                Feed feed2 = this.feed;
                a_2 onAction2 = this.onAction;
                int updateChangedFlags2 = w0_2.updateChangedFlags(this.flags | 1);
                ModuleDaoImpl.feedItemAlt(feed2, onAction2, composer, updateChangedFlags2);
                return C_2.a;
        }
    }
}
