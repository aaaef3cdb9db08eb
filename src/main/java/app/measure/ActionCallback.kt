package app.measure

import app.archive.ArchivedObjectsFragment
import app.data.remote.RemoteModel

/** An action kept for after a purchase; kind 9 recovers the archived objects [arg] on [target]. */
class ActionCallback(val kind: Int, val target: Any, val arg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (arg as List<*>).forEach { (target as ArchivedObjectsFragment<*, *>).recoverObject(it as RemoteModel) }
        return Unit
    }
}
