package app.feed3;

import Mb.G_2;

import androidx.lifecycle.x0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 emits BatteryWarningContinuation on the events. Any other kind starts a refresh on this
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
                this.viewModel.events.f(BatteryWarningContinuation.INSTANCE);
                return Unit.INSTANCE;
            default:
                FeedListViewModel viewModel = this.viewModel;
                // Refreshing is flagged before FeedRefreshCoroutine launches, so the state shows
                // it before any result arrives.
                viewModel.dispatch(new UpdateRefreshing(true));
                G_2.y(x0_2.j(viewModel), null, null, new FeedRefreshCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
