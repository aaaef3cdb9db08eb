/*
 * Room entity for an instrument row, keyed by a string id, with a unique name and a connection
 * state computed from two of its timestamps. The JvmName annotations give Java callers getId,
 * getName/setName and getType/setType, even though the Kotlin properties are named identifier,
 * displayName and instrumentType.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.brewing.AggregateType
import app.capture.CaptureUtils
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import entity.AbvRecordEntity

/**
 * The unique index on instrument_name means two rows can never share a name, so inserting or
 * renaming to a name already in use violates the constraint.
 */
@Entity(
    tableName = "instrument",
    indices = [Index("instrument_name", unique = true)],
)
data class InstrumentEntity(
    @PrimaryKey
    @ColumnInfo("instrument_id")
    @get:JvmName("getId") val identifier: String,
    @ColumnInfo("instrument_name")
    @get:JvmName("getName") @set:JvmName("setName") var displayName: String,
    @ColumnInfo("instrument_type")
    @get:JvmName("getType") @set:JvmName("setType") var instrumentType: InstrumentType,
    @ColumnInfo("metadata", defaultValue = "{}")
    var metadata: Map<String, @JvmSuppressWildcards Any?> = emptyMap(),
    @ColumnInfo("deactivated_at", defaultValue = "null")
    var deactivatedAt: Long? = null,
    @ColumnInfo("ingestion_endpoint", defaultValue = "")
    var ingestionEndpoint: String,
    @ColumnInfo("measurement_unit", defaultValue = "null")
    var measurementUnit: String?,
    @ColumnInfo("latest_measurement_received_at", defaultValue = "0")
    var latestMeasurementReceivedAt: Long = 0,
    @ColumnInfo("aggregate", defaultValue = "AVERAGE")
    var aggregate: AggregateType = AggregateType.AVERAGE,
    @ColumnInfo("created_at")
    var createdAt: Long = CaptureUtils.currentTimeMillis(),
    @ColumnInfo("updated_at")
    var updatedAt: Long = createdAt,
) : AbvRecordEntity() {

    /**
     * There is no backing field, so this is not a column and is recomputed on every read from the
     * current timestamps.
     */
    val connectionState: InstrumentConnectionState
        get() = when {
            // Deactivation is checked first, so a deactivated instrument reads as deactivated even
            // if it has received measurements.
            deactivatedAt != null -> InstrumentConnectionState.deactivated
            // The default of 0 marks an instrument that has never sent a measurement, so a new one
            // is pending; any positive timestamp, such as 1000, makes it connected.
            latestMeasurementReceivedAt <= 0 -> InstrumentConnectionState.pending
            else -> InstrumentConnectionState.connected
        }
}
