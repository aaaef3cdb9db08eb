package app.addbatch

import app.data.model.Project
import app.util.setNavigationResult
import com.jalrezo.masterapp.projects.add.AddBatchFragment

/**
 * Handles the project that the add/edit form saved (kind 8): its id goes back to the screen that
 * opened the dialog as "projectId", and the dialog closes. A null project (invalid name) keeps the
 * form open.
 */
class DelayedTask(
    val fragment: AddBatchFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val project = value as Project? ?: return Unit
        fragment.hostFragment?.let { host ->
            host.setNavigationResult("projectId", project.projectId)
            host.navigateBack()
        }
        return Unit
    }
}
