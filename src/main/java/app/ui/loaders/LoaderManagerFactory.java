/*
 * Declares how loaders are created, and builds a DeleteAllRecipesStatement from a lifecycle owner
 * and its ViewModelStore.
 */
package app.ui.loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import loading.DataLoader;

public abstract class LoaderManagerFactory {

    public abstract DataLoader createLoader(int i, DelayedTask DelayedTask);

    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static DeleteAllRecipesStatement createLoaderManager(LifecycleOwner lifecycleOwner) {
        return new DeleteAllRecipesStatement(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
