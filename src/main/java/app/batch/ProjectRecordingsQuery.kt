package app.batch

import androidx.room.RoomSQLiteQuery
import app.data.repository2.ProjectDataRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import java.util.UUID

/** A project's recordings that are not deleted, newest first, each with its label and additional values. */
@Suppress("UNCHECKED_CAST")
fun ProjectDataRepositoryImpl.getRecordings(projectId: UUID): List<ProjectDataWithProject> {
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM projectData WHERE projectId = ? AND deletedAt IS NULL ORDER BY createdAt DESC", 1
    )
    query.bindString(1, projectId.toString())
    return RecordingQueryTask(projectDataDao as ProjectDaoImpl, query, 5).call() as List<ProjectDataWithProject>
}
