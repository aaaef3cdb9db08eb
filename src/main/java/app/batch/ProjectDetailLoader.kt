/*
 * Produces CSV export data for the current project, emitting loading first and then success with
 * the CSV. Recordings are fetched by project id and value types are taken from the custom DAO. The
 * CSV is then built with the view model's factories and data store.
 */
package app.batch

import androidx.lifecycle.LiveDataScope
import app.data.model.buildRecordingsCsv
import app.extract.CsvExportData
import app.ui.devices.Resource
import android.content.Context

class ProjectDetailLoader(
    private val viewModel: ProjectBatchViewModel,
    private val contextWrapper: Context?,
) {

    suspend operator fun invoke(
        collector: LiveDataScope<Resource<CsvExportData>>,
    ) {
        // Observers see loading before any repository call starts.
        collector.emit(Resource.loading(null))

        val project = viewModel.projectState.value ?: run {
            // A missing project is reported as success with null data rather than as an error.
            collector.emit(Resource.success(null))
            return
        }

        val measurements = viewModel.batchRepository.getRecordings(project.project.projectId)
        val samples = viewModel.customDao.getAll()
        // The project state is read again after the suspending loads; the CSV uses the project
        // that the measurements were loaded for.
        viewModel.projectState.value ?: run {
            collector.emit(Resource.success(null))
            return
        }

        collector.emit(
            Resource.success(
                buildRecordingsCsv(
                    projectWithData = project,
                    context = contextWrapper,
                    recordingList = measurements,
                    valueTypes = samples,
                    measureUnitFactory = viewModel.measureUnitsFactory,
                    fermentationMethodsFactory = viewModel.fermentationMethodsFactory,
                    dataStoreRepository = viewModel.dataStoreRepository,
                )
            )
        )
    }
}
