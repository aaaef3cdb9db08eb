package app.archive

import app.ui.base.BaseBottomSheetFragment
import app.ui.devices.Resource

/**
 * Follows the archive screen's LiveData: kind 0 and 1 the result of a delete or a recovery (done
 * leaves selection mode, an error is shown), kind 2 the archived list, handed to the adapter.
 */
class ArchiveCallback(val fragment: ArchivedObjectsFragment<*, *>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val resource = p1 as Resource<*>
        when (kind) {
            2 -> fragment.adapter?.submitList(resource.data as List<Any>?)
            else -> when {
                resource.isSuccess -> fragment.clearSelection()
                resource.isError -> BaseBottomSheetFragment.showMessage(fragment, resource.throwable?.message)
            }
        }
        return Unit
    }
}
