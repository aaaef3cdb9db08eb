/*
 * Linear refractometer correction that gives a final gravity from og and fg, with a label read
 * from string resources when it is constructed.
 */
package app.brewing3;

import com.jalrezo.masterapp.MasterApp;
import com.jalrezo.masterapp.R;
import measurement3.Measurement2;

public final class SimpleSg2020FinalGravity extends Sg2020Calculator {

    public String alcoholCalculationText;

    /**
     * Result is fg times 0.0034941 divided by temperature, plus 1 minus og times 0.00085683; og
     * 10, fg 5, temperature 1.04 gives 0.016798 + 0.991432 = 1.00823. A zero temperature yields
     * infinity, or NaN when fg is also zero.
     */
    @Override
    public final double calculateFinalGravitySG2020(double og, double fg, double temperature) {
        return fg * 0.0034941d / temperature + (1.0d - og * 8.5683E-4d);
    }

    @Override
    public final String getAlcoholCalulationText() {
        return this.alcoholCalculationText;
    }

    public SimpleSg2020FinalGravity(Measurement2 og, Measurement2 fg) {
        super(og, fg);
        this.alcoholCalculationText = MasterApp.getAppContext().getString(R.string.refractometer_correction_formula_standard_text_full);
    }
}
