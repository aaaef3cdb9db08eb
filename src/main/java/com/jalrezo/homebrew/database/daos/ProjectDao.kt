/*
 * Room queries for the project table. Each project row points to projectData rows by id through
 * lastProjectDataId, originalGravityDataId and finalGravityDataId. The update methods change those
 * links, or the name, notes and date, without rewriting the whole row.
 */
package com.jalrezo.homebrew.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrezo.homebrew.database.models.Project

@Dao
interface ProjectDao {

    @Insert
    fun insertAll(projects: List<Project>)

    @Insert
    fun insert(project: Project): Long

    @Query("SELECT * FROM project WHERE id = :id")
    fun get(id: Int): Project

    @Query("DELETE FROM project WHERE id = :id")
    fun delete(id: Int)

    @Query("SELECT * FROM project")
    fun getAll(): List<Project>

    /**
     * Returns the row count as a Long, which is zero for an empty table.
     */
    @Query("SELECT count(*) FROM project")
    fun numberOfProjects(): Long

    @Query("DELETE FROM project")
    fun deleteAll()

    @Query("UPDATE Project SET lastProjectDataId = :projectDataId WHERE id = :id")
    fun updateLastProjectId(id: Int, projectDataId: Int)

    /**
     * Sets the latest data id and the date in one statement, so both change together;
     * updateLastProjectId changes only the id and leaves the date as it was.
     */
    @Query("UPDATE Project SET lastProjectDataId = :projectDataId, date = :date WHERE id = :projectId")
    fun updateProjectData(projectId: Int, projectDataId: Int, date: Long)
    @Query("UPDATE project SET date = :date WHERE id = :id")
    fun updateDate(id: Int, date: Long)

    @Query("UPDATE Project SET originalGravityDataId = :originalGravityDataId WHERE id = :id")
    fun updateOriginalGravityProjectDataId(id: Int, originalGravityDataId: Int)

    @Query("UPDATE Project SET finalGravityDataId = :finalGravityDataId WHERE id = :id")
    fun updateFinalGravityProjectDataId(id: Int, finalGravityDataId: Int)

    @Query("UPDATE project SET name = :name, notes = :notes WHERE id = :projectId")
    fun updateProjectNameAndNotes(projectId: Int, name: String, notes: String?)
}
