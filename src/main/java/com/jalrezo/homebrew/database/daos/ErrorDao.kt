/*
 * Stores and reads rows of the error table mapped by DBError, and each insert returns the new row
 * id.
 */
package com.jalrezo.homebrew.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrezo.homebrew.database.models.DBError

@Dao
interface ErrorDao {
    @Insert
    fun insert(error: DBError): Long

    @Query("SELECT * FROM error")
    fun getAll(): List<DBError>

    @Query("DELETE FROM error WHERE id LIKE :id")
    fun delete(id: Int)

    @Query("DELETE FROM error")
    fun deleteAll()
}
