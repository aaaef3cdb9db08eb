/*
 * Builds a Room LiveData over the project's recordings. While the LiveData is observed, the
 * invalidation tracker runs the query again after any change to the four tables. The query binds
 * the project id as text, and RecordingQueryTask maps the rows.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.data.repository2.ProjectDataRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import java.util.UUID

/**
 * A project's recordings that are not deleted, newest first, each with its project, label and
 * additional values, re-read whenever they change.
 */
@Suppress("UNCHECKED_CAST")
fun ProjectDataRepositoryImpl.observeRecordings(projectId: UUID): LiveData<List<ProjectDataWithProject>> {
    val dao = projectDataDao as ProjectDaoImpl
    // false: the query does not run inside a transaction.
    return dao.database.invalidationTracker.createLiveData(
        arrayOf("projectData", "project", "recordingLabels", "recordingAdditionalValues"), false
    ) {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM projectData WHERE projectId = ? AND deletedAt IS NULL ORDER BY createdAt DESC", 1
        )
        query.bindString(1, projectId.toString())
        RecordingQueryTask(dao, query, 5).call() as List<ProjectDataWithProject>
    }
}
