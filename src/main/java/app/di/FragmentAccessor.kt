/*
 * Supplies one value from a ScanBarcodeFragment on demand, picked by arity: the activity's view
 * model store, creation extras or factory, the fragment's arguments, or the fragment itself.
 */
package app.di

import com.jalrezo.masterapp.ScanBarcodeFragment

class FragmentAccessor(val target: ScanBarcodeFragment, val arity: Int) : Function0<Any?> {

    // arity selects which value of the fragment is supplied
    override fun invoke(): Any? {
        return when (arity) {
            0 -> target.requireActivity().viewModelStore
            1 -> target.requireActivity().defaultViewModelCreationExtras
            2 -> target.requireActivity().defaultViewModelProviderFactory
            3 -> {
                // Missing arguments raise IllegalStateException instead of returning null.
                val arguments = target.arguments
                    ?: throw IllegalStateException("Fragment $target has null arguments")
                arguments
            }
            else -> target
        }
    }
}
