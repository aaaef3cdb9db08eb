package app.viewmodel

import analytics.DataStoreRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.capture.CaptureUtils
import flows.currentValue
import formatting.NumberFormatter
import observable.ObservableField

class SettingsSyncViewModel(
    val dataStoreRepository: DataStoreRepository,
    val syncService: SyncService
) : BaseViewModel() {

    /**
     * Starts from the stored density in the app unit; the cast throws if that value is not a
     * Number.
     */
    val syncClient = ObservableField(
        initial = NumberFormatter.format(
            value = dataStoreRepository.densityFlow.currentValue() as Number,
            unit = CaptureUtils.getAppConfig2(JalreZoApp.Companion).unit,
            replacement = null,
            scientific = false
        ))

    // Push: DataStore (density) → syncClient
    fun pushSettings() {
        // Overwrites any edit in syncClient with the stored density, formatted exactly like the
        // initial value.
        syncClient.set(
            NumberFormatter.format(
                value = dataStoreRepository.densityFlow.currentValue() as Number,
                unit = CaptureUtils.getAppConfig2(JalreZoApp.Companion).unit,
                replacement = null,
                scientific = false
            )
        )
    }

}
