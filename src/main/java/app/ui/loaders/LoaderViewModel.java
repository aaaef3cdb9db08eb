/*
 * View model that owns the LoaderInfo entries, keyed by int; its FACTORY, a ViewModelFactory with
 * id 0, creates this class. When cleared, it resets each loader and then empties the array in
 * place.
 */
package app.ui.loaders;

import androidx.lifecycle.ViewModel;

import collections.IntKeyedArray;

public class LoaderViewModel extends ViewModel {
    public final static ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final IntKeyedArray loaders = new IntKeyedArray(0);
    public boolean creatingLoader = false;
    @Override
    public final void onCleared() {
        super.onCleared();
        IntKeyedArray array = this.loaders;
        int size = array.size();
        // The resets run before the slots are nulled, because valueAt reads from the same values
        // array.
        for (int i = 0; i < size; i++) {
            ((LoaderInfo) array.valueAt(i)).reset();
        }
        // Clears the array once every loader has been reset.
        int count = array.count;
        Object[] values = array.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        array.count = 0;
        array.hasRemovals = false;
    }
}
