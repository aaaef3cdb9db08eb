/*
 * Immutable action carrying the refreshing flag. FeedResultCollector dispatches it with the
 * Resource's isLoading value when built for a refresh. Equality rests on isRefreshing alone, and
 * toString shows that flag, for example UpdateRefreshing(isRefreshing=true).
 */
package app.feed3;

public final class UpdateRefreshing extends FeedUpdate {
    public final boolean isRefreshing;

    public UpdateRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRefreshing)) {
            return false;
        }
        return this.isRefreshing == ((UpdateRefreshing) obj).isRefreshing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRefreshing);
    }

    @Override
    public final String toString() {
        return "UpdateRefreshing(isRefreshing=" + this.isRefreshing + ")";
    }
}
