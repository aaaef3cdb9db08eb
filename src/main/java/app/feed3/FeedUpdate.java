/*
 * Base type for feed-state actions such as UpdateLoading, UpdateOffline and UpdateRefreshing.
 */
package app.feed3;

import app.mvi.MviAction;

public abstract class FeedUpdate implements MviAction {
}
