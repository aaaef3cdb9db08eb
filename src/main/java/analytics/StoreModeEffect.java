package analytics;

import com.jalrezo.masterapp.enums.AppTheme;

/**
 * Two-argument block that writes the theme's mode under PreferenceKeys.appTheming.
 */
public final class StoreModeEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final AppTheme theme;

    public StoreModeEffect(AppTheme appTheme, ka.c_2 continuation) {
        super(2, continuation);
        this.theme = appTheme;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreModeEffect result = new StoreModeEffect(theme, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a back.
        final StoreModeEffect create = (StoreModeEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        // The integer from getMode is written, not the enum, so changing a mode number changes the
        // written value.
        preferences.e(PreferenceKeys.appTheming, (Object) new Integer(this.theme.getMode()));
        return app.ui.C_2.a;
    }
}
