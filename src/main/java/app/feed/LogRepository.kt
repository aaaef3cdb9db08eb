package app.feed

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

/**
 * The app's log: each line goes to logcat and into the `logEvent` table, which the log screen
 * shows and the support request attaches.
 */
interface LogRepository {
    fun log(text: String, level: LogLevel, tag: String, deviceType: DeviceType? = null)

    fun addLog(text: String, logLevel: LogLevel, caller: String, deviceType: DeviceType? = null) =
        log(text, logLevel, caller, deviceType)

    fun log(throwable: Throwable) = log(throwable.toString(), LogLevel.error, throwable.javaClass.simpleName)
}
