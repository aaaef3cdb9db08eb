package app.update

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Firmware updates of the instruments. A SmartRef in bootloader mode advertises its sub-model
 * ("xxx.xxx.xxx"), which selects the firmware file it takes; it is kept per device address for
 * the update screen.
 */
class FirmwareUpdateClient {
    val subModels: MutableMap<String, String> = ConcurrentHashMap()

    suspend fun smartreffUpdate(appContext: Context, address: String, subModel: String) {
        subModels[address] = subModel
    }
}
