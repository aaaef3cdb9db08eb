/*
 * Uses the same kind-based lookup as CalnoTorFragmentAccessor: the activity's ViewModelStore,
 * creation extras and factory for kinds 0–2, the fragment's arguments for kind 3, and the fragment
 * itself otherwise.
 */
package app.chooseproject

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment

internal class ChooseProjectFragmentAccessor(
    private val fragment: ChooseProjectFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Kind 3 throws IllegalStateException when the fragment has no arguments Bundle.
            3 -> fragment.getArguments() ?: run { throw IllegalStateException("Fragment " + fragment + " has null arguments") }
            else -> fragment
        }
    }
}
