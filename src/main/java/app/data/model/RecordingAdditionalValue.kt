/*
 * Holds one extra numeric value of a recording and turns it into the remote AdditionalValue, which
 * keeps only the type and the value.
 */
package app.data.model

import entity.AbvRecordEntity
import com.jalrezo.masterapp.data.model.remote.AdditionalValue
import java.util.UUID

data class RecordingAdditionalValue(
    var id: UUID = UUID.randomUUID(),
    var typeIdentifier: String,
    var value: Double,
    var recordingId: UUID
) : AbvRecordEntity() {
    /**
     * Runs once at construction, so both spellings end up stored as phValue.
     */
    init {
        if (typeIdentifier == "pHValue") {
            typeIdentifier = "phValue"
        }
    }

    companion object {
        fun toApiModel(model: RecordingAdditionalValue) = AdditionalValue(
            type = model.typeIdentifier,
            value = model.value
        )
    }
}
