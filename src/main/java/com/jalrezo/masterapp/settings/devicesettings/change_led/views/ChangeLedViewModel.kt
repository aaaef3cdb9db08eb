package com.jalrezo.masterapp.settings.devicesettings.change_led.views

import analytics.DataStoreRepository
import analytics.SettingsRepository
import app.ble.device.BleDevice
import app.ble.gatt.BluetoothRepository
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.LedIntensityEnum

/** Writes the LED level picked on the screen to the shown instrument. */
class ChangeLedViewModel(private val dataStoreRepository: DataStoreRepository, private val bluetooth: BluetoothRepository) : BaseViewModel() {
    val settingsRepository: SettingsRepository
        get() = dataStoreRepository as SettingsRepository

    /** The instrument the screen shows. */
    var device: BleDevice? = null

    fun setLedIntensity(level: LedIntensityEnum) {
        device?.let { bluetooth.connectionFor(it)?.setLedIntensity(level.intensity(it.type)) }
    }
}
