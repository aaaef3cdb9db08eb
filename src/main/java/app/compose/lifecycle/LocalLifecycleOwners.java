package app.compose.lifecycle;

import android.view.View;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.J0_2;
import androidx.lifecycle.O0_2;

/**
 * Holds the lifecycle owner composition local. The default factory is NullSupplier, so
 * getCurrentLifecycleOwner treats a null read as nothing provided.
 */
public abstract class LocalLifecycleOwners {
    public static final y_2 LocalLifecycleOwner;

    static {
        NullSupplier defaultFactory = NullSupplier.INSTANCE;
        W_2 mutationPolicy = W_2.f;
        LocalLifecycleOwner = new y_2(mutationPolicy, defaultFactory);
    }

    /**
     * Uses the provided lifecycle owner, or the one found from the current view. Each R call stays
     * paired with a p(false) in the same branch.
     */
    public static J0_2 getCurrentLifecycleOwner(Composer composer) {
        ((ComposerImpl) composer).R(-584162872);
        J0_2 lifecycleOwner = (J0_2) ((ComposerImpl) composer).k(LocalLifecycleOwner);
        if (lifecycleOwner == null) {
            // Nothing provided: fall back to the owner attached to the current view
            ((ComposerImpl) composer).R(1382572291);
            View view = (View) ((ComposerImpl) composer).k(AndroidCompositionLocals_androidKt.f);
            lifecycleOwner = O0_2.a(view);
            ((ComposerImpl) composer).p(false);
        }
        ((ComposerImpl) composer).p(false);
        return lifecycleOwner;
    }
}
