package app.mvi;

public interface Reducer<S, E> {

    /**
     * MviStore.dispatch stores the result's first value as the new state.
     */
    kotlin.Pair<S, ?> reduce(S state, E event);
}
