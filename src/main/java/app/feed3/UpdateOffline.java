/*
 * Immutable action carrying whether the latest Resource was offline, which FeedResultCollector
 * dispatches on every emission. equals and hashCode compare only isOffline, so UpdateOffline(true)
 * equals any other UpdateOffline(true).
 */
package app.feed3;

public final class UpdateOffline extends FeedUpdate {
    public final boolean isOffline;

    public UpdateOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOffline)) {
            return false;
        }
        return this.isOffline == ((UpdateOffline) obj).isOffline;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isOffline);
    }

    @Override
    public final String toString() {
        return "UpdateOffline(isOffline=" + this.isOffline + ")";
    }
}
