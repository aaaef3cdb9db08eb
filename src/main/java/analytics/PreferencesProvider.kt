package analytics

import android.content.Context
import android.content.SharedPreferences
import com.jalrezo.masterapp.MasterApp

/**
 * Provides access to the main application preferences.
 *
 * Use [getPreferences] to obtain the [android.content.SharedPreferences] instance.
 */
object PreferencesProvider {
    /**
     * Gets the main application preferences.
     *
     * @param context Any context
     * @return The application's [android.content.SharedPreferences] instance
     */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    /**
     * Read once on first access from MasterApp.appContext. The context passed to getPreferences
     * never affects the name.
     */
    val preferencesName by lazy { MasterApp.appContext.packageName }
}
