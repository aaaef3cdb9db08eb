/*
 * Lists the ABV calculation methods offered in selection forms and routes refractometer and
 * density-meter readings to the matching Abv formula in the methods library. Every calculation
 * takes the same four readings and returns a Double. NaN means the method has no such result, the
 * running app lacks the formula, or wine readings failed the range check. The String variants turn
 * NaN into UnitEnum.ENERGY_FALLBACK. The enum also supplies tracking keys, API names, ids, titles
 * and subtitles for the form-selection and API-name interfaces. Its companion reads the default
 * and the offered methods from the current app.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import app.brewing.CalculationMode
import app.data.repository.ApiNameProvider
import app.formselection.FormSelectionItem
import com.jalrezo.library.methods.MethodsWrapper.Abv
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import formatting.formatted

@Keep
enum class ABVCalculationMethod : FormSelectionItem, ApiNameProvider {
    beer,
    strongBeer,
    wineMustWeight,
    kombuchaMebak,
    liqueurDefault,
    lightBeer,
    hardSeltzer,
    cider;

    /**
     * Both lookups go through JalreZoApp.currentApp, so the default and the offered list depend on
     * which app is running. The default may be null.
     */
    companion object {
        @JvmStatic
        fun default(): ABVCalculationMethod? = JalreZoApp.currentApp.defaultABVCalculationMethod

        @JvmStatic
        fun availableValues(): List<ABVCalculationMethod> = JalreZoApp.currentApp.availableABVCalculationMethods
    }

    /**
     * selected is a var on an enum constant, so every user of that constant shares the same value.
     */
    override var selected: Boolean = false
    override fun asNavigation(): Boolean = false
    override fun showProBadge(): Boolean = false
    override fun showMoreOption(): Boolean = false
    override fun sunsetPetCoffee(): Boolean = false

    /**
     * The tracking key is separate from id and getApiName. For example, strongBeer tracks as
     * strong_beer, sends strong to the API and has the id strongBeer.
     */
    val trackingKey: String
        get() = when (this) {
            beer -> "beer"
            strongBeer -> "strong_beer"
            wineMustWeight -> "wine"
            kombuchaMebak -> "kombucha"
            liqueurDefault -> "liqueur"
            lightBeer -> "light_beer"
            hardSeltzer -> "hard_seltzer"
            cider -> "cider"
        }

    val localizedTitleResId: Int
        get() = when (this) {
            beer -> R.string.abv_beerstyle_beer_title
            strongBeer -> R.string.abv_beerstyle_strong_title
            wineMustWeight -> R.string.abv_beerstyle_winemustweight_title
            kombuchaMebak -> R.string.abv_calculation_method_kombucha_title
            liqueurDefault -> R.string.abv_calculation_method_liqueur_title
            lightBeer -> R.string.light_beer
            hardSeltzer -> R.string.hard_seltzer
            cider -> R.string.cider
        }

    fun localizedTitle(context: Context): String = context.getString(localizedTitleResId)

    fun localizedSubtitle(
        context: Context,
        currentDensityUnit: UnitEnum,
    ): String {
        // Only the three beer-style methods have subtitles, and each picks its Plato or general
        // text from the density unit. Every other method gets 0 as a no-resource marker.
        val subtitleResId = when (this) {
            beer -> {
                if (currentDensityUnit == UnitEnum.plato) {
                    R.string.abv_beerstyle_beer_subtitle_plato
                } else {
                    R.string.abv_beerstyle_beer_subtitle
                }
            }

            strongBeer -> {
                if (currentDensityUnit == UnitEnum.plato) {
                    R.string.abv_beerstyle_strong_subtitle_plato
                } else {
                    R.string.abv_beerstyle_strong_subtitle
                }
            }

            lightBeer -> {
                if (currentDensityUnit == UnitEnum.plato) {
                    R.string.abv_beerstyle_light_beer_subtitle_plato
                } else {
                    R.string.abv_beerstyle_light_beer_subtitle
                }
            }

            else -> {
                0
            }
        }
        // With a 0 id, takeIf yields null, so getString is never called and an empty string is
        // returned. For example, cider gives an empty subtitle for any unit.
        return subtitleResId.takeIf { it != 0 }?.let(context::getString).orEmpty()
    }

    /**
     * Each method maps to its own percentageVv formula. Only wineMustWeight validates the readings
     * first; the others pass them straight through.
     */
    fun abv(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
    ): Double {
        return when (this) {
            beer -> Abv.Beer.Full.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
            strongBeer -> Abv.Beer.Strong.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
            wineMustWeight -> {
                // Wine readings are accepted only with a refractometer temperature of 10 to 100, a
                // refractive index of 1.3157 to 1.5073, and a computed Brix that is a number from
                // -0.5 to 85.5. For example, a refractometer temperature of 8 returns NaN without
                // calling the wine formula. The same check is repeated in
                // wineTotalExtractGramsPerLiter, energyKcal and energyKj, so a changed range has
                // to be changed in all four places.
                if (refractometerTemperature < 10 || refractometerTemperature > 100 ||
                    refractiveIndex < 1.3157 || refractiveIndex > 1.5073 ||
                    RefractiveIndex.Brix.degreesBrix(refractiveIndex, refractometerTemperature)
                        .let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    Double.NaN
                } else {
                    Abv.Wine.MustWeight.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
                }
            }

            kombuchaMebak -> Abv.Kombucha.Mebak.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
            liqueurDefault -> Abv.Liqueur.Default.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
            lightBeer -> Abv.Beer.Light.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
            hardSeltzer -> Abv.HardSeltzer.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
            cider -> Abv.Cider.percentageVv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        }
    }

    /**
     * Only beer, strongBeer and wineMustWeight have a value; every other method gives NaN.
     */
    val alpha: Double
        get() = when (this) {
            beer -> 0.00028
            strongBeer -> 0.00033
            wineMustWeight -> 0.000275
            else -> Double.NaN
        }

    /**
     * Original gravity exists only for beer and strongBeer, so lightBeer and all other methods
     * return NaN.
     */
    fun og(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
    ): Double = when (this) {
        beer -> Abv.Beer.Full.originalGravity(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        strongBeer -> Abv.Beer.Strong.originalGravity(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        else -> Double.NaN
    }

    /**
     * Like og, the real extract is limited to the two beer formulas, Full and Strong.
     */
    fun realExtract(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
    ): Double = when (this) {
        beer -> Abv.Beer.Full.realExtract(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        strongBeer -> Abv.Beer.Strong.realExtract(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        else -> Double.NaN
    }

    fun wineTotalExtractGramsPerLiter(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
    ): Double {
        // The range check runs before the method is examined, so Brix is computed for every
        // method. Even so, only wineMustWeight can get a result other than NaN.
        if (
            refractometerTemperature < 10 ||
            refractometerTemperature > 100 ||
            refractiveIndex < 1.3157 ||
            refractiveIndex > 1.5073 ||
            RefractiveIndex.Brix.degreesBrix(refractiveIndex, refractometerTemperature)
                .let { it.isNaN() || it < -0.5 || it > 85.5 }
        ) {
            return Double.NaN
        }
        return when (this) {
            wineMustWeight -> Abv.Wine.MustWeight.totalExtractGramsPerLiter(
                refractiveIndex,
                refractometerTemperature,
                density,
                densitymeterTemperature,
            )

            else -> Double.NaN
        }
    }

    /**
     * Uses the percentageWw formulas, which exist only for beer and strongBeer; every other method
     * returns NaN.
     */
    fun abw(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
    ): Double = when (this) {
        beer -> Abv.Beer.Full.percentageWw(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        strongBeer -> Abv.Beer.Strong.percentageWw(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
        else -> Double.NaN
    }

    fun energyKcal(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
        currentEnergyUnit: CalculationMode,
    ): Double {
        // Energy functions exist only for beer and strongBeer, and only in the masterApp and brewMeister
        // apps. In any other case this returns null, which the caller turns into NaN.
        fun energyKcalFunctionForEnergyAppCase(): ((Double, Double, Double, Double) -> Double)? =
            when (JalreZoApp.currentApp) {
                // The formula is chosen by app first, then by energy mode, then by method. For
                // example, beer in brewMeister with MEBAK resolves to
                // Abv.Beer.Full.Energy::kcalMebak.
                JalreZoApp.masterApp, JalreZoApp.brewMeister -> when (currentEnergyUnit) {
                    CalculationMode.OXFORD -> when (this) {
                        beer -> Abv.Beer.Full.Energy::kcalOxford
                        strongBeer -> Abv.Beer.Strong.Energy::kcalOxford
                        else -> null
                    }

                    CalculationMode.MEBAK -> when (this) {
                        beer -> Abv.Beer.Full.Energy::kcalMebak
                        strongBeer -> Abv.Beer.Strong.Energy::kcalMebak
                        else -> null
                    }
                }

                else -> null
            }

        // Beer readings get no range check. Wine energy depends on neither the app nor
        // currentEnergyUnit, only on passing the range check.
        return when (this) {
            beer, strongBeer -> energyKcalFunctionForEnergyAppCase()?.invoke(
                refractiveIndex,
                refractometerTemperature,
                density,
                densitymeterTemperature,
            ) ?: Double.NaN

            wineMustWeight -> {
                if (
                    refractometerTemperature < 10 ||
                    refractometerTemperature > 100 ||
                    refractiveIndex < 1.3157 ||
                    refractiveIndex > 1.5073 ||
                    RefractiveIndex.Brix.degreesBrix(refractiveIndex, refractometerTemperature).let {
                        it.isNaN() || it < -0.5 || it > 85.5
                    }
                ) {
                    // This returns from energyKcal itself, not just from the when branch, so the
                    // wine formula is skipped.
                    return Double.NaN
                }
                Abv.Wine.MustWeight.energyKcal(
                    refractiveIndex,
                    refractometerTemperature,
                    density,
                    densitymeterTemperature,
                )
            }

            else -> Double.NaN
        }
    }

    /**
     * Only NaN is replaced by the fallback text; any other value, including an infinity, is passed
     * to formatted.
     */
    fun energyKcalString(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
        currentEnergyUnit: CalculationMode,
    ): String {
        val kcal = energyKcal(
            refractiveIndex,
            refractometerTemperature,
            density,
            densitymeterTemperature,
            currentEnergyUnit,
        )
        return kcal.takeUnless(Double::isNaN)?.formatted() ?: UnitEnum.ENERGY_FALLBACK
    }

    /**
     * Uses the same selection as energyKcal but with the kJ formulas. The app and mode
     * restrictions and the wine range check are identical, so the two methods have to change
     * together.
     */
    fun energyKj(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
        currentEnergyUnit: CalculationMode,
    ): Double {
        fun energyKjFunctionForAppAndEnergyCase(): ((Double, Double, Double, Double) -> Double)? =
            when (JalreZoApp.currentApp) {
                JalreZoApp.masterApp, JalreZoApp.brewMeister -> when (currentEnergyUnit) {
                    CalculationMode.OXFORD -> when (this) {
                        beer -> Abv.Beer.Full.Energy::kjOxford
                        strongBeer -> Abv.Beer.Strong.Energy::kjOxford
                        else -> null
                    }

                    CalculationMode.MEBAK -> when (this) {
                        beer -> Abv.Beer.Full.Energy::kjMebak
                        strongBeer -> Abv.Beer.Strong.Energy::kjMebak
                        else -> null
                    }
                }

                else -> null
            }

        return when (this) {
            beer, strongBeer -> energyKjFunctionForAppAndEnergyCase()?.invoke(
                refractiveIndex,
                refractometerTemperature,
                density,
                densitymeterTemperature,
            ) ?: Double.NaN

            wineMustWeight -> {
                if (
                    refractometerTemperature < 10 ||
                    refractometerTemperature > 100 ||
                    refractiveIndex < 1.3157 ||
                    refractiveIndex > 1.5073 ||
                    RefractiveIndex.Brix.degreesBrix(refractiveIndex, refractometerTemperature).let {
                        it.isNaN() || it < -0.5 || it > 85.5
                    }
                ) {
                    return Double.NaN
                }
                Abv.Wine.MustWeight.energyKj(
                    refractiveIndex,
                    refractometerTemperature,
                    density,
                    densitymeterTemperature,
                )
            }

            else -> Double.NaN
        }
    }

    /**
     * This is the kJ counterpart of energyKcalString and uses the same NaN fallback.
     */
    fun energyKjString(
        refractiveIndex: Double,
        refractometerTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
        currentEnergyUnit: CalculationMode,
    ): String {
        val kcal = energyKj(
            refractiveIndex,
            refractometerTemperature,
            density,
            densitymeterTemperature,
            currentEnergyUnit,
        )
        return kcal.takeUnless(Double::isNaN)?.formatted() ?: UnitEnum.ENERGY_FALLBACK
    }

    /**
     * The description is always built with Plato as the unit and the application context.
     * Beer-style methods therefore show their Plato subtitle here, and all other methods show an
     * empty description.
     */
    override val description: String
        get() = localizedSubtitle(MasterApp.appContext, UnitEnum.plato)

    /**
     * Only beer and strongBeer get API names of their own, fullbodied and strong. The rest send
     * the constant name; for example, hardSeltzer sends hardSeltzer.
     */
    override fun getApiName(): String {
        return when (this) {
            beer -> "fullbodied"
            strongBeer -> "strong"
            else -> this.name
        }
    }

    /**
     * id and layoutFormTitleResId reuse name and localizedTitleResId, so they stay in step with
     * getApiName's fallback and with localizedTitle.
     */
    override val id: String
        get() = this.name

    override val layoutFormTitleResId: Int
        get() = this.localizedTitleResId
}
