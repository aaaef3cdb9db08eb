/*
 * Adapts a no-argument action to a String callback. The string is ignored and every kind runs the
 * action.
 */
package app.support

class StringCallbackAction(
    private val action: () -> Unit,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> action()
            1 -> action()
            else -> action()
        }
    }
}
