/*
 * Wraps one DataLoader, identified by an int id, as LiveData, and registers itself as that
 * loader's listener on construction. Loading follows LiveData activity: it starts when the first
 * active observer appears and stops when the last one goes. At most one LoaderObserver is tracked,
 * together with the LifecycleOwner it was attached with. reset tears the loader down in a fixed
 * order.
 */
package app.ui.loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import loading.DataLoader;
import loading.LoadCompleteListener;

public final class LoaderInfo extends MutableLiveData implements LoadCompleteListener {


    public final int id;

    /**
     * Holds the LifecycleOwner the observer was attached with, despite its Object type;
     * reattachObserver casts it back.
     */
    public Object data;
    public LoaderObserver observer;
    public final DataLoader loader;
    public final void reset() {
        DataLoader loader = this.loader;
        loader.cancelLoad();
        loader.abandon();

        // The observer is captured here first because the overridden removeObserver below sets the
        // field to null.
        LoaderObserver current = this.observer;
        if (current != null) {
            removeObserver(current);
            // onLoaderReset is sent only if the observer had delivered a result.
            if (current.hasDelivered) {
                DelayedTask callbacks = current.callbacks;
                DataLoader loader2 = current.loader;
                callbacks.onLoaderReset(loader2);
            }
        }
        loader.unregisterListener(this);

        if (current != null) {
            boolean hasDelivered = current.hasDelivered;
        }
        loader.reset();
    }

    public final void reattachObserver() {
        Object d = data;
        LoaderObserver current = observer;
        if (d == null || current == null) {
            return;
        }
        // super is called so that the overridden removeObserver does not clear data and observer
        // before they are reused on the next line.
        super.removeObserver(current);
        observe((LifecycleOwner) d, current);
    }

    @Override
    public final void onActive() {
        loader.startLoading();
    }

    @Override
    public final void onInactive() {
        loader.stopLoading();
    }

    @Override
    public final void removeObserver(Observer observerToRemove) {
        super.removeObserver(observerToRemove);
        data = null;
        observer = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(id);
        sb.append(" : ");
        Class<?> cls = loader.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        String hexString = Integer.toHexString(System.identityHashCode(cls));
        sb.append(hexString);
        sb.append("}}");
        return sb.toString();
    }

    public LoaderInfo(int i, DataLoader loader) {
        this.id = i;
        this.loader = loader;
        loader.registerListener(i, this);
    }
}
