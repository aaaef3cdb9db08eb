/*
 * Wine alcohol calculator that passes the alcohol and density arguments to the library's cjjBerry
 * method and returns a display label read from app string resources when it is constructed.
 */
package app.brewing3;

import com.jalrezo.library.methods.MethodsWrapper;
import com.jalrezo.masterapp.MasterApp;
import com.jalrezo.masterapp.R;

import measurement3.MeasureUnitFactory;
import measurement3.Measurement2;

public final class CjjBerryAlcoholCalculation extends WineCalculator {

    public String alcoholCalculationText;

    /**
     * Temperature is ignored here; only alcohol and density reach the library call.
     */
    @Override
    public final double formula(double alcohol, double density, Double temperature) {
        return MethodsWrapper.Fermentation.Wine.INSTANCE.cjjBerry(alcohol, density);
    }

    @Override
    public final String getAlcoholCalulationText() {
        return this.alcoholCalculationText;
    }

    public CjjBerryAlcoholCalculation(Measurement2 og, Measurement2 fg, MeasureUnitFactory unitFactory) {
        super(og, fg, unitFactory);
        this.alcoholCalculationText = MasterApp.getAppContext().getString(R.string.cjj_berry_method);
    }
}
