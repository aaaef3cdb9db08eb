/*
 * Gives read-only access to a device's type and its temperature.
 */
package measurement3

import com.jalrezo.masterapp.enums.DeviceType

interface DeviceInfo {

    val deviceTypeEnum: DeviceType

    val temperature: Double

}
