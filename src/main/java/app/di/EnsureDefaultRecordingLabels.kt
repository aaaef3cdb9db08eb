/*
 * Adds the default recording labels whose types are not yet stored. Labels without a `defaultType`
 * are ignored when collecting what exists.
 */
package app.di

import android.util.Log
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState

internal suspend fun ensureDefaultRecordingLabels(app: MasterApp, defaults: List<RecordingLabel.DefaultType>) {
    val existingDefaults = app.recordingLabelRepository.getAll()
        .mapNotNull { it.defaultType }

    // The check ends early only when every requested default type already exists.
    if (existingDefaults.containsAll(defaults)) return

    // Example: existing types [A] and requested [A, B] give missing [B]. Repeated requested types
    // are kept, so [B, B] with nothing stored yields two labels.
    val missingDefaults = defaults.filterNot { it in existingDefaults }
    val labels = missingDefaults.map { type ->
        RecordingLabel(type.name).apply { syncState = SyncState.synced }
    }
    if (labels.isEmpty()) return

    Log.d("MasterApp", "Inserting missing default recording labels: $labels")
    app.recordingLabelRepository.insertAndSync(labels, false)
}
