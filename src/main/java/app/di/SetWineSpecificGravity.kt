/*
 * Gives every `projectData` row that has a manual value but no unit the unit
 * `"specificGravity2020Wine"`. Rows that already have a unit, or have no manual value, are never
 * selected.
 */
package app.di

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.model.ProjectData
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask

internal suspend fun setWineSpecificGravity(app: MasterApp) {
    val projectDataDao = app.projectDataRepository.projectDataDao as ProjectDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM projectData WHERE (manualValue IS NOT NULL AND manualUnit IS NULL)",
        0,
    )
    val signal = CancellationSignal()
    val callable = RecordingQueryTask(projectDataDao, query, 3)
    val projects = CoroutinesRoom.execute(projectDataDao.database, false, signal, callable) as Iterable<ProjectData>
    projects.forEach { project ->
        project.manualUnit = "specificGravity2020Wine"
        // Each matching row is updated and synced on its own, so a failure partway through leaves
        // the earlier rows already changed.
        app.projectDataRepository.updateAndSync(project, false)
    }
}
