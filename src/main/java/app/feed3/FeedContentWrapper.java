/*
 * Restart block for a feed item composable. When the composer re-invokes it, it calls
 * DeleteAllRecipesStatement.feedItem for kind 0 or ModuleDaoImpl.feedItemAlt for any other kind.
 * Both calls receive the feed, action and change flags captured at construction.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedContentWrapper implements Function2 {
    public final int kind;
    public final Feed feed;
    public final Function0 onAction;
    public final int flags;

    public FeedContentWrapper(Feed feed, Function0 onAction, int flags, int kind) {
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
                Function0 onAction = this.onAction;
                // OR-ing in bit 0 marks the call as forced, so the callee does not skip on this
                // restart. updateChangedFlags then adjusts the remaining bits for the new call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeleteAllRecipesStatement.feedItem(feed, onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Feed feed2 = this.feed;
                Function0 onAction2 = this.onAction;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ModuleDaoImpl.feedItemAlt(feed2, onAction2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
