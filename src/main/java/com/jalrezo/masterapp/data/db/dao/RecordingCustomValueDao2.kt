/*
 * Queries the recordingCustomValues table. The listing queries join the companion's base SELECT
 * with its filter, so they leave out rows whose syncState is 'deleted'. getSyncable instead
 * returns rows in the pending, conflict or deleted states.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import storage.BaseDao
import app.data.model.RecordingValueType

@Dao
abstract class RecordingCustomValueDao2 : BaseDao<RecordingValueType> {

    @Query("$all $displayable")
    abstract fun getAllLive(): LiveData<List<RecordingValueType>>

    @Query("$all $displayable")
    abstract suspend fun getAll(): List<RecordingValueType>

    /**
     * This query does not apply the displayable filter, so it can return a row marked deleted. It
     * returns null when no row has the given apiName.
     */
    @Query("$all WHERE apiName = :apiName")
    abstract suspend fun get(apiName: String): RecordingValueType?

    @Query("$all WHERE syncState IN ('pending', 'conflict', 'deleted')")
    abstract suspend fun getSyncable(): List<RecordingValueType>

    /**
     * Only rows that have a defaultType are kept; custom rows are removed whatever their sync
     * state.
     */
    @Query("DELETE FROM recordingCustomValues WHERE defaultType IS NULL")
    abstract fun deleteAllCustom()

    companion object {
        // The string must end at the table name so that a WHERE clause can follow it directly.
        const val all = "SELECT * FROM recordingCustomValues"

        // which recording value types should be shown in lists
        const val displayable = "WHERE syncState != 'deleted'"
    }
}
