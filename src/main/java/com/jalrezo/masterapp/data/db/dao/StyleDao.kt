package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.data.model.ProjectData
import storage.BaseDao
import java.util.UUID

/**
 * Kotlin form of StyleDao.java: the project data (recordings) DAO that ProjectDaoImpl implements,
 * with its queries as suspend functions.
 */
interface StyleDao : BaseDao<Any?> {
    suspend fun get(id: UUID): ProjectData?

    suspend fun getAllForProject(projectId: UUID): List<ProjectData>

    suspend fun getByDeviceTypeAndCreatedAt(deviceType: Int, projectId: UUID, createdAt: Long): ProjectData?

    fun observeByProject(projectId: UUID): LiveData<List<ProjectData>>

    suspend fun queryRecordingsByProjectAndDeviceType(projectId: UUID, deviceType: Int): List<ProjectData>

    suspend fun deleteAllByTypeAndUuid(deviceType: Int, projectId: UUID)

    suspend fun deleteExcept(ids: List<UUID>, deviceType: Int, projectId: UUID)
}
