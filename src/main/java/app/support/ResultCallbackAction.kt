/*
 * Adapts a no-argument action into a one-argument callback. The kind decides how the argument is
 * checked before the action runs, and only kind 1 returns the action's own result instead of Unit.
 */
package app.support

import app.ui.devices.Resource

class ResultCallbackAction(
    private val action: () -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as String
                action()
                Unit
            }

            1 -> {
                it!!
                action()
            }

            2 -> {
                // A failed resource skips the action.
                if ((it as Resource<*>).isSuccess) action()
                Unit
            }

            3 -> {
                it as Unit
                action()
                Unit
            }

            else -> {
                if ((it as Resource<*>).isSuccess) action()
                Unit
            }
        }
    }
}
