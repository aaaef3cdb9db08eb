/*
 * Turns a stored ABV recording into the rows shown on the recording screen, and also supplies a
 * small callback that leaves the screen after a delete. RecordingDetailsObserver first selects the
 * calculation method in the method adapter. For a non-null recording it then formats density,
 * refractive index, gravities, extract, alcohol by weight and energy using the user's unit and
 * resolution settings. The recording's calculation method decides which of those rows go into the
 * list submitted to the fragment's list adapter.
 */
package app.abv

import androidx.navigation.fragment.findNavController
import app.data.model.ABVRecording
import app.data.model.ABVRecordingWithProject
import app.extract.WineDensityItem
import app.extract.AbwItem
import app.extract.DensityItem
import app.extract.EnergyKcalItem
import app.extract.EnergyKjItem
import app.extract.FinalGravityPercentItem
import app.extract.FinalGravitySgItem
import app.extract.OriginalGravityPercentItem
import app.extract.OriginalGravitySgItem
import app.extract.ReadingBase
import app.extract.RealExtractItem
import app.extract.RefractiveIndexItem
import app.extract.SgExtractItem
import app.extract.TotalExtractItem
import formatting.formatDecimal
import formatting.formatWithUnit
import app.util.LiveDataUtils
import app.brewing.AbvMethodSelector
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment

class RecordingResultsConsumer(private val fragment: ABVRecordingFragment) :
    (Boolean) -> Unit {
    /**
     * The flag is ignored: this callback runs only after the delete has emitted, so it simply
     * leaves the screen.
     */
    override fun invoke(p1: Boolean) {
        fragment.findNavController().navigateUp()
    }
}

class RecordingDetailsObserver(private val b: ABVRecordingFragment) :
    (ABVRecordingWithProject?) -> Unit {
    /**
     * A null recording still updates the method selection, falling back to the configured method,
     * but leaves the list untouched.
     */
    override fun invoke(it: ABVRecordingWithProject?) {


        // The recording's own method is used first. The data store setting is used only when the
        // recording or its method is null, and the name is the id the adapter selects by.
        val method =
            it?.abvRecording?.abvCalculationMethod?.name ?: AbvMethodSelector.currentAbvMethod(
                b.viewModel.dataStoreRepository
            ).name

        b.adapter.selectById(
            method
        )

        if (it != null) {
            var densityItem: DensityItem

            it.abvRecording.apply {

                val shouldTemp =
                    LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.higherResolutionEnabled)

                // The density is wrapped as an ED2 reading in the plain density unit at its
                // measuring temperature. It is stringified with a correction factor of 1.0, so the
                // value is not scaled.
                val densityValue = b.viewModel.measureUnitsFactory.createForDevice(
                    value = density,
                    onTemperature = densitymeterTemperature,
                    device = DeviceType.ED2,
                    definedDensityUnit = UnitEnum.density
                )

                val temperatureUnit =
                    LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.temperatureUnit)

                // The value string and the measuring temperature string go into one row, with the
                // user's temperature unit passed along. The same higher resolution flag is used
                // for both strings, so they match.
                densityItem = DensityItem(
                    b.requireContext(),
                    value = densityValue.getValueStringified(correction = 1.0, supportsHigherResolution = shouldTemp),
                    temperature = temperatureUnit.temperatureStringified(
                        densitymeterTemperature, shouldTemp, temperatureUnit
                    ),
                    true,
                    temperatureUnit
                )
            }

            var refractiveIndexItem: RefractiveIndexItem

            it.abvRecording.apply {
                val shouldTemp =
                    LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.higherResolutionEnabled)
                // The refractive index is likewise treated as a SMARTREF1 reading in the
                // refractive index unit, at the refractometer's temperature.
                val refractiveIndexValue = b.viewModel.measureUnitsFactory.createForDevice(
                    value = refractiveIndex,
                    onTemperature = refractometerTemperature,
                    device = DeviceType.SMARTREF1,
                    definedRefractiveIndexUnit = UnitEnum.refractiveIndex
                )

                val temperatureUnit =
                    LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.temperatureUnit)

                refractiveIndexItem = RefractiveIndexItem(
                    b.requireContext(),
                    value = refractiveIndexValue.getValueStringified(correction = 1.0, supportsHigherResolution = shouldTemp),
                    temperature = temperatureUnit.temperatureStringified(
                        refractometerTemperature,
                        shouldTemp,
                        temperatureUnit
                    ),
                    true,
                    temperatureUnit
                )
            }
            var ogItem: ReadingBase
            // Original gravity is computed by the recording's calculation method from all four
            // readings. With plato selected it gets the percent row type; any other unit gets the
            // SG row type, and formatDensity receives the selected unit in both cases.
            val currentUnit = b.viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter)

            if (currentUnit == UnitEnum.plato) {
                ogItem = OriginalGravityPercentItem(
                    b.requireContext(),
                    value = ABVRecording.formatDensity(
                        it.abvRecording.let { recording ->
                            recording.abvCalculationMethod.og(
                                recording.refractiveIndex, recording.refractometerTemperature,
                                recording.density, recording.densitymeterTemperature
                            )
                        },
                        currentUnit,
                        b.requireContext()
                    )

                )
            } else {
                ogItem = OriginalGravitySgItem(
                    b.requireContext(),
                    value = ABVRecording.formatDensity(
                        it.abvRecording.let { recording ->
                            recording.abvCalculationMethod.og(
                                recording.refractiveIndex, recording.refractometerTemperature,
                                recording.density, recording.densitymeterTemperature
                            )
                        },
                        currentUnit,
                        b.requireContext()
                    )

                )
            }
            var realExtractItem: ReadingBase
            val currentUnit2 = b.viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter)
            // Real extract follows the same plato versus other-unit split as original gravity,
            // using the method's realExtract result.
            if (currentUnit2 == UnitEnum.plato) {
                realExtractItem = RealExtractItem(
                    b.requireContext(),
                    value = ABVRecording.formatDensity(
                        it.abvRecording.let { recording ->
                            recording.abvCalculationMethod.realExtract(
                                recording.refractiveIndex, recording.refractometerTemperature,
                                recording.density, recording.densitymeterTemperature
                            )
                        },
                        currentUnit2,
                        b.requireContext()
                    )

                )
            } else {
                realExtractItem = SgExtractItem(
                    b.requireContext(),
                    value = ABVRecording.formatDensity(
                        it.abvRecording.let { recording ->
                            recording.abvCalculationMethod.realExtract(
                                recording.refractiveIndex, recording.refractometerTemperature,
                                recording.density, recording.densitymeterTemperature
                            )
                        },
                        currentUnit2,
                        b.requireContext()
                    )

                )
            }
            val densityUnit2 = b.viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter)
            var finalGravityItem: ReadingBase


            // Final gravity comes from the recording's getDensityString in the selected unit
            // rather than from the method's formulas. The percent row type is again chosen for
            // plato.
            if (densityUnit2 == UnitEnum.plato) {
                finalGravityItem = FinalGravityPercentItem(
                    b.requireContext(),
                    value = it.abvRecording.getDensityString(
                        densityUnit2,
                        b.viewModel.measureUnitsFactory
                    )
                )
            } else {
                finalGravityItem = FinalGravitySgItem(
                    b.requireContext(),
                    value = it.abvRecording.getDensityString(
                        densityUnit2,
                        b.viewModel.measureUnitsFactory
                    )
                )
            }

            // Alcohol by weight comes from the calculation method and is shown with one decimal
            // place.
            val abwItem = AbwItem(
                b.requireContext(),
                it.abvRecording.let {
                    it.abvCalculationMethod.abw(
                        it.refractiveIndex, it.refractometerTemperature,
                        it.density, it.densitymeterTemperature
                    ).formatDecimal(1)
                }
            )

            // A density unit is shown in brix here, any other unit as selected
            val densityUnit3 =
                if (b.viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter) == UnitEnum.density) UnitEnum.brix
                else b.viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter)
            // The density is wrapped again, this time in the unit chosen above. Its readable unit
            // label is taken from the same value, so the label and the number always agree.
            val extractValue = b.viewModel.measureUnitsFactory.createForDevice(
                value = it.abvRecording.density,
                onTemperature = it.abvRecording.densitymeterTemperature,
                device = DeviceType.ED2,
                definedDensityUnit = densityUnit3
            )
            val shouldTemp = LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.higherResolutionEnabled)
            // This row shows that converted density with its unit and is listed only for wine must
            // weight.
            val abvItem =
                WineDensityItem(
                    b.requireContext(),
                    extractValue.getValueStringified(correction = 1.0, supportsHigherResolution = shouldTemp),
                    extractValue.readableUnit(b.requireContext())
                )
            // Total extract always uses the wine must weight formula, whatever method the
            // recording used. It is formatted in the dissolved sugar unit.
            val totalExtractItem = TotalExtractItem(
                b.requireContext(),
                it.abvRecording.let {
                    ABVCalculationMethod.wineMustWeight.wineTotalExtractGramsPerLiter(
                        it.refractiveIndex, it.refractometerTemperature,
                        it.density, it.densitymeterTemperature
                    )
                }.formatWithUnit(UnitEnum.dissolvedSugar)
            )

            //kcal
            val energyKcalItem = it.abvRecording.let {
                // The energy strings depend on the calculation mode setting, which is passed as
                // the energy unit. The kcal and kJ rows are built separately from the same four
                // readings.
                EnergyKcalItem(
                    b.requireContext(),
                    it.abvCalculationMethod.energyKcalString(
                        it.refractiveIndex, it.refractometerTemperature,
                        it.density, it.densitymeterTemperature,
                            currentEnergyUnit = LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.calculationMode)
                    )
                )
            }
            //kj
            val energyKjItem = it.abvRecording.let {
                EnergyKjItem(
                    b.requireContext(),
                    it.abvCalculationMethod.energyKjString(
                        it.refractiveIndex, it.refractometerTemperature,
                        it.density, it.densitymeterTemperature,
                            currentEnergyUnit = LiveDataUtils.currentValue(b.viewModel.dataStoreRepository.calculationMode)
                    )
                )
            }

            // Every row is built above, but only some are shown. Beer and strong beer get eight
            // rows in this order, wine must weight gets six, kombucha and liqueur get only the two
            // raw readings, and any other method gets an empty list, which shows no rows.
            var list = when (it.abvRecording.abvCalculationMethod) {
                ABVCalculationMethod.beer, ABVCalculationMethod.strongBeer ->
                    listOf(
                        densityItem,
                        refractiveIndexItem,
                        ogItem,
                        realExtractItem,
                        finalGravityItem,
                        abwItem, energyKcalItem, energyKjItem
                    )

                ABVCalculationMethod.wineMustWeight ->
                    listOf(
                        densityItem,
                        refractiveIndexItem,
                        abvItem,
                        totalExtractItem, energyKcalItem, energyKjItem
                    )
                ABVCalculationMethod.kombuchaMebak,
                ABVCalculationMethod.liqueurDefault ->
                    listOf(
                        densityItem,
                        refractiveIndexItem
                    )

                else -> emptyList()
            }
            // If the list adapter has not been set, the computed rows are discarded.
            b.listAdapter?.submitList(list)

        }
    }
}
