/*
 * Each unit carries its measure type, the closed range a valid result must fall in, the number of
 * decimals shown and whether it is a pro unit. As a FormSelectionItem it also serves as a row of
 * the unit picker: the row shows its full name and pro badge, and offers more options for the
 * three units with a user-set factor. Which units are offered, and whether a coffee or urine unit
 * is sunsetted, depends on JalreZoApp.currentApp, which the companion's lists and
 * isSunsettedCoffeePetcareUnit read again on every call.
 */
package com.jalrezo.masterapp.enums

import android.app.Activity
import app.brewing.UnitUtils
import com.jalrezo.masterapp.MainActivity
import android.content.Context
import androidx.annotation.Keep
import app.brewing.ConfigurableParameter
import app.formselection.FormSelectionItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType.densitymeter
import com.jalrezo.masterapp.enums.MeasureType.refractometer

/**
 * The app's measuring units. Names are stored and synced (valueOf), so they stay as they are; the
 * order is the declaration order the switch maps were built from. The legacy app keeps its own
 * com.jalrezo.homebrew.utils.UnitEnum.
 *
 * [validRange] bounds a valid result, [resolution] is the number of decimals shown.
 */
@Keep
enum class UnitEnum(
    val measureType: MeasureType,
    min: Double,
    max: Double,
    val resolution: Int,
    private val pro: Boolean = true,
) : FormSelectionItem {
    /**
     * The first twelve entries, none through refractiveIndex, pass pro = false, and so does
     * sg2020BeerByND further down. Every other entry takes the default true, so its row shows the
     * pro badge.
     */
    none(MeasureType.none, -1000.0, 1000.0, 2, false),
    brix(densitymeter, -10.0, 80.0, 2, false),
    brixByND(refractometer, -0.5, 85.5, 1, false),
    alcoholVolume(densitymeter, 0.0, 100.0, 2, false),
    alcoholWeight(densitymeter, 0.0, 100.0, 2, false),
    plato(densitymeter, -10.0, 40.0, 2, false),
    platoByND(refractometer, -0.5, 85.5, 1, false),
    specificGravityBeerCoefficient(densitymeter, 0.7, 1.2, 4, false),
    specificGravityCurrentTemperature(densitymeter, 0.7, 1.2, 4, false),
    density(densitymeter, 0.0, 3.0, 4, false),
    alcoholVolumeDma(densitymeter, 0.0, 100.0, 2, false),
    refractiveIndex(refractometer, 1.3, 1.55, 4, false),
    /**
     * From here on, every entry leaves pro at its default of true, except sg2020BeerByND.
     */
    baume(densitymeter, -10.0, 75.0, 2),
    oechsle(densitymeter, -50.0, 250.0, 1),
    kmw(densitymeter, -10.0, 60.0, 1),
    salinityPsu(refractometer, 0.0, 100.0, 1),
    salinityPpt(refractometer, 0.0, 100.0, 1),
    salinitySg2020(refractometer, 0.99, 1.1, 4),
    dissolvedSugar(densitymeter, 0.0, 1500.0, 1),
    alcoholVolumeAt15(densitymeter, 0.0, 100.0, 2),
    proofUS(densitymeter, 0.0, 200.0, 1),
    proofUK(densitymeter, 0.0, 175.0, 1),
    babo(densitymeter, -10.0, 60.0, 1),
    nihonshuDoSMV(densitymeter, -100.0, 100.0, 1),
    specificGravity2020Wine(densitymeter, 0.7, 1.2, 4),
    /**
     * tdsCustom, cuttingOil and potentialAlcoholBrix are the three units with a user-set factor.
     * Both showMoreOption and configurableParameter list exactly these three, so a new factor unit
     * has to be added in both places.
     */
    tdsCustom(refractometer, 0.0, 100.0, 2),
    cuttingOil(refractometer, 0.0, 100.0, 1),
    potentialAlcoholBrix(refractometer, 0.0, 60.0, 1),
    specificGravity204Beer(densitymeter, 0.7, 1.2, 4),
    specificGravity1515Beer(densitymeter, 0.7, 1.2, 4),
    /**
     * Each Fahrenheit entry's bounds are its Celsius twin's converted: -60 °C is -76 °F and 0 °C
     * is 32 °F.
     */
    freezingPointEthyleneGlycol(refractometer, -60.0, 0.0, 1),
    freezingPointEthyleneGlycolFahrenheit(refractometer, -76.0, 32.0, 1),
    freezingPointPropyleneGlycol(refractometer, -60.0, 0.0, 1),
    freezingPointPropyleneGlycolFahrenheit(refractometer, -76.0, 32.0, 1),
    concentrationEthyleneGlycol(refractometer, 0.0, 100.0, 1),
    concentrationPropyleneGlycol(refractometer, 0.0, 100.0, 1),
    weightEthyleneGlycol(refractometer, 0.0, 100.0, 1),
    weightPropyleneGlycol(refractometer, 0.0, 100.0, 1),
    sucroseBaume(refractometer, 0.0, 50.0, 1),
    sucroseKMW(refractometer, 0.0, 70.0, 1),
    /**
     * A resolution of 0 shows whole numbers only, as for oechsleGER and
     * sodiumChlorideGramsPerLiter.
     */
    sucroseOechsle(refractometer, 0.0, 500.0, 0),
    honeyMoisture(refractometer, 0.0, 40.0, 1),
    /**
     * This entry is free, unlike the units around it. It shows 3 decimals where most gravities
     * show 4, and it is one of the gravities canConvertToPlato accepts.
     */
    sg2020BeerByND(refractometer, 0.99, 1.5, 3, false),
    baboByND(refractometer, 0.0, 70.0, 1),
    tds(refractometer, 0.0, 100.0, 2),
    glucoseConcentration(refractometer, 0.0, 100.0, 1),
    fructoseConcentration(refractometer, 0.0, 100.0, 1),
    invertSugarConcentration(refractometer, 0.0, 100.0, 1),
    oechsleGER(refractometer, 0.0, 500.0, 0),
    refractiveIndexATC(refractometer, 1.3, 1.55, 4),
    salinitySG2020ByDensity(densitymeter, 0.99, 1.1, 4),
    highFructoseCornSyrup42(refractometer, 0.0, 100.0, 1),
    highFructoseCornSyrup55(refractometer, 0.0, 100.0, 1),
    highFructoseCornSyrup90(refractometer, 0.0, 100.0, 1),
    highMaltoseCornSyrup42(refractometer, 0.0, 100.0, 1),
    highMaltoseCornSyrup50(refractometer, 0.0, 100.0, 1),
    cornSyrupAC28(refractometer, 0.0, 100.0, 1),
    cornSyrupAC42(refractometer, 0.0, 100.0, 1),
    cornSyrupAC55(refractometer, 0.0, 100.0, 1),
    cornSyrupDC32(refractometer, 0.0, 100.0, 1),
    cornSyrupDC63(refractometer, 0.0, 100.0, 1),
    cornSyrupDC70(refractometer, 0.0, 100.0, 1),
    cornSyrupDC95(refractometer, 0.0, 100.0, 1),
    potentialAlcoholOechsle(refractometer, 0.0, 40.0, 1),
    /**
     * The four urine units count as sunsetted in every app except petcareMeister.
     */
    humanUrineSG2020(refractometer, 1.0, 1.1, 3),
    catUrineSG2020(refractometer, 1.0, 1.1, 3),
    dogUrineSG2020(refractometer, 1.0, 1.1, 3),
    largeMammalUrineSG2020(refractometer, 1.0, 1.1, 3),
    sodiumChloridePercentageWw(refractometer, 0.0, 30.0, 1),
    sodiumChlorideGramsPerLiter(refractometer, 0.0, 400.0, 0),
    calciumChloridePercentageWw(refractometer, 0.0, 50.0, 1);

    /**
     * The range is built once per entry from the constructor's min and max, which are not kept as
     * properties. Both ends are included: brix accepts -10.0 and 80.0 but not 80.01.
     */
    val validRange: ClosedFloatingPointRange<Double> = min..max

    /**
     * This returns the same flag as showProBadge.
     */
    fun isPro(): Boolean = pro

    /** A unit is a row of the unit picker, titled by its full name. */
    override val layoutFormTitleResId: Int
        get() = when (this) {
            // The when has no else branch, so it must cover every entry; a new unit will not
            // compile until it gets a title here. none shares the ABV title with alcoholVolume and
            // alcoholVolumeDma.
            none, alcoholVolume, alcoholVolumeDma -> AppResources.string.measurement_units_abv_full_name
            brix, brixByND -> AppResources.string.measurement_units_brix_full_name
            alcoholWeight -> AppResources.string.measurement_units_abw_full_name
            plato, platoByND -> AppResources.string.measurement_units_plato_full_name
            specificGravityBeerCoefficient, specificGravityCurrentTemperature -> AppResources.string.measurement_units_sg_full_name
            density -> AppResources.string.measurement_units_density_full_name
            refractiveIndex -> AppResources.string.measurement_units_refractive_index_full_name
            baume -> AppResources.string.measurement_units_baume_full_name
            oechsle -> AppResources.string.measurement_units_oechsle_full_name
            kmw -> AppResources.string.measurement_units_kmw_full_name
            salinityPsu -> AppResources.string.measurement_units_psu_full_name
            salinityPpt -> AppResources.string.measurement_units_ppt_full_name
            salinitySg2020, salinitySG2020ByDensity -> AppResources.string.measurement_units_sg_salinity_2020_full_name
            dissolvedSugar -> AppResources.string.measurement_units_residual_sugar_full_name
            alcoholVolumeAt15 -> AppResources.string.measurement_units_abv_at_15_full_name
            proofUS -> AppResources.string.measurement_units_proof_us_full_name
            proofUK -> AppResources.string.measurement_units_proof_uk_full_name
            babo, baboByND -> AppResources.string.measurement_units_babo_full_name
            nihonshuDoSMV -> AppResources.string.measurement_units_nihonshu_do_smv_full_name
            specificGravity2020Wine, sg2020BeerByND -> AppResources.string.measurement_units_sg_2020_full_name
            tdsCustom -> AppResources.string.measurement_units_tds_custom_full_name
            cuttingOil -> AppResources.string.measurement_units_cutting_oil_full_name
            potentialAlcoholBrix -> AppResources.string.measurement_units_potential_alcohol_brix_full_name
            specificGravity204Beer -> AppResources.string.measurement_units_sg_204_full_name
            specificGravity1515Beer -> AppResources.string.measurement_units_sg_1515_full_name
            freezingPointEthyleneGlycol -> AppResources.string.measurement_units_freezing_point_ethylene_glycol_full_name
            freezingPointEthyleneGlycolFahrenheit -> AppResources.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_full_name
            freezingPointPropyleneGlycol -> AppResources.string.measurement_units_freezing_point_propylene_glycol_full_name
            freezingPointPropyleneGlycolFahrenheit -> AppResources.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_full_name
            concentrationEthyleneGlycol -> AppResources.string.measurement_units_concentration_ethylene_glycol_full_name
            concentrationPropyleneGlycol -> AppResources.string.measurement_units_concentration_propylene_glycol_full_name
            weightEthyleneGlycol -> AppResources.string.measurement_units_weight_ethylene_glycol_full_name
            weightPropyleneGlycol -> AppResources.string.measurement_units_weight_propylene_glycol_full_name
            sucroseBaume -> AppResources.string.measurement_units_sucrose_baume_full_name
            sucroseKMW -> AppResources.string.measurement_units_sucrose_kmw_full_name
            sucroseOechsle -> AppResources.string.measurement_units_sucrose_oechsle_full_name
            honeyMoisture -> AppResources.string.measurement_units_honey_moisture_full_name
            tds -> AppResources.string.measurement_units_tds_full_name
            glucoseConcentration -> AppResources.string.measurement_units_glucose_concentration_full_name
            fructoseConcentration -> AppResources.string.measurement_units_fructose_concentration_full_name
            invertSugarConcentration -> AppResources.string.measurement_units_invert_sugar_concentration_full_name
            oechsleGER -> AppResources.string.measurement_units_oechsle_ger_full_name
            refractiveIndexATC -> AppResources.string.measurement_units_refractive_index_atc_full_name
            highFructoseCornSyrup42 -> AppResources.string.measurement_units_hfcs_42_full_name
            highFructoseCornSyrup55 -> AppResources.string.measurement_units_hfcs_55_full_name
            highFructoseCornSyrup90 -> AppResources.string.measurement_units_hfcs_90_full_name
            highMaltoseCornSyrup42 -> AppResources.string.measurement_units_hmcs_42_full_name
            highMaltoseCornSyrup50 -> AppResources.string.measurement_units_hmcs_50_full_name
            cornSyrupAC28 -> AppResources.string.measurement_units_csac_28_full_name
            cornSyrupAC42 -> AppResources.string.measurement_units_csac_42_full_name
            cornSyrupAC55 -> AppResources.string.measurement_units_csac_55_full_name
            cornSyrupDC32 -> AppResources.string.measurement_units_csdc_32_full_name
            cornSyrupDC63 -> AppResources.string.measurement_units_csdc_63_full_name
            cornSyrupDC70 -> AppResources.string.measurement_units_csdc_70_full_name
            cornSyrupDC95 -> AppResources.string.measurement_units_csdc_95_full_name
            potentialAlcoholOechsle -> AppResources.string.measurement_units_potential_alcohol_oechsle_full_name
            calciumChloridePercentageWw -> AppResources.string.measurement_units_calcium_chloride_full_name
            humanUrineSG2020 -> AppResources.string.human_urine_sg2020_full_name
            catUrineSG2020 -> AppResources.string.cat_urine_sg2020_full_name
            dogUrineSG2020 -> AppResources.string.dog_urine_sg2020_full_name
            largeMammalUrineSG2020 -> AppResources.string.large_mammal_urine_sg2020_full_name
            sodiumChloridePercentageWw -> AppResources.string.sodium_chloride_ww_full_name
            sodiumChlorideGramsPerLiter -> AppResources.string.sodium_chloride_concentration_full_name
        }
    /**
     * The id is the enum name, so findUnitEnum and getUnitById turn an id back into the same unit.
     */
    override val id: String get() = name
    override val description: String get() = ""
    /**
     * An enum constant is a single instance, so this flag is shared by every list that holds the
     * same unit.
     */
    override var selected: Boolean = false

    override fun asNavigation(): Boolean = false

    /** Units with a user-set factor open their configuration from the row. */
    override fun showMoreOption(): Boolean = this == tdsCustom || this == cuttingOil || this == potentialAlcoholBrix

    /**
     * This is the same pro flag that isPro returns.
     */
    override fun showProBadge(): Boolean = pro

    /**
     * The picker row asks isSunsettedCoffeePetcareUnit below, so both give the same answer.
     */
    override fun sunsetPetCoffee(): Boolean = isSunsettedCoffeePetcareUnit()

    /** Gravities that are converted to Plato before fermentation maths. */
    val canConvertToPlato: Boolean
        get() = this in listOf(
            specificGravityBeerCoefficient, specificGravityCurrentTemperature, specificGravity204Beer,
            specificGravity1515Beer, specificGravity2020Wine, sg2020BeerByND,
        )

    /** Coffee and urine units moved to CoffeeMeister and PetcareMeister; elsewhere they are sunsetted. */
    fun isSunsettedCoffeePetcareUnit(): Boolean = when (this) {
        // tds and tdsCustom are sunsetted in every app except coffeeMeister.
        tds, tdsCustom -> JalreZoApp.currentApp != JalreZoApp.coffeeMeister
        // The check is against the app running now, so the same unit can be sunsetted in one app
        // and active in another.
        humanUrineSG2020, catUrineSG2020, dogUrineSG2020, largeMammalUrineSG2020 ->
            JalreZoApp.currentApp != JalreZoApp.petcareMeister
        else -> false
    }

    /** The user-set factor of the units that take one. */
    fun configurableParameter(context: Context): ConfigurableParameter? {
        // Only tdsCustom, cuttingOil and potentialAlcoholBrix build a parameter; every other unit
        // gets null. The strings are resolved through the given context on each call. cuttingOil
        // and potentialAlcoholBrix take their titles from their own more-options strings rather
        // than from the unit's full name.
        return when (this) {
            tdsCustom -> ConfigurableParameter(
                "tdsCustomFactor", context.getString(AppResources.string.measurement_units_tds_custom_full_name),
                context.getString(AppResources.string.measurement_units_tds_custom_parameter_name),
                context.getString(AppResources.string.measurement_units_tds_custom_parameter_desc), 0.5f, 1.5f, 0.85f, learnMoreUrlString = null,
            )
            cuttingOil -> ConfigurableParameter(
                "cuttingOilFactor", context.getString(AppResources.string.measurement_units_cutting_oil_custom_parameter_title),
                context.getString(AppResources.string.measurement_units_cutting_oil_custom_parameter_name),
                context.getString(AppResources.string.measurement_units_cutting_oil_custom_parameter_desc), 0.1f, 10f, 1f, learnMoreUrlString = null,
            )
            potentialAlcoholBrix -> ConfigurableParameter(
                "potentialAlcoholBrixFactor", context.getString(AppResources.string.measurement_units_potential_alcohol_brix_more_options_title),
                context.getString(AppResources.string.factor),
                context.getString(AppResources.string.measurement_units_potential_alcohol_brix_custom_parameter_desc), 0.4f, 0.7f, 0.59f, learnMoreUrlString = null,
            )
            else -> null
        }
    }

    /**
     * config is a getter, so each list below reads JalreZoApp.currentApp.appConfig again when it
     * is accessed and is not cached.
     */
    companion object {
        const val NO_VALID_VALUE_PLACEHOLDER = "--"
        const val ENERGY_FALLBACK = "--"

        private val config get() = JalreZoApp.currentApp.appConfig

        /**
         * Without the rename, the JVM getter of densityUnits would be named getDensityUnits and
         * clash with the function of that name below.
         */
        @get:JvmName("densityUnitList")
        val densityUnits: List<UnitEnum> get() = config.densityUnits

        /**
         * This renames the getter for the same reason, a clash with getRefractiveIndexUnits().
         */
        @get:JvmName("refractiveIndexUnitList")
        val refractiveIndexUnits: List<UnitEnum> get() = config.refractometerUnits

        /**
         * These four functions return the same two config lists under other names.
         */
        fun getDensityUnits(): List<UnitEnum> = densityUnits
        fun getRefractiveIndexUnits(): List<UnitEnum> = refractiveIndexUnits
        fun supportedDensityUnits(): List<UnitEnum> = densityUnits
        fun supportedRefractometerUnits(): List<UnitEnum> = refractiveIndexUnits
        /**
         * Density units come first, then refractometer units. The plain list sum keeps a unit
         * twice if both config lists contain it.
         */
        fun availableUnits(): List<UnitEnum> = densityUnits + refractiveIndexUnits

        /** The units a user can pick besides each device's default. */
        fun alternativeUnits(): List<UnitEnum> =
            availableUnits() - setOf(config.precisionCorrectionUnit, config.conversionBaseDensityUnit)

        /**
         * The when has no else branch, so a new MeasureType entry needs a branch here. none gets
         * an empty list.
         */
        fun getUnitsFor(measureType: MeasureType): List<UnitEnum> = when (measureType) {
            densitymeter -> densityUnits
            refractometer -> refractiveIndexUnits
            MeasureType.none -> emptyList()
        }

        fun getAvailableUnits(measureType: MeasureType, context: Context): List<UnitEnum> = getUnitsFor(measureType)

        /**
         * This is a case-sensitive linear scan over entries. Unlike valueOf it returns null
         * instead of throwing for an unknown name.
         */
        fun findUnitEnum(name: String): UnitEnum? = entries.find { it.name == name }

        /**
         * An unknown or wrongly cased id such as "BRIX" falls back to none.
         */
        fun getUnitById(id: String): UnitEnum = findUnitEnum(id) ?: none

        /** Tells that a sunsetted unit now lives in its own app. */
        fun showUnitAlert(activity: Activity?, unit: UnitEnum) = UnitUtils.showUnitAlert(activity as? MainActivity, unit)

        /**
         * This is the same call as showUnitAlert, so an activity that is not a MainActivity also
         * reaches UnitUtils as null.
         */
        fun launchMeasurementUnitPostcard(activity: Activity?, unit: UnitEnum) = showUnitAlert(activity, unit)
    }
}
