/*
 * Writes a fermentation choice into a DataStore preferences edit, using the string from its
 * getConfigName rather than its constant name. create copies the captured value into a fresh
 * instance bound to the MutablePreferences being edited, and invoke runs the write at once.
 */
package analytics;

import com.jalrezo.masterapp.enums.FermentationEnum;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteFermentationConfig extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final FermentationEnum fermentation;

    public WriteFermentationConfig(FermentationEnum fermentation, Continuation completion) {
        super(2, completion);
        this.fermentation = fermentation;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteFermentationConfig cont = new WriteFermentationConfig(fermentation, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a MutablePreferences; any other type fails here with a ClassCastException
        // before anything is written.
        WriteFermentationConfig cont = (WriteFermentationConfig) create((androidx.datastore.preferences.core.MutablePreferences) p1,
                (Continuation) p2);
        Unit result = Unit.INSTANCE;
        cont.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        CoroutineSingletons label = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only for a failed Result. invoke always passes Unit, so the
        // direct path goes straight on to the write.
        ResultKt.throwOnFailure(rawResult);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        editor.set(SettingsKeys.FERMENTATION_CONFIG, fermentation.getConfigName());
        return Unit.INSTANCE;
    }
}
