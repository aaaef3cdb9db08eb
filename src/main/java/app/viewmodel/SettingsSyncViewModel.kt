/*
 * Holds the coefficient as formatted text in an observable field and hands saving and syncing to
 * DensityConversionJob. The field is filled once at construction and again on each pushSettings
 * call, both times with the same formatting. DensityConversionJob reads that field back and parses
 * it.
 */
package app.viewmodel

import analytics.DataStoreRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.capture.getAppConfig
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ui.devices.Resource
import app.util.LiveDataUtils.currentValue
import formatting.NumberFormatter

class SettingsSyncViewModel(
    val dataStoreRepository: DataStoreRepository,
    val syncService: SyncService
) : BaseViewModel() {

    /**
     * This reads the current coefficient at construction, and the as Number cast throws if that
     * value is null or not a number.
     */
    val syncClient = ObservableField(
        NumberFormatter.format(
            number = currentValue(dataStoreRepository.getBeerCoefficient()) as Number,
            decimals = JalreZoApp.getAppConfig().numAlphaDigits,
            locale = null,
            decimalUnlimited = false
        ))

    // Push: DataStore (density) → syncClient
    fun pushSettings() {
        // Replacing the field's value lets anything observing it, including readers through
        // coefficient, see the refreshed text.
        syncClient.set(
            NumberFormatter.format(
                number = currentValue(dataStoreRepository.getBeerCoefficient()) as Number,
                decimals = JalreZoApp.getAppConfig().numAlphaDigits,
                locale = null,
                decimalUnlimited = false
            )
        )
    }

    /** The field of the temperature coefficient screen. */
    val coefficient get() = syncClient

    /** Stores the entered coefficient and asks for a sync; emits success once both are done. */
    fun densityConversionJob(): LiveData<Resource<Unit>> = liveData(io) { DensityConversionJob(this@SettingsSyncViewModel)(this) }

}
