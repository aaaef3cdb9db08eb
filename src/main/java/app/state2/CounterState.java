/*
 * View-model state with two data-binding ObservableFields, first and second, each starting at the
 * boxed value 0.
 */
package app.state2;

import app.mvi.BaseViewModel;

import androidx.databinding.ObservableField;

public final class CounterState extends BaseViewModel {
    public final ObservableField first;
    public final ObservableField second;

    public CounterState() {
        Integer v = 0;
        this.first = new ObservableField(v);
        this.second = new ObservableField(v);
    }
}
