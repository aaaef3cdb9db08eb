/*
 * Writes a sort option into a DataStore preferences edit under SORT_OPTION, stored as its ordinal.
 * create copies the option into a fresh instance bound to the MutablePreferences being edited, and
 * invoke runs the write at once and returns Unit.
 */
package analytics;

import com.jalrezo.masterapp.enums.SortOption;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteSortOptionOrdinal extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    /**
     * Captured at construction; a null option would make ordinal() throw when the write runs.
     */
    public final SortOption option;

    public WriteSortOptionOrdinal(SortOption option, Continuation completion) {
        super(2, completion);
        this.option = option;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteSortOptionOrdinal cont = new WriteSortOptionOrdinal(option, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteSortOptionOrdinal cont = (WriteSortOptionOrdinal) create((androidx.datastore.preferences.core.MutablePreferences) p1,
                (Continuation) p2);
        Unit result = Unit.INSTANCE;
        cont.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        CoroutineSingletons label = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(rawResult);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        androidx.datastore.preferences.core.Preferences.Key key = SettingsKeys.SORT_OPTION;
        // The ordinal is the constant's position counting from 0, so the third constant stores 2.
        // Reordering or inserting constants changes the number each one writes.
        Integer value = new Integer(option.ordinal());
        editor.set(key, value);
        return Unit.INSTANCE;
    }
}
