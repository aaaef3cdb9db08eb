package app.mvi;

import Ob.m_2;

import Pb.S_2;
import Pb.c0_2;
import Pb.d_2;

import androidx.lifecycle.ViewModel;

import app.measure.ActionLambda;
import app.measure.SwitchCallback;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.ArrayList;

public abstract class MviStore extends ViewModel {

    public final DeleteAllRecipesStatement initialState;
    public final Reducer reducer;

    public final c0_2 stateFlow;

    public final d_2 events;

    public final Lazy lazyScope;

    public final m_2 eventChannel;

    public abstract Object handleEvent(ContinuationInitJob continuation);

    /**
     * The stored state is replaced by whatever the reducer returns for the current state and this
     * event.
     */
    public final void dispatch(PelviRexArgs event) {
        c0_2 flow = this.stateFlow;
        DeleteAllRecipesStatement oldState = (DeleteAllRecipesStatement) flow.getValue();
        kotlin.Pair result = reducer.reduce(oldState, event);
        flow.l((DeleteAllRecipesStatement) result.getFirst());
    }

    public MviStore(DeleteAllRecipesStatement initialState, Reducer reducer) {
        this.initialState = initialState;
        this.reducer = reducer;
        // The flow starts at initialState, so the first dispatch reduces from it.
        this.stateFlow = S_2.c(initialState);
        this.lazyScope = LazyKt.lazy(new ActionLambda(this, 8));
        S_2.b(0, 0, null, 7);
        this.eventChannel = X7.a_2.a(-1, 6, null);
        // Events are read through this wrapper around eventChannel.
        this.events = new d_2(this.eventChannel, false);
        new SwitchCallback(this, 18);
        BleCommandQueue queue = new BleCommandQueue(0, 0);
        ArrayList stateWithPrevious = new ArrayList();
        queue.commands = stateWithPrevious;
        // The history list always begins with initialState.
        stateWithPrevious.add(initialState);
    }
}
