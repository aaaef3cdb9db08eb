/*
 * Factory whose id, not the requested class, decides the view model: 0 gives LoaderViewModel, 1
 * gives LabelViewModel, and any other id gives an n0_2 built with true.
 */
package app.ui.loaders;

import nav.LabelViewModel;

import androidx.fragment.app.n0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int id;

    public ViewModelFactory(int i) {
        this.id = i;
    }

    @Override
    public final ViewModel create(Class models) {
        switch (id) {
            case 0: {
                return new LoaderViewModel();
            }
            case 1: {
                return new LabelViewModel();
            }
            default: {
                return new n0_2(true);
            }
        }
    }
}
