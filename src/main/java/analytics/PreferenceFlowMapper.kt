/*
 * Maps each value arriving from an upstream flow to a single downstream emission, choosing the
 * mapping by kind. Kinds 0 to 8 read one Preferences entry, apply a default or parse an enum name,
 * and emit the result. Any other kind unwraps a DataStoreState instead, so those are the only
 * values it passes on.
 */
package analytics

import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreEmpty
import app.datastore.DataStoreReadError
import app.datastore.DataStoreState
import app.datastore.DataStoreUnknown
import app.datastore.DataStoreValue
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import app.capture.CaptureUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream values to the stored preference selected by [kind] and emits the result downstream.
 */
class PreferenceFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The value is cast without a check, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val preferences = value as Preferences
                // When the key is missing, the default comes from the app config, which is fetched
                // again on every such emission.
                downstream.emit(
                    preferences[PreferenceKeys.recipesLastSyncedAt] ?: CaptureUtils.getAppConfig2(app = JalreZoApp).defaultLastSyncedAt,
                )
            }
            1 -> {
                val preferences = value as Preferences
                // A missing entry yields the production constant. A stored name that matches no
                // constant makes valueOf throw IllegalArgumentException, which ends the
                // collection.
                downstream.emit(
                    CloudEnvironment.valueOf(preferences[PreferenceKeys.cloudEnvironment] ?: CloudEnvironment.production.name),
                )
            }
            2 -> {
                val preferences = value as Preferences
                // There is no default here, so null is emitted when no user is stored.
                downstream.emit(
                    preferences[PreferenceKeys.authorizedFirebaseUserUuid],
                )
            }
            3 -> {
                val preferences = value as Preferences
                // An absent counter reads as 0, so downstream always receives an Int.
                downstream.emit(
                    preferences[PreferenceKeys.failedAuthorizedCounter] ?: 0,
                )
            }
            4 -> {
                val preferences = value as Preferences
                // When no version is stored, a fixed version string literal is emitted in its
                // place.
                downstream.emit(
                    preferences[PreferenceKeys.measurementUpsellCounterVersion] ?: "5.6.0",
                )
            }
            5 -> {
                val preferences = value as Preferences
                // This parses the same way as the cloud environment: absent means production, and
                // an unknown name throws.
                downstream.emit(
                    FirebaseEnvironment.valueOf(preferences[PreferenceKeys.firebaseEnvironment] ?: FirebaseEnvironment.production.name),
                )
            }
            6 -> {
                val preferences = value as Preferences
                // Null is emitted when no sync time has been stored.
                downstream.emit(
                    preferences[PreferenceKeys.projectsLastSyncedAt],
                )
            }
            7 -> {
                val preferences = value as Preferences
                val stored = preferences[PreferenceKeys.temperatureUnit]
                // The unit is parsed only if a name is stored; otherwise the app config's
                // temperature unit is used. An unmatched name throws from valueOf.
                downstream.emit(
                    stored?.let { TemperatureUnit.valueOf(stored) } ?: CaptureUtils.getAppConfig2(app = JalreZoApp).temperatureUnit,
                )
            }
            8 -> {
                val preferences = value as Preferences
                val stored = preferences[PreferenceKeys.pressureUnit]
                // Same handling as temperature: a stored name is parsed, otherwise the app
                // config's pressure unit is used.
                downstream.emit(
                    stored?.let { PressureUnit.valueOf(stored) } ?: CaptureUtils.getAppConfig2(app = JalreZoApp).pressureUnit,
                )
            }
            else -> {
                // A read error is rethrown unchanged to the collector, and only DataStoreValue
                // produces an emission. Unknown and empty states are treated as impossible and
                // fail immediately.
                val state = value as DataStoreState
                when(state) {
                    is DataStoreReadError -> throw state.readException
                    is DataStoreValue -> downstream.emit(state.value)
                    is DataStoreUnknown, is DataStoreEmpty -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
        }
    }
}
