/*
 * Collects raw and temperature readings for one device in two growing lists. Each add reports
 * whether both lists hold at least the device's required measurement count, which can be true only
 * when the device's zero-adjustment state is true; both states are read once at construction.
 */
package app.ble.device

import kotlin.math.abs

class MeasurementBuffer(bleDevice: BLEDevice) {
    private val rawArray: MutableList<Double> = mutableListOf()
    private val temperatureArray: MutableList<Double> = mutableListOf()
    private val requiresImmediateDispatch: Boolean = bleDevice.zeroAdjustmentState.value
    private val requiredMeasurementCount: Int = bleDevice.requiredMeasurementCountState.value

    fun addRawValue(value: Double): Boolean {
        rawArray += value
        return hasValidData()
    }

    fun addTempValue(value: Double): Boolean {
        temperatureArray += value
        return hasValidData()
    }

    fun clear() {
        clearRawValues()
        clearTemperatureValues()
    }

    /**
     * Returns the backing list itself, so later adds and clear show through to the caller.
     */
    fun rawValues(): List<Double> {
        return rawArray
    }

    fun tempValues(): List<Double> {
        return temperatureArray
    }

    fun sizeOfRawValues(): Int {
        return rawArray.size
    }

    fun sizeOfTempValues(): Int {
        return temperatureArray.size
    }

    // The last two temperatures must lie within 0.25 of each other
    fun hasValidTemps(): Boolean {
        if (temperatureArray.size < 2) {
            return false
        }
        val secondLast = temperatureArray[temperatureArray.size - 2]
        val last = temperatureArray[temperatureArray.size - 1]
        return abs(secondLast - last) <= 0.25
    }

    private fun hasValidData(): Boolean {
        // With a required count of 3, three raw and two temperature readings give false; the third
        // temperature gives true.
        return requiresImmediateDispatch && rawArray.size >= requiredMeasurementCount && temperatureArray.size >= requiredMeasurementCount
    }

    private fun clearRawValues() {
        rawArray.clear()
    }

    private fun clearTemperatureValues() {
        temperatureArray.clear()
    }
}
