/*
 * Exposes the project list, newest update first and without archived projects, as LiveData that
 * Room re-queries whenever the project table changes, and hands it to the caller's LiveData scope
 * through emitSource.
 */
package app.data.repository2

import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.data.model.Project
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.ProjectQueryCallable

class ProjectObserver(private val repository: ProjectRepositoryImpl) {
    suspend fun observe(scope: LiveDataScope<List<Project>>) {
        val dao = repository.projectDao
        val roomSql = RoomSQLiteQuery.acquire(
            "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY updatedAt DESC",
            0,
        )
        val liveData = (dao.database as AppDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf("project"), false, ProjectQueryCallable(dao, roomSql, 1))
        scope.emitSource(liveData)
    }
}
