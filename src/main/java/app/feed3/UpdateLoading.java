/*
 * Immutable action carrying the loading flag, which FeedResultCollector dispatches with the
 * Resource's isLoading value for non-refresh loads. equals and hashCode depend only on that flag,
 * so two instances with the same value compare equal.
 */
package app.feed3;

public final class UpdateLoading extends FeedUpdate {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLoading)) {
            return false;
        }
        return this.isLoading == ((UpdateLoading) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "UpdateLoading(isLoading=" + this.isLoading + ")";
    }
}
