/*
 * Room entity linking an instrument id to a project UUID over a validity window that starts at
 * from and may stay open while to is null; both link columns are indexed.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import entity.AbvRecordEntity
import java.util.UUID

@Entity(
    tableName = "instrument_association",
    indices = [Index("instrument_id"), Index("project_id")],
)
data class InstrumentAssociation(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("association_id")
    val id: Int?,
    @ColumnInfo("instrument_id")
    val instrumentId: String,
    @ColumnInfo("valid_from")
    var from: Long,
    @ColumnInfo("valid_to")
    var to: Long?,
    @ColumnInfo("project_id")
    val projectId: UUID,
) : AbvRecordEntity()
