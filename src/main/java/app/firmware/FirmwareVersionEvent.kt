package app.firmware

import com.jalrezo.masterapp.firebase.models.FirmwareVersionData

/**
 * A firmware release newer than the one on the connected instrument at deviceAddress; the main
 * screen opens the forced update with its file.
 */
data class FirmwareVersionEvent(
    val firmwareVersionData: FirmwareVersionData,
    val deviceAddress: String,
)
