package app.styles.navigation;

import androidx.lifecycle.MutableLiveData;

/**
 * Simple ViewModel for the result
 */
public final class ChooseStyleViewModel extends app.mvi.BaseViewModel {

    public final MutableLiveData values;
    public final MutableLiveData valuesView;

    /** The argument that carries the drawable name of the icon chosen so far. */
    public final MutableLiveData argumentKey = new MutableLiveData("styleIcon");

    public ChooseStyleViewModel() {
        this.values = new MutableLiveData();
        // valuesView is the same instance as values, not a copy, so both see every update.
        this.valuesView = this.values;
    }
}
