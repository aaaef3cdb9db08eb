package app.state2;

import app.mvi.BaseViewModel;

import r2.k_2;

/**
 * Both fields start from the same boxed Integer zero made just above.
 */
public final class CounterState extends BaseViewModel {
    public final k_2 first;
    public final k_2 second;

    public CounterState() {
        Integer v = 0;
        this.first = new k_2(v);
        this.second = new k_2(v);
    }
}
