/*
 * Looks up one preference whose key name ends with the given suffix, and emits its value for each
 * upstream Preferences snapshot. Kind 0 yields a Base64-decoded encryption key, kind 1 a device
 * name, and any other kind a battery warning value.
 */
package analytics

import android.util.Base64

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads a preference whose key is built from [suffix] and emits its value downstream.
 */
class PreferenceKeyFetcher(
    private val downstream: FlowCollector<Any?>,
    private val suffix: String,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val prefs = value as Preferences
                // The key name embeds the app's package name, so the same suffix resolves to a
                // different key per package.
                val encryptionKey = prefs[stringPreferencesKey("${MasterApp.appContext.packageName}.encryptionKey.$suffix")]
                // A missing key emits null without attempting any decoding.
                downstream.emit(encryptionKey?.let { Base64.decode(it, Base64.DEFAULT) })
            }
            1 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[stringPreferencesKey("deviceNameBySerial$suffix")])
            }
            else -> {
                val prefs = value as Preferences
                // Any kind other than 0 or 1 lands here. An absent value emits -1.
                downstream.emit(prefs[intPreferencesKey("lastShownBatteryWarning$suffix")] ?: -1)
            }
        }
    }
}
