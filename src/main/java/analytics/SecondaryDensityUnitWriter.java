package analytics;

import com.jalrezo.masterapp.enums.UnitEnum;
import app.ui.C_2;
import app.ui.p_2;
import ka.c_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;
import app.preferences.e_2;

/**
 * Writes the unit's enum constant name under secondaryDensityUnit, so renaming a UnitEnum constant
 * changes the stored text.
 */
public final class SecondaryDensityUnitWriter extends i_2 implements n_2 {
    public Object result;
    public final UnitEnum unit;

    /**
     * Creates a new continuation with the given parameters.
     */
    public SecondaryDensityUnitWriter(UnitEnum unit, c_2 continuation){
      super(2,continuation);
      this.unit = unit;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // The preferences object goes into result on a fresh copy. An instance made only by the
        // constructor has a null result, and its write throws NullPointerException.
        SecondaryDensityUnitWriter continuationNew = new SecondaryDensityUnitWriter(unit, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SecondaryDensityUnitWriter continuationNew = (SecondaryDensityUnitWriter) create((b_2) preferences, (c_2) continuation);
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
        preferences.e(PreferenceKeys.secondaryDensityUnit, this.unit.name());
        return C_2.a;
    }
}
