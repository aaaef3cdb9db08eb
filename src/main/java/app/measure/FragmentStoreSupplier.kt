/*
 * Returns, per kind code, a view model part of the host activity, or the fragment itself for any
 * other code.
 */
package app.measure

import com.jalrezo.masterapp.measurement.views.ConnectFragment

class FragmentStoreSupplier(
    private val fragment: ConnectFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws when the fragment is not attached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
