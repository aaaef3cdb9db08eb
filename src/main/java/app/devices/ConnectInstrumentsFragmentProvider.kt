/*
 * Returns the connect fragment's arguments for kind 0, throwing if they are null, and the fragment
 * itself for any other kind.
 */
package app.devices

import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsFragment

class ConnectInstrumentsFragmentProvider(
    private val fragment: ConnectInstrumentsFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        else -> fragment
    }
}
