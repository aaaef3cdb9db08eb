package module

import android.content.Context
import analytics.PreferencesProvider

/**
 * Clean-up of the SharedPreferences that older versions kept their settings in.
 */
object DataModule {
    /** Removes [key] from the old preferences; a missing key leaves them unchanged. */
    @JvmStatic
    fun clearPreference(context: Context, key: String) {
        val preferences = PreferencesProvider.getPreferences(context)
        if (preferences.contains(key)) {
            preferences.edit().remove(key).commit()
        }
    }
}
