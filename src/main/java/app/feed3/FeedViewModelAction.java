package app.feed3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 emits CloseFeed on the events. Any other kind starts a refresh on this
 * view model.
 */
public final class FeedViewModelAction implements Function0 {
    public final int kind;
    public final FeedListViewModel viewModel;

    public FeedViewModelAction(FeedListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.close();
                return Unit.INSTANCE;
            default:
                FeedListViewModel viewModel = this.viewModel;
                // Refreshing is flagged before the refresh launches, so the state shows
                // it before any result arrives.
                viewModel.dispatch(new UpdateRefreshing(true));
                viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
