package app.ui.devices

import analytics.SettingsRepository
import app.mvi.BaseViewModel

/**
 * Gives the host fragment the settings repository behind its tab preference and tab listener.
 */
class DeviceGroupViewModel(val dataStoreRepository: SettingsRepository) : BaseViewModel() {

}
