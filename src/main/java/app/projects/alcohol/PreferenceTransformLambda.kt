/*
 * Holds stateless helper functions with no shared state. Two of them merge a pair of values: one
 * keeps the first value unless it is null, and the other packs both values into a list.
 * transformPreferences adds legacy SharedPreferences entries to a DataStore Preferences snapshot
 * without overwriting keys the snapshot already has.
 */
package app.projects.alcohol

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.jalrezo.masterapp.enums.FermentationEnum

// Bodies of the combining and migration lambdas.
class PreferenceTransformLambda {
    companion object {
        // Prefers the first formula and falls back to the second one.
        fun transformFermentation(preferences: FermentationEnum?, other: FermentationEnum?): FermentationEnum? {
            // For example, (null, X) gives X, (A, X) gives A, and two nulls give null.
            return preferences ?: other
        }

        fun <T> transformFiles(first: T, second: T): List<T> {
            // The result always has two elements, in argument order, and null values are kept.
            return listOf(first, second)
        }

        // Copies shared preference entries whose keys are not yet in the data store.
        @Suppress("UNCHECKED_CAST")
        fun transformPreferences(sharedPreferences: SharedPreferencesView, preferences: Preferences): Preferences {
            // Only key names are compared, so a stored key with a different type still blocks the
            // shared entry of the same name.
            val found: List<String> = preferences.asMap().keys.map { it.name }
            val block: Map<String, Any?> = sharedPreferences.getAll().filter { (key, _) -> !found.contains(key) }
            // The merge works on a mutable copy. The passed-in preferences stay unchanged, and the
            // entries they already have are kept.
            val any = preferences.toMutablePreferences()
            block.forEach { (key, value1) ->
                if (value1 is Boolean) {
                    any[booleanPreferencesKey(key)] = value1
                } else if (value1 is Float) {
                    any[floatPreferencesKey(key)] = value1
                } else if (value1 is Int) {
                    any[intPreferencesKey(key)] = value1
                } else if (value1 is Long) {
                    any[longPreferencesKey(key)] = value1
                } else if (value1 is String) {
                    any[stringPreferencesKey(key)] = value1
                } else if (value1 is Set<*>) {
                    // The elements are cast to String without checking them, which relies on
                    // SharedPreferences storing only sets of strings.
                    any[stringSetPreferencesKey(key)] = value1 as Set<String>
                }
            }
            return any.toPreferences()
        }
    }
}
