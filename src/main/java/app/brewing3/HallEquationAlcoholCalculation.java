/*
 * Wine alcohol calculator that hands alcohol and density to the library's hallEquation method and
 * reports a short label read from app string resources at construction.
 */
package app.brewing3;

import com.jalrezo.library.methods.MethodsWrapper;
import com.jalrezo.masterapp.MasterApp;
import com.jalrezo.masterapp.R;

import measurement3.MeasureUnitFactory;
import measurement3.Measurement2;

public final class HallEquationAlcoholCalculation extends WineCalculator {

    public String alcoholCalculationText;

    /**
     * The temperature argument, which may be null, is not used; the result depends only on alcohol
     * and density.
     */
    @Override
    public final double formula(double alcohol, double density, Double temperature) {
        return MethodsWrapper.Fermentation.Wine.INSTANCE.hallEquation(alcohol, density);
    }

    @Override
    public final String getAlcoholCalulationText() {
        return this.alcoholCalculationText;
    }

    public HallEquationAlcoholCalculation(Measurement2 og, Measurement2 fg, MeasureUnitFactory unitFactory) {
        super(og, fg, unitFactory);
        this.alcoholCalculationText = MasterApp.getAppContext().getString(R.string.hall_equation_short);
    }
}
