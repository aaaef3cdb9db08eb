/*
 * Picks a target project and checks that its measure type fits the device. It then stores the view
 * model's current value pair as a ProjectData row and reports the refreshed project through the
 * caller's LiveDataScope. If no project qualifies, load emits a DeviceMismatchException error.
 * Otherwise it switches the scope's source to an inner liveData block. That block validates the
 * values, inserts the row, sets the project's measure type from the device, and emits success.
 * After a pause it counts all stored rows and emits MeasurementException when the count is
 * positive and even.
 */
package app.project

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository2.ProjectRepositoryImpl
import app.ui.devices.Resource
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.delay
import java.util.UUID

/**
 * Saves the current value pair into the chosen project, else the single active one, if that
 * project's measure type fits the device.
 */
class DeviceProjectLoader(
    private val viewModel: MeasureViewModel,
    private val deviceType: DeviceType,
    private val chosenProjectId: UUID? = null,
) {

    suspend fun load(scope: LiveDataScope<Resource<Project>>) {

        val repo = viewModel.projectRepository
        // Without a chosen project, zero or several active projects both count as a mismatch. The cast throws unless the
        // repository is a ProjectRepositoryImpl.
        if (chosenProjectId == null && (repo as ProjectRepositoryImpl).countActiveProjects().toInt() != 1) {
            scope.emit(Resource.error(DeviceMismatchException()))
            return
        }

        // With a chosen id the project is fetched directly. Otherwise the first entry of
        // findProjectsByInstrument(null) is used, or null when that list is empty.
        val project = if (chosenProjectId != null) (repo as ProjectRepositoryImpl).get(chosenProjectId) else (repo as ProjectRepositoryImpl).findProjectsByInstrument(null).firstOrNull()?.project

        // A measureType of none accepts any device. Otherwise the project's device group must
        // equal the device type's group, and a project from another group falls through to the
        // mismatch error at the end.
        if (project != null && (project.measureType == MeasureType.none ||
                    project.measureType.deviceGroup == deviceType.getDeviceGroup())) {

            val projectId = project.projectId

            // The values are read inside the block, so they are taken when this LiveData runs, not
            // when load was called.
            val resultLive = liveData<Resource<Project>>(viewModel.io) {
                val first = viewModel.firstValue
                val second = viewModel.secondValue

                // NaN passes a null check, so both values are also tested with isNaN before
                // anything is written.
                if (first == null || second == null || first.isNaN() || second.isNaN()) {
                    emit(Resource.error(InvalidValuesException()))
                    return@liveData
                }

                // The reading is stored before the project is touched; firstValue becomes
                // measuredValue and secondValue becomes temperature.
                viewModel.database.insertAndSync(
                    ProjectData(
                        id = UUID.randomUUID(),
                        projectId = projectId,
                        temperature = second,
                        measuredValue = first,
                        deviceType = deviceType.type
                    ),
                    true,
                )

                (viewModel.projectRepository as ProjectRepositoryImpl).dao.get(projectId)?.copy(
                    measureType = deviceType.getMeasureType()
                )?.let { updatedProject ->
                    (viewModel.projectRepository as ProjectRepositoryImpl).update(updatedProject)
                }

                (viewModel.projectRepository as ProjectRepositoryImpl).dao.get(projectId)?.let { updatedProject ->
                    emit(Resource.success(updatedProject))
                }
                // Keeps the success value current for half a second before a possible
                // MeasurementException replaces it.
                delay(500)

                // Count all stored measurements
                val dao = viewModel.database.projectDataDao as ProjectDaoImpl
                // No bind arguments are declared; acquire takes a RoomSQLiteQuery from Room's
                // pool.
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM projectData", 0)
                // The false argument runs the query outside a transaction; the result is cast to
                // Number and narrowed to Int.
                val count = (CoroutinesRoom.execute(
                    dao.database,
                    false,
                    CancellationSignal(),
                    RecordingQueryTask(dao, query, 8)
                ) as Number).toLong().toInt()
                // For example, 4 stored rows emit MeasurementException after the success, while 0
                // or 3 rows emit nothing more.
                if (count > 0 && count % 2 == 0) {
                    emit(Resource.error(MeasurementException()))
                }
            }

            // emitSource forwards every value of resultLive into the caller's LiveData, and the
            // return skips the mismatch error below.
            scope.emitSource(resultLive)
            return
        }

        // Reached when no project was found or its measure type does not fit the device's group.
        scope.emit(Resource.error(DeviceMismatchException()))
    }
}
