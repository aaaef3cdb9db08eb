/*
 * A no-argument function object whose every call returns null.
 */
package app.compose.lifecycle

internal object NullSupplier : Function0<Any?> {
    override fun invoke() : Any? = null
}
