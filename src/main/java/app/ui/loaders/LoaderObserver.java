/*
 * Observer that forwards each delivered value, together with its loader, to onLoadFinished and
 * records that a delivery happened.
 */
package app.ui.loaders;

import androidx.lifecycle.Observer;

import loading.DataLoader;

public final class LoaderObserver implements Observer {
    public final DelayedTask callbacks;
    public boolean hasDelivered = false;
    public final DataLoader loader;
    @Override
    public final void onChanged(Object data) {
        // Set before forwarding; LoaderInfo.reset sends onLoaderReset only when this is true.
        hasDelivered = true;
        callbacks.onLoadFinished(loader, data);
    }

    @Override
    public final String toString() {
        return callbacks.toString();
    }

    public LoaderObserver(DataLoader loader, DelayedTask DelayedTask) {
        this.loader = loader;
        this.callbacks = DelayedTask;
    }
}
