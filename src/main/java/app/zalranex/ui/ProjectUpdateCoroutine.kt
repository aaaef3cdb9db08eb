/*
 * Saves the typed factor. When the view model holds a project, it parses nameState into
 * zalraNexFactor, updates the repository and emits success; otherwise it emits an error and stops.
 */
package app.zalranex.ui

import app.util.parseDecimal
import app.ui.devices.Resource
import androidx.lifecycle.LiveDataScope

class ProjectUpdateCoroutine(private val viewModel: ZalraNexViewModel, private val collector: LiveDataScope<Resource<Unit>>) {
    suspend fun run() {
    val project = viewModel.project.value ?: run {
        collector.emit(Resource.error(IllegalArgumentException("Project not found")))
        return
    }
    project.zalraNexFactor = viewModel.nameState.value.parseDecimal(); viewModel.projectRepository.update(project); collector.emit(Resource.success(Unit))
    }
}
