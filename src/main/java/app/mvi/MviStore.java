/*
 * Keeps screen state for a view model in a MutableStateFlow that dispatch updates through a
 * Reducer. Readers get a StateFlow from getState. It is built lazily on that same flow, with
 * StoreInitCoroutine added as its onStart step, and shared in the view model's scope. Subclasses
 * supply handleEvent. A conflated channel is also exposed as the events flow.
 */
package app.mvi;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.ArrayList;

public abstract class MviStore<S> extends ViewModel {

    public final S initialState;
    public final Reducer<S, MviAction> reducer;

    public final MutableStateFlow<S> stateFlow;

    public final Flow<Object> events;

    public final Lazy<StateFlow<S>> lazyScope;

    public final Channel<Object> eventChannel;

    public abstract Object handleEvent(Continuation<? super Unit> continuation);

    /** The state to show; its first collector starts handleEvent in the view model's scope. */
    public final StateFlow<S> getState() {
        return lazyScope.getValue();
    }

    public final void dispatch(MviAction event) {
        MutableStateFlow<S> flow = this.stateFlow;
        S oldState = flow.getValue();
        // The second value of the returned pair is not used here.
        kotlin.Pair<S, ?> result = reducer.reduce(oldState, event);
        flow.setValue(result.getFirst());
    }

    public MviStore(S initialState, Reducer<S, ?> reducer) {
        this.initialState = initialState;
        this.reducer = (Reducer<S, MviAction>) reducer;
        this.stateFlow = StateFlowKt.MutableStateFlow(initialState);
        // Lazily starts the shared flow on its first subscriber and keeps it running until the
        // view model's scope ends. initialState is its value until the upstream emits.
        this.lazyScope = LazyKt.lazy(() -> FlowKt.stateIn((Flow<S>) FlowKt.onStart((Flow) stateFlow, (Function2) new StoreInitCoroutine(this, null)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), initialState));
        // CONFLATED keeps only the newest undelivered event, so a new send replaces one that has
        // not been received yet.
        this.eventChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        this.events = FlowKt.receiveAsFlow(this.eventChannel);
        ArrayList<S> stateWithPrevious = new ArrayList<>();
        stateWithPrevious.add(initialState);
    }
}
