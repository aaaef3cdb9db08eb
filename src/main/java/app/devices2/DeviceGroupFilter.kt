package app.devices2

import app.ble.device.MeasurementValues
import app.util.filterByDeviceGroup
import com.jalrezo.masterapp.enums.DeviceGroup

class DeviceGroupFilter(val group: DeviceGroup, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        // kind 0 keeps measurement values of the group, any other kind picks the group's device from a list
        when (this.kind) {
            0 -> {
                val values: MeasurementValues = it as MeasurementValues
                // A value whose device is null, has no type, or belongs to another group is
                // dropped as null.
                if (values.bleDevice?.type?.getDeviceGroup() != this.group) {
                    return null
                }
                return values
            }
            else -> {
                // Input that is not a List throws ClassCastException.
                val devices: List<*> = it as List<*>
                return filterByDeviceGroup(devices, this.group)
            }
        }
    }
}
