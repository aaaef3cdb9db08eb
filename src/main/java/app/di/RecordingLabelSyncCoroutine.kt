/*
 * Adds default recording value types from JSON that are missing from the local repository.
 */
package app.di

import android.util.Log
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.data.model.RecordingValueType

suspend fun recordingLabelSyncCoroutine(
    app: MasterApp,
    defaultCustomValueTypesFromJson: List<RecordingCustomValueDefaultType>
) {
    val localVals = app.recordingCustomValueRepository.getAll()
    // Local values without a default type are dropped by mapNotNull and do not count in the size
    // comparison below.
    val localValsDefaultType: List<RecordingCustomValueDefaultType> = localVals
        .mapNotNull { it.defaultType }

    // Only insert when we have different records
    if (defaultCustomValueTypesFromJson.size == localValsDefaultType.size) return

    // Example: JSON A, B and C with local A gives B and C, each inserted as a RecordingValueType
    // named after its default type.
    val newLocalVals: List<RecordingCustomValueDefaultType> = defaultCustomValueTypesFromJson
        .filter { currDefaultType: RecordingCustomValueDefaultType -> !localValsDefaultType.contains(currDefaultType) }
    val dbRecordingValueTypesToInsert = newLocalVals
        .map { currDefaultType -> RecordingValueType(currDefaultType.name).apply { this.defaultType = currDefaultType } }
    if (dbRecordingValueTypesToInsert.isEmpty()) return
    Log.d("MasterApp", "Inserting missing default recording labels: $dbRecordingValueTypesToInsert")
    app.recordingCustomValueRepository.insert(dbRecordingValueTypesToInsert)
}
