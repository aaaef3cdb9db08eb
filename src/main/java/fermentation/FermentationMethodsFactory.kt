/*
 * Maps a fermentation method to the calculator that implements it for an original and a final
 * reading. Every other public method ends in create. They only repeat its arguments, pass one
 * reading as both original and final, or first build a reading from a measure type through the
 * unit factory.
 */
package fermentation

import analytics.SettingsRepository
import app.brewing3.AlcoholCalculator
import app.brewing3.AlternativeFormula
import app.brewing3.CjjBerryAlcoholCalculation
import app.brewing3.HallEquationAlcoholCalculation
import app.brewing3.HanghoferFormula
import app.brewing3.PolynomialSg2020FinalGravity
import app.brewing3.RefractometerNoFormula
import app.brewing3.SimpleSg2020FinalGravity
import app.brewing3.StandardBeerFormula
import app.brewing3.StandardWineFormula
import app.brewing3.UnsupportedCalculator
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import measurement3.MeasureUnitFactory
import measurement3.Measurement2

/**
 * Builds the alcohol calculator of a fermentation formula for an original and a final reading.
 */
class FermentationMethodsFactory(
    val dataStoreRepository: SettingsRepository,
    private val measureUnitFactory: MeasureUnitFactory,
) {

    /**
     * The when has no else branch, so a new FermentationEnum case fails to compile until it is
     * given a calculator here.
     */
    fun create(wortInitial: Measurement2, wortFinal: Measurement2, method: FermentationEnum): AlcoholCalculator =
        when (method) {
            // The hydrometer formulas get the unit factory along with both readings.
            FermentationEnum.hanghofer -> HanghoferFormula(wortInitial, wortFinal, measureUnitFactory)
            FermentationEnum.standardBeer -> StandardBeerFormula(wortInitial, wortFinal, measureUnitFactory)
            FermentationEnum.alternativeBeer -> AlternativeFormula(wortInitial, wortFinal, measureUnitFactory)
            // Only the standard wine formula also takes a constant, read from FermentationEnum.
            FermentationEnum.standardWine ->
                StandardWineFormula(wortInitial, wortFinal, FermentationEnum.wineStandardConstant, measureUnitFactory)
            FermentationEnum.cjjBerry -> CjjBerryAlcoholCalculation(wortInitial, wortFinal, measureUnitFactory)
            FermentationEnum.hallEquation -> HallEquationAlcoholCalculation(wortInitial, wortFinal, measureUnitFactory)
            // The refractometer variants and the none case are built from the two readings alone,
            // without the unit factory.
            FermentationEnum.refractometerStandard -> SimpleSg2020FinalGravity(wortInitial, wortFinal)
            FermentationEnum.refractometerSeanTerrill -> PolynomialSg2020FinalGravity(wortInitial, wortFinal)
            FermentationEnum.refractometerNone -> RefractometerNoFormula(wortInitial, wortFinal)
            // none still yields a calculator object rather than null, so create always returns a
            // non-null AlcoholCalculator.
            FermentationEnum.none -> UnsupportedCalculator(wortInitial, wortFinal)
        }

    /**
     * Another name for create, with identical arguments and result.
     */
    fun calculate(wortInitial: Measurement2, wortFinal: Measurement2, method: FermentationEnum) =
        create(wortInitial, wortFinal, method)

    /**
     * Another name for create, with identical arguments and result.
     */
    fun createMethodForGravities(wortInitial: Measurement2, wortFinal: Measurement2, method: FermentationEnum) =
        create(wortInitial, wortFinal, method)

    /** A calculator for one reading, used for its formula and its texts. */
    fun createMethod(fermentationEnum: FermentationEnum, measureUnit: Measurement2) =
        create(measureUnit, measureUnit, fermentationEnum)

    /**
     * With only the original reading known, it also serves as the final reading.
     */
    fun createCalculator(fermentationMethod: FermentationEnum, og: Measurement2) = create(og, og, fermentationMethod)

    /**
     * First builds a reading for the chosen measure type through the unit factory, then continues
     * exactly as createMethod does.
     */
    fun createCalculator(fermentationEnum: FermentationEnum, densityUnitEnum: MeasureType) =
        createMethod(fermentationEnum, measureUnitFactory.createForMeasureType(densityUnitEnum))
}
