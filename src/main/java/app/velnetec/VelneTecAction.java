/*
 * No-argument callback bound to a VelneTecFragment. $id 0 navigates with
 * MasterNavDirections.globalAction(). Any other id launches a VelneTecCoroutine for the fragment's
 * view model. Each branch returns Unit.
 */
package app.velnetec;

import Mb.G_2;

import androidx.lifecycle.x0_2;

import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.MasterNavDirections;
import com.jalrezo.masterapp.debug.subscription.VelneTecFragment;

import kotlin.Unit;

public final class VelneTecAction implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final VelneTecFragment fragment;

    public VelneTecAction(VelneTecFragment velneTecFragment, int i) {
        this.$id = i;
        this.fragment = velneTecFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VelneTecFragment velneTecFragment = this.fragment;
        switch (this.$id) {
            case 0:
                // The null argument means no extra navigation options are passed with the global
                // action.
                FragmentNavExtensionsKt.navigate(velneTecFragment, MasterNavDirections.globalAction(), null);
                return unit;
            // Every id other than 0, negative ones included, takes this branch.
            default:
                // Starts the view model's work in its own coroutine scope.
                VelneTecViewModel viewModel = (VelneTecViewModel) velneTecFragment.viewModelDelegate.getValue();
                // The VelneTecCoroutine gets the same view model whose scope is passed in, plus a
                // null continuation.
                G_2.y(x0_2.j(viewModel), null, null, new VelneTecCoroutine(viewModel, null), 3);
                return unit;
        }
    }
}
