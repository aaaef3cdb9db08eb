package analytics;

import com.jalrezo.masterapp.enums.TemperatureUnit;
import app.ui.C_2;
import app.ui.p_2;
import ka.c_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;
import app.preferences.e_2;

/**
 * Writes the TemperatureUnit constant's name under temperatureUnit. A null unit fails with
 * NullPointerException only when the body runs, not at construction.
 */
public final class TemperatureUnitWriter extends i_2 implements n_2 {
    public Object result;
    public final TemperatureUnit unit;

    /**
     * Creates a new continuation with the given parameters.
     */
    public TemperatureUnitWriter(TemperatureUnit unit, c_2 continuation){
        super(2,continuation);
        this.unit = unit;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        TemperatureUnitWriter continuationNew = new TemperatureUnitWriter(unit, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The body runs to its end inside invoke, and its return value is discarded in favour of
        // C_2.a.
        TemperatureUnitWriter continuationNew = (TemperatureUnitWriter) create((b_2) preferences, (c_2) continuation);
        continuationNew.invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        p_2.throwOnFailure(result);
        b_2 preferences = (b_2) this.result;
        // unused read of the key holder
        e_2 premiumMemberKey = PreferenceKeys.premiumMember;
        preferences.e(PreferenceKeys.temperatureUnit, this.unit.name());
        return C_2.a;
    }
}
