/*
 * Carries one log entry: its message and level, plus an optional module and device type.
 */
package app.logging2

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

data class LoggingData(
    val message: String,
    val level: LogLevel,
    val module: String?,
    val deviceType: DeviceType?,
)
