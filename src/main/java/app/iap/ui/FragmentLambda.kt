/*
 * Returns one value from a PremiumProFragment each time it is invoked, chosen by kind. The value
 * is the host activity's view model store, creation extras or provider factory, the fragment's
 * arguments, or the fragment itself.
 */
package app.iap.ui

import com.jalrezo.masterapp.iap.views.PremiumProFragment
import kotlin.jvm.functions.Function0

class FragmentLambda(val fragment: PremiumProFragment, val kind: Int) :
    Function0<Any?> {
    override fun invoke() = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Arguments are required here, so a fragment created without them fails loudly instead of
        // yielding null.
        6 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
