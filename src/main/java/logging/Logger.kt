package logging

import android.util.Log
import com.jalrezo.masterapp.enums.LogLevel

/** Writes a message of a repository to the system log under the repository's tag. */
object Logger {
    fun log(tag: String, text: String, level: LogLevel, source: String) {
        val priority = when (level) {
            LogLevel.error -> Log.ERROR
            LogLevel.warning -> Log.WARN
            LogLevel.info -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, tag, "$source: $text")
    }
}
