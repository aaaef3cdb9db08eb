/*
 * Assigns a device type to every project data row that is not archived or deleted and still has
 * device type 99. It then upserts the changed rows and logs how many there were, tagged with the
 * class name of the given scope.
 */
package app.data.repository2

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.model.ProjectData
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.CoroutineScope

class MeasuredRecordingMigration(private val repository: ProjectDataRepositoryImpl) {
    suspend fun migrate(owner: CoroutineScope) {
        val dao = repository.projectDataDao as ProjectDaoImpl
        val roomSql = RoomSQLiteQuery.acquire(
            "SELECT * FROM projectData WHERE archivedAt IS NULL AND deletedAt IS NULL AND deviceType = 99",
            0,
        )
        val allItems = CoroutinesRoom.execute(
            dao.database,
            false,
            CancellationSignal(),
            RecordingQueryTask(dao, roomSql, 1),
        ) as List<ProjectData>
        allItems.forEach {
            val mv = it.measuredValue
            if (mv != null) {
                // Above 1.3 the row becomes SMARTREF1, otherwise ED2; for example 1.35 gives
                // SMARTREF1 and exactly 1.3 gives ED2.
                it.deviceType = (if (mv > 1.3) DeviceType.SMARTREF1 else DeviceType.ED2).type
            }
            val me = it.getManualUnitEnum()
            // A manual unit is checked second, so its measure type's default device overrides the
            // value-based choice.
            if (me != null) {
                it.deviceType = me.measureType.defaultDeviceType.type
            }
        }
        if (allItems.isEmpty()) return
        (repository.projectDataDao as ProjectDaoImpl).upsert(allItems)
        Log.d(owner::class.java.simpleName, "migrateMeasuredRecordingsWithDeviceTypeNONE: ${allItems.size}")
    }
}
