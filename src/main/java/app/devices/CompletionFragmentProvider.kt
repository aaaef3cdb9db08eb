/*
 * Returns one object from the completion fragment for each kind code: 0 to 2 give the host
 * activity's view model store, creation extras and factory, 3 gives the fragment's arguments, and
 * any other code gives the fragment.
 */
package app.devices

import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsCompletionFragment

class CompletionFragmentProvider(
    private val fragment: ConnectInstrumentsCompletionFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Throws if the fragment has no arguments bundle.
        3 -> fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        else -> fragment
    }
}
