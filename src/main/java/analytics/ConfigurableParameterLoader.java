package analytics;

import android.content.Context;
import app.brewing.ConfigurableParameter;
import com.jalrezo.masterapp.enums.UnitEnum;

/**
 * Three-argument block that yields the float value of the unit's configurable parameter.
 */
public final class ConfigurableParameterLoader extends ma.i_2 implements ua.o_2 {
    public y2.b_2 preferences;
    public final UnitEnum unit;
    public final SettingsRepository repository;

    public ConfigurableParameterLoader(UnitEnum unitEnum, SettingsRepository settingsRepository, ka.c_2 continuation) {
        super(3, continuation);
        this.unit = unitEnum;
        this.repository = settingsRepository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final y2.b_2 prefs = (y2.b_2) p1;
        // p2 must be a non-null Boolean, or unboxing throws.
        final boolean booleanValue = (Boolean) p2;
        final ka.c_2 continuation = (ka.c_2) p3;
        final ConfigurableParameterLoader configurableParameterLoader = new ConfigurableParameterLoader(this.unit, this.repository, continuation);
        configurableParameterLoader.preferences = prefs;
        return configurableParameterLoader.invokeSuspend(app.ui.C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(o);
        final y2.b_2 preferences = this.preferences;
        final Context context = this.repository.context;
        final ConfigurableParameter configurableParameter = this.unit.configurableParameter(context);
        // A unit without a configurable parameter yields NaN rather than null.
        if (configurableParameter == null) {
            return new Float(Float.NaN);
        }
        // A value at this key must be a Float, or the cast throws. A missing value falls back to
        // defaultValue.
        final Float stored = (Float) preferences.c(i0.g_2.w(configurableParameter.preferencesKey));
        final float floatValue = stored != null ? stored.floatValue() : configurableParameter.defaultValue;
        return new Float(floatValue);
    }
}
