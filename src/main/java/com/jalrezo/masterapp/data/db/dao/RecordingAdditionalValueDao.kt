/*
 * Declares read and delete queries for the recordingAdditionalValues table, with the entity type
 * fixed through BaseDao. The LiveData and suspend listings share the companion's SELECT, so both
 * return the same rows.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import storage.BaseDao
import app.data.model.RecordingAdditionalValue
import java.util.UUID

@Dao
abstract class RecordingAdditionalValueDao : BaseDao<RecordingAdditionalValue> {

    @Query(all)
    abstract fun getAllLive(): LiveData<List<RecordingAdditionalValue>>

    @Query(all)
    abstract suspend fun getAll(): List<RecordingAdditionalValue>

    @Query("SELECT * FROM recordingAdditionalValues WHERE recordingId = :recordingId")
    abstract suspend fun getAllByRecordingId(recordingId: UUID): List<RecordingAdditionalValue>

    /**
     * Removes rows of the given type across all recordings; a type with no rows deletes nothing.
     */
    @Query("DELETE FROM recordingAdditionalValues WHERE TYPE = :type")
    abstract suspend fun deleteByType(type: String)

    companion object {
        const val all = "SELECT * FROM recordingAdditionalValues"
    }
}
