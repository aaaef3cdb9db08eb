package app.measure.viewmodel2

import analytics.SettingsRepository
import app.brewing.ConfigurableParameter
import app.data.repository.SyncService
import app.feed.LogRepository
import app.mvi.BaseViewModel

/**
 * The correction value typed in the measure-unit configuration dialog. Data binding reads
 * [valueRange] (field 17), [value] (field 18) and [valid] (field 19).
 */
class MeasurementInputViewModel(
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    val syncService: SyncService,
) : BaseViewModel() {

    @JvmField
    var valueRange: ConfigurableParameter? = null

    @JvmField
    var value: String = ""

    /** True when [value] reads as a number within [valueRange]. */
    @JvmField
    var valid: Boolean = false

    var showHint: Boolean = false

    fun setValue(text: String) {
        value = text
        val number = text.replace(',', '.').toFloatOrNull()
        val range = valueRange
        valid = number != null && (range == null || number in range.minValue..range.maxValue)
        notifyPropertyChanged(18)
        notifyPropertyChanged(19)
    }

    fun changeShowHint() {
        showHint = !showHint
    }
}
