/*
 * Supplies, chosen by kind, the host activity's view model store (0), creation extras (1) or
 * provider factory (2), or the fragment itself for any other kind; requireActivity throws if the
 * fragment is unattached.
 */
package app.tools.brixcuttingoil

import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilFragment

class BrixToCuttingOilActivityLambda(
    private val fragment: ToolBrixToCuttingOilFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
