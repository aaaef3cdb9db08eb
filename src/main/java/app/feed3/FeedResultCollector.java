/*
 * Collects results from the feed-loading flow and turns each Resource into view-model actions. For
 * each emission it first dispatches a loading flag, then UpdateOffline. The flag goes out as
 * UpdateRefreshing when the collector was built for a refresh, or as UpdateLoading otherwise.
 * Offline and Success results then also dispatch UpdateFeedList with the feed from their
 * FeedListData, while BusinessRuleError, Error and Loading results are only logged.
 */
package app.feed3;

import android.util.Log;

import app.feed.events.FeedListData;
import app.mvi.MviStore;
import app.result.Resource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlinx.coroutines.flow.FlowCollector;

public final class FeedResultCollector implements FlowCollector {
    public final boolean refreshing;
    public final FeedListViewModel viewModel;

    public FeedResultCollector(boolean refreshing, FeedListViewModel viewModel) {
        this.refreshing = refreshing;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        Log.d("bla", "collecting getFeedsUseCase with result: " + resource);
        boolean refreshing = this.refreshing;
        MviStore viewModel = this.viewModel;
        // Example: with refreshing true and a resource whose isLoading is true, the store receives
        // UpdateRefreshing(true) followed by UpdateOffline(resource.isOffline()).
        if (refreshing) {
            viewModel.dispatch(new UpdateRefreshing(resource.isLoading()));
        } else {
            viewModel.dispatch(new UpdateLoading(resource.isLoading()));
        }
        viewModel.dispatch(new UpdateOffline(resource.isOffline()));
        if (resource instanceof Resource.BusinessRuleError) {
            Boxing.boxInt(Log.d("bla", "business rule error " + ((Resource.BusinessRuleError) resource).getError()));
        } else if (resource instanceof Resource.Error) {
            Boxing.boxInt(Log.d("bla", "error " + ((Resource.Error) resource).getError()));
        } else if (resource instanceof Resource.Loading) {
            Boxing.boxInt(Log.d("bla", "loading state " + ((Resource.Loading) resource).isLoading()));
        } else if (resource instanceof Resource.Offline) {
            Resource.Offline offline = (Resource.Offline) resource;
            Log.d("bla", "is offline result: " + offline.getData());
            // Offline results carry data too, and it is dispatched to the feed list just as a
            // Success result would be.
            FeedListData data = (FeedListData) offline.getData();
            if (!(data instanceof FeedListData)) {
                throw new NoWhenBranchMatchedException();
            }
            viewModel.dispatch(new UpdateFeedList(data.getFeed()));
        } else {
            // Any Resource subtype not matched above throws NoWhenBranchMatchedException, so a new
            // subtype needs its own branch here.
            if (!(resource instanceof Resource.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            FeedListData data = (FeedListData) ((Resource.Success) resource).getData();
            if (!(data instanceof FeedListData)) {
                throw new NoWhenBranchMatchedException();
            }
            viewModel.dispatch(new UpdateFeedList(data.getFeed()));
        }
        return Unit.INSTANCE;
    }
}
