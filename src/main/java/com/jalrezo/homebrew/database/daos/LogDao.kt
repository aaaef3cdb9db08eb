/*
 * Declares the Room queries on the logEvent table: insert one entry and get its id, read every
 * entry, and delete one entry by id or all entries.
 */
package com.jalrezo.homebrew.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrezo.homebrew.database.models.Log

@Dao
interface LogDao {
    @Insert
    fun insert(log: Log): Long

    @Query("SELECT * FROM logEvent")
    fun getAll(): List<Log>

    @Query("DELETE FROM logEvent WHERE id = :id")
    fun delete(id: Int)

    @Query("DELETE FROM logEvent")
    fun deleteAll()
}
