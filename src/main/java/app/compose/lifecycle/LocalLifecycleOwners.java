/*
 * Declares a composition local holding a ViewModelStoreOwner, plus a composable-side lookup that
 * uses the provided value when there is one and otherwise finds an owner from the current Android
 * view.
 */
package app.compose.lifecycle;

import android.view.View;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class LocalLifecycleOwners {
    /**
     * Dynamic, so readers are recomposed when a provider supplies a different owner.
     */
    public static final DynamicProvidableCompositionLocal LocalLifecycleOwner;

    static {
        NullSupplier defaultFactory = NullSupplier.INSTANCE;
        W_2 mutationPolicy = W_2.f;
        // The value used when nothing is provided comes from NullSupplier.INSTANCE.
        LocalLifecycleOwner = new DynamicProvidableCompositionLocal(mutationPolicy, defaultFactory);
    }

    public static ViewModelStoreOwner getCurrentLifecycleOwner(Composer composer) {
        ((ComposerImpl) composer).R(-584162872);
        ViewModelStoreOwner lifecycleOwner = (ViewModelStoreOwner) ((ComposerImpl) composer).k(LocalLifecycleOwner);
        if (lifecycleOwner == null) {
            // Nothing provided: fall back to the owner attached to the current view
            ((ComposerImpl) composer).R(1382572291);
            View view = (View) ((ComposerImpl) composer).k(AndroidCompositionLocals_androidKt.f);
            // ViewTreeViewModelStoreOwner.get checks the view and then its parents, returning null
            // if none has an owner, so the result can still be null.
            lifecycleOwner = ViewTreeViewModelStoreOwner.get(view);
            ((ComposerImpl) composer).endReplaceGroup();
        }
        ((ComposerImpl) composer).endReplaceGroup();
        return lifecycleOwner;
    }
}
