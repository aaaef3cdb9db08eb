/*
 * Resolves the current float value of the configurable parameter tied to one UnitEnum from a
 * preferences snapshot. invoke makes a fresh instance carrying the same unit and repository,
 * stores the snapshot and runs the body immediately. The parameter is looked up with the
 * repository's application context. Its preferences key names a float entry, and the parameter's
 * default fills in when that entry is absent.
 */
package analytics;

import android.content.Context;
import app.brewing.ConfigurableParameter;
import com.jalrezo.masterapp.enums.UnitEnum;

public final class ConfigurableParameterLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public androidx.datastore.preferences.core.MutablePreferences preferences;
    public final UnitEnum unit;
    public final SettingsRepository repository;

    public ConfigurableParameterLoader(UnitEnum unitEnum, SettingsRepository settingsRepository, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.unit = unitEnum;
        this.repository = settingsRepository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) p1;
        // p2 must be a non-null Boolean, because unboxing null throws NullPointerException before
        // any lookup.
        final boolean booleanValue = (Boolean) p2;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
        final ConfigurableParameterLoader configurableParameterLoader = new ConfigurableParameterLoader(this.unit, this.repository, continuation);
        configurableParameterLoader.preferences = prefs;
        return configurableParameterLoader.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
        final Context context = this.repository.getAppContext();
        final ConfigurableParameter configurableParameter = this.unit.configurableParameter(context);
        if (configurableParameter == null) {
            // NaN marks a unit that has no configurable parameter. Callers need Float.isNaN to
            // spot it, since NaN compares unequal to itself.
            return new Float(Float.NaN);
        }
        final Float stored = (Float) preferences.get(androidx.datastore.preferences.core.PreferencesKeys.floatKey(configurableParameter.getPreferencesKey()));
        // Example: with no stored entry and a default of 1.5 the result is 1.5, while a stored 2.0
        // yields 2.0 whatever the default is.
        final float floatValue = stored != null ? stored.floatValue() : configurableParameter.getDefaultValue();
        return new Float(floatValue);
    }
}
