/*
 * Adapts a delegate: kind 0 passes a String and returns Unit, and other kinds return the
 * delegate's result as text.
 */
package app.ui.components2

class MappingCallback(val kind: Int, val delegate: (Any?) -> Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                delegate(input as String)
                Unit
            }
            else -> delegate(input!!).toString()
        }
    }
}
