/*
 * Returns, by kind, the hosting activity's ViewModelStore (0), default creation extras (1) or
 * default factory (2); any other kind returns the fragment itself.
 */
package app.calnotor

import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment

internal class CalnoTorFragmentAccessor(
    private val fragment: CalnoTorFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
