/*
 * Dispatches a two-argument callback by the variant number fixed at construction. Variants 0 and 1
 * resolve a title string from a Context and navigate the target fragment to a web destination with
 * the URL and that title. Any other variant validates a zero adjustment for a BLE device, then
 * either reports an error code or writes the result through a SmartRef1Service. The constructor
 * arguments are untyped, so each variant depends on the caller passing matching types for target
 * and source.
 */
package app.devices3

import android.content.Context
import androidx.fragment.app.Fragment
import app.ble.device.BleDevice
import app.ble.gatt.SmartRef1Service
import androidx.navigation.fragment.findNavController
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import kotlin.math.abs

/**
 * Shared two-argument callback: variants 0 and 1 open a web page for a URL and a title resource,
 * any other variant checks and applies a SmartRef zero adjustment.
 */
class ZeroAdjustmentHandler(
    private val which: Int,
    private val target: Any,
    private val source: Any,
) : (Any, Any) -> Unit {
    /**
     * The arguments are cast to the types the chosen variant expects, and a mismatch throws
     * ClassCastException before any work is done.
     */
    override fun invoke(first: Any, second: Any) {
        when (which) {
            0 -> back(first as String, second as Int)
            1 -> onManual(first as String, second as Int)
            else -> onSetZeroAdjustment(first as Double, second as Double)
        }
    }

    fun back(url: String, titleResId: Int) {
        val title = (source as Context).getString(titleResId)
        (target as Fragment).findNavController().navigate(ActionManageDevicesToWeb(url, title))
    }
    fun onManual(url: String, titleResId: Int) {
        val title = (source as Context).getString(titleResId)
        (target as Fragment).findNavController().navigate(ActionManageDevicesToWeb(url, title))
    }

    /**
     * The checks run in order: temperature range, then presence of the device's adjustment data,
     * then the offset limit. The first failure logs an error, notifies bluetoothProvider and
     * returns without writing anything.
     */
    fun onSetZeroAdjustment(refractiveIndex: Double, measuredTemperature: Double) {
        val service = target as SmartRef1Service
        val device = source as BleDevice
        // Temperatures from 15 to 40 inclusive pass, and this failure path is the only one that
        // also calls clearValues.
        if (measuredTemperature < 15 || measuredTemperature > 40) {
            val errorCode = SmartRefErrorCodes.ZeroAdjustment.measuredTemperatureNotValid
            service.logRepository.log(
                "${device.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: ${errorCode.value}",
                LogLevel.error,
                "SmartRef1Service",
                device.deviceType
            )
            service.bluetoothProvider.onZeroAdjustmentError(device, errorCode)

            service.clearValues()
            return
        }
        val newRidx = MethodsWrapper.Helpers.RefractiveIndex.refractiveIndexAtTemperature(measuredTemperature)
        val deviceZeroAdjustmentData = device.zeroAdjustmentData
        // Indexes 0 and 1 are both read below, so a list with fewer than two values is rejected
        // here.
        if (deviceZeroAdjustmentData.size < 2) {
            val errorCode = SmartRefErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues
            service.logRepository.log(
                "${device.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: ${errorCode.value}",
                LogLevel.error,
                "SmartRef1Service",
                device.deviceType
            )
            service.bluetoothProvider.onZeroAdjustmentError(device, errorCode)
            return
        }
        val ridx0oc = deviceZeroAdjustmentData[0]
        // Example: a helper result of 1.3330, a refractiveIndex of 1.3345 and a stored index-0
        // value of 0.0010 give ay = 1.3330 - 1.3335 = -0.0005. Its magnitude is within the 0.003
        // limit.
        val ay = newRidx - (refractiveIndex - ridx0oc)
        val measuredAy = deviceZeroAdjustmentData[1]
        if (abs(ay) > 0.003) {
            val errorCode = SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit
            service.logRepository.log(
                "${device.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: ${errorCode.value}",
                LogLevel.error,
                "SmartRef1Service",
                device.deviceType
            )
            service.bluetoothProvider.onZeroAdjustmentError(device, errorCode)
            return
        }

        service.writeZeroAdjustment(ay, measuredAy)
    }
}
