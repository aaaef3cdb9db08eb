package app.util

import app.ble.device.BLEDevice
import com.jalrezo.masterapp.enums.DeviceGroup

/**
 * The connected instrument of a device group (one at most is connected per group), or null.
 */
fun filterByDeviceGroup(devices: List<*>, group: DeviceGroup): BLEDevice? =
    devices.filterIsInstance<BLEDevice>().firstOrNull { it.type.getDeviceGroup() == group }
