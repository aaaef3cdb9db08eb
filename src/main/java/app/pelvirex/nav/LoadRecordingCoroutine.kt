/*
 * Callable object that asks the view model's recording repository to fetch measurements for the
 * given project.
 */
package app.pelvirex.nav

import app.data.model.Project

import kotlinx.coroutines.CoroutineScope

class LoadRecordingCoroutine(
    private val viewModel: PelviRexViewModel,
    private val project: Project,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.recordingRepository.fetchMeasurements(project)
    }
}
