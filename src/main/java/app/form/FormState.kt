package app.form

import androidx.databinding.ObservableField
import app.mvi.BaseViewModel

/**
 * The device-information screen's values (fragment_device_information): serial number, board
 * serial number, software and firmware revisions and model name of the connected instrument.
 */
class FormState : BaseViewModel() {
    @JvmField val serialNumber = ObservableField<String>()
    @JvmField var boardSerialNumber: String? = null
    @JvmField val softwareRevision = ObservableField<String>()
    @JvmField val model = ObservableField<String>()
    @JvmField val firmwareRevision = ObservableField<String>()
}
