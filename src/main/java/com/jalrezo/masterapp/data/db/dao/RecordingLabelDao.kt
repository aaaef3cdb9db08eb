/*
 * Room generates the bodies of these annotated queries over the recordingLabels table, and the two
 * list queries reuse the SQL constants in the companion.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import storage.BaseDao

@Dao
abstract class RecordingLabelDao : BaseDao<RecordingLabel> {
    companion object {
        const val all = "SELECT * FROM recordingLabels"
        /**
         * IS NULL gives 1 for a missing name, so with DESC unnamed labels come first, then the
         * rest sort by defaultType and name; rows with a NULL syncState are excluded too.
         */
        const val allOrdered = "SELECT * FROM recordingLabels WHERE syncState != 'deleted' ORDER BY name IS NULL DESC, defaultType ASC, name ASC"
    }

    @Query(allOrdered)
    abstract fun getAllLive(): LiveData<List<RecordingLabel>>

    @Query(all)
    abstract suspend fun getAll(): List<RecordingLabel>

    @Query("SELECT * FROM recordingLabels WHERE id = :id")
    abstract suspend fun get(id: String): RecordingLabel?

    @Query("SELECT * FROM recordingLabels WHERE defaultType = :defaultType")
    abstract suspend fun getByDefaultType(defaultType: RecordingLabel.DefaultType): RecordingLabel?

    @Query("SELECT * FROM recordingLabels WHERE defaultType = :defaultType")
    abstract fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<RecordingLabel?>

    @Query("SELECT * FROM recordingLabels WHERE syncState != 'permanentlyFailed'")
    abstract suspend fun getSyncable(): List<RecordingLabel>

    /**
     * This method is not suspend, so it runs on the caller's thread and removes every row whose
     * defaultType is 0.
     */
    @Query("DELETE FROM recordingLabels WHERE defaultType = 0")
    abstract fun deleteAllCustom()
}
