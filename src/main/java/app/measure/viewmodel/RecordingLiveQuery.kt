/*
 * Builds a LiveData that re-runs a one-row query of the recording whenever Room's invalidation
 * tracker reports a write to any of the four listed tables.
 */
package app.measure.viewmodel

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.data.repository2.ProjectDataRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import java.util.UUID

/** The recording with its project, label and additional values, re-read whenever they change. */
fun ProjectDataRepositoryImpl.getDataByIdLive(id: UUID): LiveData<ProjectDataWithProject?> {
    // The cast reaches the DAO's database and throws ClassCastException if the repository holds
    // any other DAO type.
    val dao = projectDataDao as ProjectDaoImpl
    return dao.database.invalidationTracker.createLiveData(
        arrayOf("projectData", "project", "recordingLabels", "recordingAdditionalValues"), false
    ) {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE id = ?", 1)
        // Room binds from index 1, and the id is stored as its string form.
        query.bindString(1, id.toString())
        RecordingQueryTask(dao, query, 12).call() as ProjectDataWithProject?
    }
}
