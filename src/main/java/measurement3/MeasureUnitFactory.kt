/*
 * Builds Measurement2 objects for a UnitEnum from three kinds of input: a raw device reading, a
 * value typed in some unit, or a saved ProjectData. createForDevice picks a class from a density
 * table for ED1 and ED2 and from a refractive table for SMARTREF1. createForSelectedUnit covers
 * both tables but takes no device. createFromProject and convertToUnit choose between these two
 * builders, and createForUnit and createForMeasureType make zero-valued measurements. The beer
 * coefficient, per-unit factors and the fermentation method are read from SettingsRepository
 * whenever a unit needs them, so the factory keeps no state beyond its two constructor arguments.
 */
package measurement3

import dagger.internal.DoubleCheck
import analytics.SettingsRepository
import app.brewing3.Sg2020Calculator
import app.data.model.ProjectData
import fermentation.FermentationMethodsFactory
import app.measure2.AlcoholVolume
import app.measure2.AlcoholVolumeAt15
import app.measure2.AlcoholVolumeAt20
import app.measure2.AlcoholWeight
import app.measure2.Babo
import app.measure2.Baume
import app.measure2.Brix
import app.measure2.Density
import app.measure2.DissolvedSugarUnit
import app.measure2.KmwUnit
import app.measure2.NihonshuDoUnit
import app.measure2.OechsleUnit
import app.measure2.PlatoUnit
import app.measure2.ProofUkUnit
import app.measure2.ProofUsUnit
import app.measure2.SalinitySg2020Unit
import app.measure2.SpecificGravity1515Unit
import app.measure2.SpecificGravity204Unit
import app.measure2.SpecificGravity2020WineUnit
import app.measure2.SpecificGravityAtTemp
import app.measure2.SpecificGravityBeer
import app.units2.BaboByNdUnit
import app.units2.BrixUnit
import app.units2.CalciumChlorideUnit
import app.units2.CatUrineSg2020Unit
import app.units2.CornSyrupAc28Unit
import app.units2.CornSyrupAc42Unit
import app.units2.CornSyrupAC55Unit
import app.units2.CornSyrupDC32Unit
import app.units2.CornSyrupDC63Unit
import app.units2.CornSyrupDC70Unit
import app.units2.CornSyrupDC95Unit
import app.units2.CustomTdsUnit
import app.units2.CuttingOilUnit
import app.units2.DogUrineSg2020Unit
import app.units2.EthyleneGlycolConcentrationUnit
import app.units2.EthyleneGlycolFahrenheitUnit
import app.units2.EthyleneGlycolFreezingPointUnit
import app.units2.EthyleneGlycolWeightUnit
import app.units2.FreezingPointFahrenheitUnit
import app.units2.FructoseConcentrationUnit
import app.units2.GlucoseConcentrationUnit
import app.units2.HighFructoseCornSyrup42Unit
import app.units2.HighFructoseCornSyrup55Unit
import app.units2.HighFructoseCornSyrup90Measurement
import app.units2.HighMaltoseCornSyrup42Measurement
import app.units2.HighMaltoseCornSyrup50Measurement
import app.units2.HoneyMoistureMeasurement
import app.units2.HumanUrineMeasurement
import app.units2.InvertSugarMeasurement
import app.units2.LargeMammalUrineMeasurement
import app.units2.OechsleMeasurement
import app.units2.PlatoFermentation
import app.units2.PotentialAlcoholBrix
import app.units2.PotentialAlcoholOechsle
import app.units2.PropyleneGlycolConcentrationUnit
import app.units2.PropyleneGlycolFreezingPointUnit
import app.units2.PropyleneGlycolWeightUnit
import app.units2.RefractiveIndex
import app.units2.RefractiveIndexAtc
import app.units2.Salinity
import app.units2.SalinityPsu
import app.units2.SodiumChlorideGramsPerLiterUnit
import app.units2.SodiumChlorideWeightPercentUnit
import app.units2.SucroseBaumeUnit
import app.units2.SucroseKmwUnit
import app.units2.SucroseOechsleUnit
import app.units2.TdsUnit
import app.util.LiveDataUtils
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * The cache is typed Any? and is cast to FermentationMethodsFactory only inside fermentationUnit.
 * A cache holding any other object therefore fails with ClassCastException, and only when a
 * platoByND or sg2020BeerByND measurement is built. Dagger's DoubleCheck memoizes what its
 * provider returns, so every call reuses the same factory object.
 */
class MeasureUnitFactory(
    private val settings: SettingsRepository,
    private val cache: DoubleCheck<Any?>,
) {

    /**
     * A custom getter with no backing field, so every read asks the cached factory for a new
     * calculator, using the refractometer fermentation method currently held in settings. The og
     * passed is always a zero-valued UndefinedMeasurement with UnitEnum.none. The result is cast
     * to Sg2020Calculator, and the cast throws ClassCastException if createCalculator returns
     * another type for the chosen method.
     */
    val fermentationUnit: Sg2020Calculator
        get() = (cache.get() as FermentationMethodsFactory).createCalculator(
            fermentationMethod = LiveDataUtils.firstBlocking(settings.refractometerFermentationMethod),
            og = UndefinedMeasurement(0.0, UnitEnum.none, 0.0),
        ) as Sg2020Calculator

    val beerCoefficient: Double
        get() = LiveDataUtils.firstBlocking(settings.getBeerCoefficient()).toDouble()

    /**
     * Looks up the unit that settings hold for measureType and returns an empty measurement in
     * that unit. Through createForUnit, this throws NoWhenBranchMatchedException when that unit is
     * neither none nor listed in createForSelectedUnit.
     */
    fun createForMeasureType(measureType: MeasureType): Measurement2 {

        val measureUnitEnum = settings.getUnitFor(measureType)

        return createForUnit(measureUnitEnum)
    }

    /**
     * Alias of createForMeasureType with identical behaviour.
     */
    fun forMeasureType(measureType: MeasureType) = createForMeasureType(measureType)

    /**
     * Alias of createForUnit with identical behaviour.
     */
    fun forUnit(unit: UnitEnum) = createForUnit(unit)

    /**
     * Makes a measurement whose value and manual temperature are both 0.0 and whose source unit
     * equals its target unit. Example: createForUnit(UnitEnum.plato) builds PlatoUnit(manualValue
     * = 0.0, temperature = 0.0, manualUnit = plato). UnitEnum.none gives an UndefinedMeasurement,
     * and any unit not listed throws.
     */
    fun createForUnit(unit: UnitEnum): Measurement2 {
        // Named arguments matter here because createForSelectedUnit declares value and
        // manualTemperature before unit and selectedUnit.
        return createForSelectedUnit(
            unit = unit,
            value = 0.0,
            manualTemperature = 0.0,
            selectedUnit = unit,
        )
    }

    /**
     * Rebuilds a measurement from a saved project. A manually entered value wins over a measured
     * one whenever both its value and its unit are present; otherwise the measured value is routed
     * by device. A non-null unitEnum overrides the unit from settings in both paths. In the device
     * path that same unitEnum is passed for both the density and the refractive table, so only the
     * table of the project's device decides the class.
     */
    fun createFromProject(
        projectData: ProjectData,
        unitEnum: UnitEnum?,
    ): Measurement2 {
        var result: Measurement2

        // Both manual fields must be non-null to take the manual path. A manual value without a
        // unit, or a unit without a value, falls through to the measured reading.
        val tryByManualValue = projectData.manualValue
        val tryByManualEnum = projectData.getManualUnitEnum()
        if (tryByManualValue != null &&
            tryByManualEnum != null
        ) {

            val manualValue = tryByManualValue
            val temperature = projectData.temperature
            var deviceType = projectData.deviceTypeEnum
            val manualUnitEnum = tryByManualEnum
            // A project with DeviceType.NONE is treated as ED2 here, both for the settings lookup
            // of the target unit and for the deviceType stored on the result. The device path
            // below makes no such replacement, so a NONE project without manual data reaches the
            // final else of createForDevice and becomes an UndefinedMeasurement.
            if (deviceType == DeviceType.NONE) {
                deviceType = DeviceType.ED2
            }
            // deviceType.getMeasureType() decides which settings unit is the default target, so
            // the NONE replacement above has to run before this line.
            val unit = unitEnum ?: settings.getUnitFor(deviceType.getMeasureType())
            // manualUnitEnum is the unit the stored value is in, and unit picks the class to
            // build. Example: manualValue 12.0 in brix, device NONE and unitEnum plato give
            // createWithValue(12.0, temperature, brix, plato). That builds PlatoUnit(manualValue =
            // 12.0, temperature, manualUnit = brix), and the next line sets its deviceType to ED2.
            result = createWithValue(
                manualValue,
                temperature,
                manualUnitEnum,
                unit,
            )
            // createForSelectedUnit takes no device, so the device is attached afterwards. Without
            // this line the project's device would not reach the result.
            result.deviceType = deviceType
        } else {

            // The measured path uses measuredValue and measuredTemperature, while the manual path
            // uses temperature. A missing measuredValue becomes 0.0. When unitEnum is null, both
            // settings lookups run, even though the device uses only one of the two tables.
            result = createForDevice(
                value = projectData.measuredValue ?: 0.0,
                onTemperature = projectData.measuredTemperature,
                device = projectData.deviceTypeEnum,
                definedDensityUnit = unitEnum
                    ?: settings.getUnitFor(
                        MeasureType.densitymeter
                    ),
                definedRefractiveIndexUnit = unitEnum ?: settings.getUnitFor(
                    MeasureType.refractometer
                ),
            )
        }

        return result
            ?: throw java.lang.IllegalArgumentException(
                "getMeasurementUnit baseMeasurementUnit is null",
            )
    }

    /**
     * Forwards its arguments to createForSelectedUnit under other names: unit is the unit the
     * value is given in, and selectedUnitEnum picks the class. No device is set here either.
     */
    fun createWithValue(
        value: Double,
        onTemperature: Double,
        unit: UnitEnum,
        selectedUnitEnum: UnitEnum,
    ): Measurement2 {
        val result = createForSelectedUnit(
            unit = unit,
            value = value,
            manualTemperature = onTemperature,
            selectedUnit = selectedUnitEnum,
        )
        return result
    }

    /**
     * Builds a measurement from a raw device reading, and the device selects which unit argument
     * is consulted. ED1 and ED2 use definedDensityUnit, SMARTREF1 uses definedRefractiveIndexUnit,
     * and any other device yields an UndefinedMeasurement carrying the value, temperature and
     * device. A unit missing from the consulted table also yields an UndefinedMeasurement, not an
     * exception. Kotlin evaluates the default expressions per call, so settings are read only when
     * the caller omits those arguments.
     */
    fun createForDevice(
        value: Double,
        onTemperature: Double,
        device: DeviceType,
        definedDensityUnit: UnitEnum = settings.getUnitFor(MeasureType.densitymeter),
        definedRefractiveIndexUnit: UnitEnum = settings.getUnitFor(MeasureType.refractometer),
    ): Measurement2 =
        when (device) {
            // ED1 and ED2 share one table. The device itself is passed on to each constructor, so
            // the result keeps which of the two took the reading.
            DeviceType.ED1,
            DeviceType.ED2,
            -> {
                // Units from the refractive table are not listed here. Example: ED1 with brixByND
                // falls to the else branch and returns an UndefinedMeasurement, while brix builds
                // Brix. A new density unit needs a branch here and, for manual entry, a matching
                // branch in createForSelectedUnit.
                when (definedDensityUnit) {
                    // These three classes take value, temperature and device by position.
                    // createForSelectedUnit calls other constructors of the same classes with
                    // value, unit and temperature in that order, so keep each positional order
                    // when editing.
                    UnitEnum.brix -> Brix(value, onTemperature, device)
                    UnitEnum.alcoholVolume -> AlcoholVolume(value, onTemperature, device)
                    UnitEnum.alcoholWeight -> AlcoholWeight(value, onTemperature, device)
                    UnitEnum.plato -> PlatoUnit(value, onTemperature, device)
                    // beerCoefficient is read from settings at this point and passed as
                    // temperatureCorrection. The same setting feeds SpecificGravity1515Unit and
                    // SpecificGravity204Unit below by position, and Baume as referenceFactor.
                    UnitEnum.specificGravityBeerCoefficient -> SpecificGravityBeer(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                        temperatureCorrection = beerCoefficient,
                    )
                    // Unlike the beer-coefficient units around it, this class gets no coefficient
                    // from settings.
                    UnitEnum.specificGravityCurrentTemperature ->
                        SpecificGravityAtTemp(
                            raw = value,
                            temperature = onTemperature,
                            deviceType = device,
                        )
                    UnitEnum.specificGravity1515Beer -> SpecificGravity1515Unit(
                        value,
                        onTemperature,
                        device,
                        beerCoefficient,
                    )
                    UnitEnum.specificGravity204Beer -> SpecificGravity204Unit(
                        value,
                        onTemperature,
                        device,
                        beerCoefficient,
                    )
                    UnitEnum.density -> Density(
                        value,
                        onTemperature,
                        device,
                    )
                    // The enum value alcoholVolumeDma builds the class AlcoholVolumeAt20, so a
                    // search by one name will not find the other.
                    UnitEnum.alcoholVolumeDma -> AlcoholVolumeAt20(
                        value,
                        onTemperature,
                        device,
                    )
                    UnitEnum.baume -> Baume(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                        referenceFactor = beerCoefficient,
                    )
                    UnitEnum.oechsle -> OechsleUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.kmw -> KmwUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.dissolvedSugar -> DissolvedSugarUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.alcoholVolumeAt15 -> AlcoholVolumeAt15(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.proofUS -> ProofUsUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.proofUK -> ProofUkUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    // This Babo is the app.measure2 class; baboByND in the refractive table builds
                    // the separate BaboByNdUnit.
                    UnitEnum.babo -> Babo(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.nihonshuDoSMV -> NihonshuDoUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    // The wine unit also takes beerCoefficient, as expansionCoefficient. No
                    // separate wine setting is read.
                    UnitEnum.specificGravity2020Wine -> SpecificGravity2020WineUnit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                        expansionCoefficient = beerCoefficient,
                    )
                    // This SalinitySg2020Unit is the app.measure2 class from the imports, built
                    // from a density reading. The refractive branch builds
                    // app.units2.SalinitySg2020Unit by its full name, and the two are different
                    // classes.
                    UnitEnum.salinitySG2020ByDensity -> SalinitySg2020Unit(
                        rawDensity = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    else -> UndefinedMeasurement(
                        r = value,
                        t = onTemperature,
                        deviceType = device,
                    )
                }
            }

            // Every refractive unit is matched against definedRefractiveIndexUnit. Density-table
            // units such as plato or oechsle are not listed here and give an UndefinedMeasurement.
            DeviceType.SMARTREF1 -> {
                when (definedRefractiveIndexUnit) {
                    // fermentationUnit is evaluated only when this branch matches. The cache cast
                    // and the settings read therefore happen just for this unit and sg2020BeerByND.
                    UnitEnum.platoByND -> PlatoFermentation(
                        rawValue = value,
                        temperature = onTemperature,
                        deviceType = device,
                        attenuationCalculator = fermentationUnit,
                    )
                    // brixByND builds the app.units2 BrixUnit. Plain brix belongs to the density
                    // table above, so the two enum values never share a class.
                    UnitEnum.brixByND -> BrixUnit(value, onTemperature, device)
                    UnitEnum.refractiveIndex -> RefractiveIndex(
                        rawValue = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.salinityPsu -> SalinityPsu(value, onTemperature, device)
                    UnitEnum.salinityPpt -> Salinity(value, onTemperature, device)
                    // Written with its full name because the simple name SalinitySg2020Unit refers
                    // to the density-table class imported from app.measure2.
                    UnitEnum.salinitySg2020 -> app.units2.SalinitySg2020Unit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.freezingPointEthyleneGlycol -> EthyleneGlycolFreezingPointUnit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.freezingPointEthyleneGlycolFahrenheit -> EthyleneGlycolFahrenheitUnit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.freezingPointPropyleneGlycol -> PropyleneGlycolFreezingPointUnit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.freezingPointPropyleneGlycolFahrenheit -> FreezingPointFahrenheitUnit(
                        refractiveIndex = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.concentrationEthyleneGlycol -> EthyleneGlycolConcentrationUnit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.concentrationPropyleneGlycol -> PropyleneGlycolConcentrationUnit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.weightEthyleneGlycol -> EthyleneGlycolWeightUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.weightPropyleneGlycol -> PropyleneGlycolWeightUnit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.sucroseBaume -> SucroseBaumeUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.sucroseKMW -> SucroseKmwUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.sucroseOechsle -> SucroseOechsleUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.honeyMoisture -> HoneyMoistureMeasurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    // The full name is needed for the same reason: SpecificGravityBeer alone is
                    // the app.measure2 class used in the density table. The fourth argument is
                    // passed by position and receives a new calculator from fermentationUnit,
                    // which reads the fermentation method from settings at this point.
                    UnitEnum.sg2020BeerByND -> app.units2.SpecificGravityBeer(
                        rawValue = value,
                        temperature = onTemperature,
                        deviceType = device,
                        fermentationUnit,
                    )
                    UnitEnum.baboByND -> BaboByNdUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.tds -> TdsUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )
                    // The brix factor is the value stored for the tdsCustom unit, read with
                    // firstBlocking and converted to Double each time this measurement is built.
                    // cuttingOil and potentialAlcoholBrix read their own coefficients the same
                    // way, each keyed by its own UnitEnum.
                    UnitEnum.tdsCustom -> CustomTdsUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                        brixFactor = LiveDataUtils.firstBlocking(settings.getUnitFlow(UnitEnum.tdsCustom)).toDouble(),
                    )
                    UnitEnum.cuttingOil -> CuttingOilUnit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                        coefficient = LiveDataUtils.firstBlocking(settings.getUnitFlow(UnitEnum.cuttingOil)).toDouble(),
                    )
                    UnitEnum.glucoseConcentration -> GlucoseConcentrationUnit(
                        refractiveIndex = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.fructoseConcentration -> FructoseConcentrationUnit(
                        refractiveIndex = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.invertSugarConcentration -> InvertSugarMeasurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.oechsleGER -> OechsleMeasurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )
                    UnitEnum.refractiveIndexATC -> RefractiveIndexAtc(
                        rawValue = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    // The syrup units from here down take only value, temperature and device, and
                    // none of them reads settings.
                    UnitEnum.highFructoseCornSyrup42 -> HighFructoseCornSyrup42Unit(
                        refractiveIndex = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.highFructoseCornSyrup55 -> HighFructoseCornSyrup55Unit(
                        refractiveIndex = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.highFructoseCornSyrup90 -> HighFructoseCornSyrup90Measurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.highMaltoseCornSyrup42 -> HighMaltoseCornSyrup42Measurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.highMaltoseCornSyrup50 -> HighMaltoseCornSyrup50Measurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupAC28 -> CornSyrupAc28Unit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupAC42 -> CornSyrupAc42Unit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupAC55 -> CornSyrupAC55Unit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupDC32 -> CornSyrupDC32Unit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupDC63 -> CornSyrupDC63Unit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupDC70 -> CornSyrupDC70Unit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.cornSyrupDC95 -> CornSyrupDC95Unit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.potentialAlcoholBrix -> PotentialAlcoholBrix(
                        rawValue = value,
                        temperature = onTemperature,
                        deviceType = device,
                        factor = LiveDataUtils.firstBlocking(settings.getUnitFlow(UnitEnum.potentialAlcoholBrix))
                            .toDouble(),
                    )

                    // Unlike potentialAlcoholBrix above, this unit gets no settings factor.
                    UnitEnum.potentialAlcoholOechsle -> PotentialAlcoholOechsle(
                        rawValue = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    // The urine units likewise read nothing from settings.
                    UnitEnum.humanUrineSG2020 -> HumanUrineMeasurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.catUrineSG2020 -> CatUrineSg2020Unit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.dogUrineSG2020 -> DogUrineSg2020Unit(
                        rawData = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.largeMammalUrineSG2020 -> LargeMammalUrineMeasurement(
                        rawMeasurement = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.sodiumChloridePercentageWw -> SodiumChlorideWeightPercentUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )

                    UnitEnum.sodiumChlorideGramsPerLiter -> SodiumChlorideGramsPerLiterUnit(
                        raw = value,
                        temp = onTemperature,
                        deviceType = device,
                    )

                    // The last listed refractive unit. Any other unit reaching this table becomes
                    // an UndefinedMeasurement with the same value, temperature and device.
                    UnitEnum.calciumChloridePercentageWw -> CalciumChlorideUnit(
                        raw = value,
                        temperature = onTemperature,
                        deviceType = device,
                    )

                    else -> UndefinedMeasurement(value, onTemperature, device)
                }
            }

            else ->
                UndefinedMeasurement(value, onTemperature, device)
        }

    /**
     * selectedUnit picks the class, while unit is the unit that value and manualTemperature are
     * given in. No device is passed, so callers that need one set deviceType on the result, as
     * createFromProject does.
     */
    fun createForSelectedUnit(
        value: Double,
        manualTemperature: Double,
        unit: UnitEnum,
        selectedUnit: UnitEnum,
    ): Measurement2 =
        when (selectedUnit) {
            // Brix, AlcoholVolume and AlcoholWeight take value, unit and temperature by position
            // here, an order different from their device constructors in createForDevice.
            UnitEnum.brix -> Brix(value, unit, manualTemperature)
            UnitEnum.alcoholVolume -> AlcoholVolume(value, unit, manualTemperature)
            UnitEnum.alcoholWeight -> AlcoholWeight(value, unit, manualTemperature)
            UnitEnum.plato -> PlatoUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            // Every unit that takes beerCoefficient, a settings factor or fermentationUnit in
            // createForDevice takes the same input here. A reading built by either builder
            // therefore gets matching coefficients.
            UnitEnum.specificGravityBeerCoefficient -> SpecificGravityBeer(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                temperatureCorrection = beerCoefficient,
            )
            UnitEnum.specificGravityCurrentTemperature -> SpecificGravityAtTemp(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.specificGravity1515Beer -> SpecificGravity1515Unit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                expansionCoefficient = beerCoefficient,
            )
            UnitEnum.specificGravity204Beer -> SpecificGravity204Unit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                expansionCoefficient = beerCoefficient,
            )
            UnitEnum.density -> Density(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.alcoholVolumeDma -> AlcoholVolumeAt20(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.baume -> Baume(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                referenceFactor = beerCoefficient,
            )
            UnitEnum.oechsle -> OechsleUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.kmw -> KmwUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.dissolvedSugar -> DissolvedSugarUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.alcoholVolumeAt15 -> AlcoholVolumeAt15(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.proofUS -> ProofUsUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.proofUK -> ProofUkUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.babo -> Babo(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.nihonshuDoSMV -> NihonshuDoUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.specificGravity2020Wine -> SpecificGravity2020WineUnit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                expansionCoefficient = beerCoefficient,
            )
            // The app.measure2 SalinitySg2020Unit, as in the density table; salinitySg2020 further
            // down builds the app.units2 class.
            UnitEnum.salinitySG2020ByDensity -> SalinitySg2020Unit(
                manualValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            // The fermentation calculator is evaluated only on a match.
            UnitEnum.platoByND -> PlatoFermentation(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                attenuationCalculator = fermentationUnit,
            )
            // The refractive units start here. The when keys on selectedUnit alone, so a manual
            // value can be built in a density unit or a refractive unit, whatever device it came
            // from.
            UnitEnum.brixByND -> BrixUnit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.refractiveIndex -> RefractiveIndex(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.salinityPsu -> SalinityPsu(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.salinityPpt -> Salinity(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            // Full name needed, since the simple name is the app.measure2 class built in the
            // salinitySG2020ByDensity branch above.
            UnitEnum.salinitySg2020 -> app.units2.SalinitySg2020Unit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.freezingPointEthyleneGlycol -> EthyleneGlycolFreezingPointUnit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.freezingPointEthyleneGlycolFahrenheit -> EthyleneGlycolFahrenheitUnit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.freezingPointPropyleneGlycol -> PropyleneGlycolFreezingPointUnit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.freezingPointPropyleneGlycolFahrenheit -> FreezingPointFahrenheitUnit(
                refractiveIndex = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.concentrationEthyleneGlycol -> EthyleneGlycolConcentrationUnit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.concentrationPropyleneGlycol -> PropyleneGlycolConcentrationUnit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.weightEthyleneGlycol -> EthyleneGlycolWeightUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.weightPropyleneGlycol -> PropyleneGlycolWeightUnit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.sucroseBaume -> SucroseBaumeUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.sucroseKMW -> SucroseKmwUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.sucroseOechsle -> SucroseOechsleUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.honeyMoisture -> HoneyMoistureMeasurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            // Full name, as in createForDevice. attenuationCalculator is named here and passed by
            // position there, and both get a new calculator from fermentationUnit.
            UnitEnum.sg2020BeerByND -> app.units2.SpecificGravityBeer(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                attenuationCalculator = fermentationUnit,
            )
            UnitEnum.baboByND -> BaboByNdUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.tds -> TdsUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )
            // Reads the same tdsCustom factor from settings as the device branch, at construction
            // time.
            UnitEnum.tdsCustom -> CustomTdsUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
                brixFactor = LiveDataUtils.firstBlocking(settings.getUnitFlow(UnitEnum.tdsCustom)).toDouble(),
            )
            UnitEnum.cuttingOil -> CuttingOilUnit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
                coefficient = LiveDataUtils.firstBlocking(settings.getUnitFlow(UnitEnum.cuttingOil)).toDouble(),
            )
            UnitEnum.glucoseConcentration -> GlucoseConcentrationUnit(
                refractiveIndex = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.fructoseConcentration -> FructoseConcentrationUnit(
                refractiveIndex = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.invertSugarConcentration -> InvertSugarMeasurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.oechsleGER -> OechsleMeasurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )
            UnitEnum.refractiveIndexATC -> RefractiveIndexAtc(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.highFructoseCornSyrup42 -> HighFructoseCornSyrup42Unit(
                refractiveIndex = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.highFructoseCornSyrup55 -> HighFructoseCornSyrup55Unit(
                refractiveIndex = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.highFructoseCornSyrup90 -> HighFructoseCornSyrup90Measurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.highMaltoseCornSyrup42 -> HighMaltoseCornSyrup42Measurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.highMaltoseCornSyrup50 -> HighMaltoseCornSyrup50Measurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupAC28 -> CornSyrupAc28Unit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupAC42 -> CornSyrupAc42Unit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupAC55 -> CornSyrupAC55Unit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupDC32 -> CornSyrupDC32Unit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupDC63 -> CornSyrupDC63Unit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupDC70 -> CornSyrupDC70Unit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.cornSyrupDC95 -> CornSyrupDC95Unit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            // Reads the same potentialAlcoholBrix factor as the device branch, so both builders
            // apply one stored value.
            UnitEnum.potentialAlcoholBrix -> PotentialAlcoholBrix(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
                factor = LiveDataUtils.firstBlocking(settings.getUnitFlow(UnitEnum.potentialAlcoholBrix)).toDouble(),
            )

            UnitEnum.potentialAlcoholOechsle -> PotentialAlcoholOechsle(
                rawValue = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.humanUrineSG2020 -> HumanUrineMeasurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.catUrineSG2020 -> CatUrineSg2020Unit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.dogUrineSG2020 -> DogUrineSg2020Unit(
                rawData = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.largeMammalUrineSG2020 -> LargeMammalUrineMeasurement(
                value = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.sodiumChloridePercentageWw -> SodiumChlorideWeightPercentUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.sodiumChlorideGramsPerLiter -> SodiumChlorideGramsPerLiterUnit(
                raw = value,
                temp = manualTemperature,
                manualUnit = unit,
            )

            UnitEnum.calciumChloridePercentageWw -> CalciumChlorideUnit(
                raw = value,
                temperature = manualTemperature,
                manualUnit = unit,
            )

            // UnitEnum.none yields an UndefinedMeasurement, but any value not listed in this when
            // throws NoWhenBranchMatchedException, where createForDevice would return an
            // UndefinedMeasurement instead. A unit added to the enum without a branch here
            // therefore makes createForUnit, createForMeasureType and the convertToUnit fallback
            // throw.
            UnitEnum.none -> UndefinedMeasurement(value, unit, manualTemperature)

            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Rebuilds measureUnit in another unit. A raw reading takes priority: if raw is set, it goes
     * through createForDevice with unit as both table choices, so only the table of the
     * measurement's device matters. Otherwise the manual value is rebuilt, with its own unit as
     * source and unit as target. With neither present, the result is an empty measurement in unit
     * at the source's temperature.
     */
    fun convertToUnit(measureUnit: Measurement2, unit: UnitEnum): Measurement2 {
        return if (measureUnit.raw != null) {
            // Example: a SMARTREF1 reading converted to brix returns an UndefinedMeasurement,
            // because brix is only in the density table. Converting the same reading to brixByND
            // builds BrixUnit from the same raw value and temperature.
            createForDevice(
                value = measureUnit.raw!!,
                onTemperature = measureUnit.temperature,
                device = measureUnit.deviceType,
                definedDensityUnit = unit,
                definedRefractiveIndexUnit = unit,
            )
        } else {
            // Stays null unless both manual fields are present, and the elvis below then supplies
            // the zero-valued fallback.
            var localMeasurementUnit: Measurement2? = null
            if (measureUnit.manualValue != null &&
                measureUnit.manualUnit != null
            ) {
                // The source's deviceType is not passed to createForSelectedUnit, so this branch
                // does not carry the device over to the result.
                localMeasurementUnit = createForSelectedUnit(
                    value = measureUnit.manualValue!!,
                    manualTemperature = measureUnit.temperature,
                    unit = measureUnit.manualUnit!!,
                    selectedUnit = unit,
                )
            }

            // The fallback uses unit as both source and target, with value 0.0, and keeps only the
            // temperature. Like createForUnit, it throws NoWhenBranchMatchedException for units
            // that createForSelectedUnit does not list.
            localMeasurementUnit ?: createForSelectedUnit(
                value = 0.0,
                manualTemperature = measureUnit.temperature,
                unit = unit,
                selectedUnit = unit,
            )
        }
    }
}
