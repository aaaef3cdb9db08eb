/*
 * Room entity for one log line whose Kotlin names differ from its columns: text is stored as
 * message, date as the indexed timestamp column, and formattedDate as date.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Log entity
 */
@Entity(
    tableName = "log",
    indices = [
        Index(value = ["timestamp"]),
    ],
)
data class Log(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "log_id")
    val id: Int?,
    @ColumnInfo("message")
    val text: String,
    @ColumnInfo(name = "timestamp")
    val date: Long,
    @ColumnInfo(name = "date", defaultValue = "null")
    val formattedDate: String?,
)
