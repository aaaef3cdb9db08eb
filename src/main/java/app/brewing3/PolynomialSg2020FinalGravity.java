package app.brewing3;

import com.jalrezo.masterapp.MasterApp;
import com.jalrezo.masterapp.R;
import measurement3.Measurement2;

public final class PolynomialSg2020FinalGravity extends Sg2020Calculator {

    public String alcoholCalculationText;

    /**
     * Cubic in og and fg, where fg is first divided by the wort correction weight passed as
     * temperature, as the simple formula does. With og and fg both zero the result is 1.001843.
     */
    @Override
    public final double calculateFinalGravitySG2020(double og, double fg, double temperature) {
        fg /= temperature;
        return (1.001843d - (0.002318474d * og) - (7.775E-6d * Math.pow(og, 2.0d)) - (3.4E-8d * Math.pow(og, 3.0d))) + (0.00574d * fg) + (3.344E-5d * Math.pow(fg, 2.0d)) + (8.6E-8d * Math.pow(fg, 3.0d));
    }

    @Override
    public final String getAlcoholCalulationText() {
        return this.alcoholCalculationText;
    }

    public PolynomialSg2020FinalGravity(Measurement2 og, Measurement2 fg) {
        super(og, fg);
        this.alcoholCalculationText = MasterApp.getAppContext().getString(R.string.refractometer_correction_formula_seanterrill_text_full);
    }
}
