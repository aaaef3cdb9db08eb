package app.styles.navigation;

import androidx.lifecycle.f0_2;

/**
 * Simple ViewModel for the result
 */
public final class ChooseStyleViewModel extends app.mvi.BaseViewModel {

    public final f0_2 values;
    public final f0_2 valuesView;

    public ChooseStyleViewModel() {
        this.values = new f0_2();
        // valuesView is the same instance as values, not a copy, so both see every update.
        this.valuesView = this.values;
    }
}
