/*
 * Returns a value picked by _seedParam when invoked. Seeds 0–5 give the host activity's view-model
 * store, creation extras or factory, with 3–5 repeating 0–2. Seed 6 gives the fragment's
 * arguments. Any other seed gives the fragment itself.
 */
package app.measurement.abv

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment

internal class AbvRootFragmentProvider(
    val _nav: OnboardingABVRootFragment,
    val _seedParam: Int,
) : () -> Any {
    override fun invoke(): Any = when (_seedParam) {
        0 -> _nav.requireActivity().viewModelStore
        1 -> _nav.requireActivity().defaultViewModelCreationExtras
        2 -> _nav.requireActivity().defaultViewModelProviderFactory
        3 -> _nav.requireActivity().viewModelStore
        4 -> _nav.requireActivity().defaultViewModelCreationExtras
        5 -> _nav.requireActivity().defaultViewModelProviderFactory
        // Missing arguments throw instead of yielding null, because the return type is non-null
        // Any.
        6 -> _nav.arguments ?: throw IllegalStateException("Fragment $_nav has null arguments")
        else -> _nav
    }
}
