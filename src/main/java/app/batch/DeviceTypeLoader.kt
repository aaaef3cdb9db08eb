/*
 * Refreshes devices, sets the view model's device type from the active instrument matching the
 * project key, and loads batch data for that type. It then refreshes the current project's data,
 * readings and record.
 */
package app.batch

import kotlinx.coroutines.flow.update

class DeviceTypeLoader(
    private val projectKey: String?,
    private val viewModel: ProjectBatchViewModel,
) {

    suspend operator fun invoke() {
        // Without a key or a matching instrument, the instrument state is cleared instead.
        projectKey?.let { key ->
            viewModel.deviceRepository.refresh()
            val activeInstrument = viewModel.deviceRepository.instrumentDao.getActiveByBarcode(key)

            // The state is updated before the null check, so a key with no active instrument
            // resets the device type to null.
            viewModel.deviceTypeState.update { activeInstrument?.instrumentType?.deviceType }

            activeInstrument?.let {
                val deviceType = it.instrumentType.deviceType

                viewModel.loadBatchData(key, deviceType)
            }
        } ?: run {
            viewModel.deviceTypeState.update { null }
            viewModel.clearBatchData()
        }

        // The refreshes below run only when a project is loaded, whether or not a key was given.
        val project = viewModel.projectState.value ?: return
        viewModel.batchRepository.refreshProjectData(project.project)
        viewModel.abvRecordingRepository.getLanraLia(project.project)
        viewModel.projectRepository.refreshProject(project.project.id)
    }
}
