package analytics;

import com.jalrezo.masterapp.enums.FermentationEnum;

/**
 * Two-argument block that writes the fermentation choice under
 * PreferenceKeys.alcoholCalculationFormula.
 */
public final class StoreFermentationEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final FermentationEnum fermentation;

    public StoreFermentationEffect(FermentationEnum fermentationEnum, ka.c_2 continuation) {
        super(2, continuation);
        this.fermentation = fermentationEnum;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreFermentationEffect result = new StoreFermentationEffect(fermentation, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a back.
        final StoreFermentationEffect create = (StoreFermentationEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        // The config name is written, not the enum constant name. Changing getConfigName changes
        // the written text.
        preferences.e(PreferenceKeys.alcoholCalculationFormula, (Object) this.fermentation.getConfigName());
        return app.ui.C_2.a;
    }
}
