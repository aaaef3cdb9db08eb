/*
 * Keeps the ABV screen's state as observable flags for data binding, plain fields and formatted
 * texts. Gravity and extract readings are stored as °P doubles that stay NaN until set. Each
 * update converts the °P value to specific gravity with `Plato.platoToSpecificGravity`, and
 * `NumberFormatter` turns both into display texts. `setPlato` and `setSecondPlato` assign their
 * fields before calling `notifyPropertyChanged`, so bound views read the new texts.
 * `AbvRecordSaver` reads `originalGravity`, `finalGravity` and both sample densities from here and
 * refuses to save while any of them is NaN.
 */
package measurement2

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.brewing.AbvMethodSelector
import app.data.repository2.AbvRecordingRepository
import app.feed.LocalDao
import app.feed.LogRepository
import app.mvi.BaseViewModel
import app.util.LiveDataUtils
import formatting.NumberFormatter
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import analytics.AnalyticsLogger
import analytics.DataStoreRepository
import measurement3.MeasureUnitFactory

/**
 * Holds live state for the ABV measurement screen.
 */
class AbvMeasureViewModel(
    val projectRepository: LocalDao,
    val abvRecordingRepository: AbvRecordingRepository,
    val dataStoreRepository: DataStoreRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger
) : BaseViewModel() {

    // State flags
    val isConnected = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    val isMeasuring = ObservableBoolean(false)
    val isEditing = ObservableBoolean(false)
    val isCalculating = ObservableBoolean(false)
    val isRecording = ObservableBoolean(false)
    /**
     * Set from the real extract and the original gravity of each calculation; the line that names
     * the ABV method shows while both hold.
     */
    val isInvalidInput = ObservableBoolean(false)
    val isPlatoChanged = ObservableBoolean(false)
    val isAbvVisible = ObservableBoolean(false)
    val isDensityVisible = ObservableBoolean(false)
    val isTemperatureVisible = ObservableBoolean(false)
    val isWaitingForSample = ObservableBoolean(true)
    val isSampleReady = ObservableBoolean(false)
    val isWeightEntered = ObservableBoolean(false)
    val isResultShown = ObservableBoolean(false)

    // State properties
    val abvMethod = ObservableField(AbvMethodSelector.currentAbvMethod(dataStoreRepository))

    /**
     * These are plain vars, not observables, so a bound view sees a change only when some call to
     * `notifyPropertyChanged` follows it.
     */
    var abvText = ""
    var abvUnitText = ""
    var densityText = ""
    var densityUnitText = ""
    val abvValue = ObservableField<String>("")
    val gravityText = ObservableField<Any>("")

    /**
     * NaN marks "not yet measured"; a save attempt with any of these four still NaN emits
     * `InvalidValuesException` instead of inserting a record.
     */
    var originalGravity = Double.NaN
    var finalGravity = Double.NaN
    var sampleDensityOne = Double.NaN
    var sampleDensityTwo = Double.NaN

    var isAutoCalculate = true
    /**
     * NaN until `setPlato` or `setSecondPlato` is called; the matching display texts keep the
     * placeholder until then.
     */
    var platoValue = Double.NaN
    var secondPlatoValue = Double.NaN

    var platoDisplay = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var specificGravityDisplay = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var energyDisplay = UnitEnum.ENERGY_FALLBACK
    var energyKjDisplay = UnitEnum.ENERGY_FALLBACK
    var secondPlatoDisplay = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var secondSpecificGravityDisplay = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var secondEnergyDisplay = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var secondEnergyKjDisplay = UnitEnum.NO_VALID_VALUE_PLACEHOLDER

    // State of the two instruments and of the running measurement
    var hasMultipleMethods = false
    val isMeasurementActive = ObservableBoolean(false)
    val hasMeasurement = ObservableBoolean(false)
    val isAnimating = ObservableBoolean(false)
    val isMeasurementAllowed = ObservableBoolean(true)
    val isDeviceMissing = ObservableBoolean(true)
    val connectHintEnabled = ObservableBoolean(true)
    val isEasydensConnecting = ObservableBoolean(false)
    val isEasydensConnected = ObservableBoolean(false)
    val showEasydensHint = ObservableBoolean(false)
    val isSmartrefConnecting = ObservableBoolean(false)
    val isSmartrefConnected = ObservableBoolean(false)
    val showSmartrefHint = ObservableBoolean(false)

    /** The last readings of the density meter and the refractometer; NaN until read. */
    var rawDensity = Double.NaN
    var rawDensityTemperature = Double.NaN
    var rawRefractiveIndex = Double.NaN
    var rawRefractometerTemperature = Double.NaN

    var densityTemperatureText = ""
    var refractiveIndexText = ""
    var refractometerTemperatureText = ""

    val abw = ObservableField(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
    var realExtract = Double.NaN
    var finalKcal = UnitEnum.ENERGY_FALLBACK
    var finalKJ = UnitEnum.ENERGY_FALLBACK
    var originalGravityPlato = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var originalGravitySg = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var realExtractPlato = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var realExtractSg = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var finalPercentPlato = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var finalSG = UnitEnum.NO_VALID_VALUE_PLACEHOLDER

    /** Stores the original gravity in °P with its °P and SG texts. */
    fun updateOriginalGravity(plato: Double) {
        // The value is kept as given; the SG conversion below treats it as °P.
        originalGravity = plato
        // Reads `isAbvValid()` once at this moment, so the flag does not follow later changes to
        // `abvValue` or `isWeightEntered` until this method runs again.
        isPlatoChanged.set(isAbvValid())
        originalGravityPlato = NumberFormatter.format(plato, UnitEnum.plato)
        // The SG text is derived from the same °P input, so both texts always describe one
        // reading.
        originalGravitySg = NumberFormatter.format(Plato.platoToSpecificGravity(plato), UnitEnum.specificGravityBeerCoefficient)
    }

    /** Stores the real extract in °P with its °P and SG texts. */
    fun updateRealExtract(plato: Double) {
        realExtract = plato
        isInvalidInput.set(isAbvValid())
        realExtractPlato = NumberFormatter.format(plato, UnitEnum.plato)
        realExtractSg = NumberFormatter.format(Plato.platoToSpecificGravity(plato), UnitEnum.specificGravityBeerCoefficient)
    }

    /**
     * Returns true only when `abvValue` holds something other than the no-valid-value placeholder
     * and the weight flag is set.
     */
    fun isAbvValid(): Boolean {
        val temperatureIsValid = abvValue.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        return temperatureIsValid && isWeightEntered.get()
    }

    fun formatTemperature(context: Context, temperatureCelsius: Double): String {
        // The temperature unit and the show-unit setting are read at call time, so a later
        // settings change needs a new call to show up.
        val temperatureUnit: TemperatureUnit = LiveDataUtils.currentValue(dataStoreRepository.temperatureUnit)
        val temperatureString = temperatureUnit.temperatureStringified(
            temperatureCelsius, LiveDataUtils.currentValue(dataStoreRepository.showTemperatureUnit),
            temperatureUnit
        )
        val temperatureUnitString = temperatureUnit.unit(context)

        // Joins the converted value and the unit label through one string resource, so their order
        // and wording come from that resource.
        return context.getString(
            R.string.at_temperature_value_and_unit, temperatureString, temperatureUnitString
        )
    }

    fun setPlato(plato: Double) {
        platoValue = plato
        platoDisplay = NumberFormatter.format(plato, UnitEnum.plato)
        // Data binding property ids
        notifyPropertyChanged(84)

        // The SG is computed from the same `plato` argument, not read back from `platoValue`.
        val sg = Plato.platoToSpecificGravity(plato)
        specificGravityDisplay = NumberFormatter.format(sg, UnitEnum.specificGravityBeerCoefficient)
        // Both texts are assigned before these notifications, so any binding refreshed by them
        // sees consistent °P and SG values.
        notifyPropertyChanged(85)
        notifyPropertyChanged(86)
    }

    /**
     * Mirrors `setPlato` for the second reading, with its own fields and property ids; the second
     * energy texts are left unchanged here.
     */
    fun setSecondPlato(plato: Double) {
        secondPlatoValue = plato
        secondPlatoDisplay = NumberFormatter.format(plato, UnitEnum.plato)
        // Data binding property ids
        notifyPropertyChanged(88)

        val sg = Plato.platoToSpecificGravity(plato)
        secondSpecificGravityDisplay = NumberFormatter.format(
            sg, UnitEnum.specificGravityBeerCoefficient
        )
        notifyPropertyChanged(89)
        notifyPropertyChanged(87)
    }
}
