/*
 * Dispose action for a Compose DisposableEffect that undoes one registration, chosen by kind,
 * using the owner and value stored at construction. Most kinds remove value from a collection or
 * observer list held by owner. Kind 2 releases every back stack entry through a navigator, and
 * kind 7 counts attachments down. Kind 8 adds value to a pending collection, kinds 9 and 10
 * unregister component callbacks from the application context, and kind 11 hands a held view model
 * to a continuation.
 */
package app.ui.observers;

import nav.BackStackEntry;

import navigators.EntryNavigator;
import navigators.EntryObserver;

import app.state.flow.PelviRexViewModel;
import app.state.flow.RecordingRelease;
import app.state.flow.SyncEntryContinuation;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;

import tracking.ItemKey;
import tracking.ItemRegistry;
import tracking.ItemState;
import tracking.ItemTracker;
import tracking.RecipeDaoImpl;
import tracking.RecipeWriteAdapter;

import views.DeviceJob;
import views.ViewRegistry;

import hosting.AttachedViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import tasks.CharacteristicNotifyTask;

import providers.ResourceCallbacks;
import providers.UserProvider;

import hosts.ListenerHost;

import callbacks.Callback1;

public final class DisposableAction implements DisposableEffectResult {

    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * The casts happen only in dispose, so an owner or value that does not match the kind fails
     * with ClassCastException at disposal, not here.
     */
    public DisposableAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.value = obj2;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                ((LiveData) owner).removeObserver((ValueForwarder) value);
                return;
            }
            case 1: {
                ((BackStackEntry) owner).observers.remove((EntryObserver) value);
                return;
            }
            case 2: {
                // owner is a State holding the current entry list, so the entries released are the
                // ones present at disposal, not at setup.
                Iterator it = ((List) ((State) owner).getValue()).iterator();
                while (it.hasNext()) {
                    BackStackEntry entry = (BackStackEntry) it.next();
                    ((EntryNavigator) value).state().release(entry);
                }
                return;
            }
            case 3: {
                ((ItemTracker) owner).items.remove((ItemState) value);
                return;
            }
            case 4: {
                ((ItemRegistry) owner).children.remove((ItemRegistry) value);
                return;
            }
            case 5: {
                ItemRegistry registry = (ItemRegistry) owner;
                registry.getClass();
                // The key removed is the one belonging to the adapter current at disposal; when
                // there is none, the registry is left untouched.
                RecipeWriteAdapter recipeWriteAdapter = (RecipeWriteAdapter) ((RecipeDaoImpl) value).current.getValue();
                if (recipeWriteAdapter != null) {
                    ItemKey key = recipeWriteAdapter.key;
                    registry.keys.remove(key);
                }
                return;
            }
            case 6: {
                ((ItemRegistry) owner).keys.remove((ItemKey) value);
                return;
            }
            case 7: {
                AttachedViewHolder holder = (AttachedViewHolder) owner;
                // attachCount works as a reference count. The view's callback, listener and
                // attach-state listener are cleared only when it reaches zero: going from 2 to 1
                // does nothing, going from 1 to 0 removes all three.
                int i = holder.attachCount - 1;
                holder.attachCount = i;
                if (i == 0) {
                    WeakHashMap weakHashMap = ViewRegistry.cache;
                    View view = (View) value;
                    DeviceJob.setCallback(view, null);
                    ViewRegistry.setListener(view, null);
                    view.removeOnAttachStateChangeListener(holder.attachListener);
                }
                return;
            }
            case 8: {
                ((CharacteristicNotifyTask) owner).pending.add(value);
                return;
            }
            case 9: {
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((UserProvider) value);
                return;
            }
            case 10: {
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ResourceCallbacks) value);
                return;
            }
            case 11: {
                b0_2 state = (b0_2) owner;
                // Acts only while the state holds a view model; setting the state to null
                // afterwards makes a second dispose a no-op.
                PelviRexViewModel pelviRexViewModel = (PelviRexViewModel) state.getValue();
                if (pelviRexViewModel != null) {
                    RecordingRelease release = new RecordingRelease(pelviRexViewModel);
                    SyncEntryContinuation syncEntryContinuation = (SyncEntryContinuation) value;
                    // A null continuation still lets the state be cleared; it just receives
                    // nothing.
                    if (syncEntryContinuation != null) {
                        syncEntryContinuation.resume(release);
                    }
                    state.setValue(null);
                }
                return;
            }
            default: {
                ((ListenerHost) owner).listeners.remove((Callback1) value);
            }
        }
    }
}
