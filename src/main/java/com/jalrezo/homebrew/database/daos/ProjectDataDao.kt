/*
 * Room queries for the projectData table, where each row belongs to a project through projectId
 * and carries an active flag. The list queries return only active rows, with the highest date
 * first. The delete queries ignore the flag and remove inactive rows too.
 */
package com.jalrezo.homebrew.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrezo.homebrew.database.models.ProjectData

@Dao
interface ProjectDataDao {
    @Insert
    fun insertAll(projects: List<ProjectData>)

    @Insert
    fun insert(projectData: ProjectData): Long

    @Query("DELETE FROM projectData WHERE id = :id")
    fun delete(id: Int)

    @Query("DELETE FROM projectData WHERE projectId = :projectId")
    fun deleteAllOfProject(projectId: Int)

    @Query("SELECT * FROM projectData WHERE id = :id")
    fun get(id: Int): ProjectData

    /**
     * Room stores a Boolean as 0 or 1, so active = 1 selects rows marked true. Rows that share a
     * date come back in no fixed order.
     */
    @Query("SELECT * FROM projectData WHERE projectId = :projectId AND active = 1 ORDER BY date DESC")
    fun getAllActiveOfProject(projectId: Int): List<ProjectData>

    @Query("SELECT * FROM projectData WHERE active = 1 ORDER BY date DESC")
    fun getAllActive(): List<ProjectData>

    @Query("SELECT count(*) FROM projectData")
    fun numberOfProjectDatas(): Long

    @Query("DELETE FROM projectData")
    fun deleteAll()

    @Query("UPDATE projectData SET active = :active WHERE id = :id")
    fun updateActive(id: Int, active: Boolean)

    @Query("UPDATE projectData SET projectId = :newProjectId WHERE id = :id")
    fun updateProjectId(id: Int, newProjectId: Int)
}
