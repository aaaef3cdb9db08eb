/*
 * Returns a value picked by _seedParam when invoked. Seeds 0–2 give the host activity's view-model
 * store, creation extras and factory, seed 3 gives the fragment's arguments, and any other seed
 * gives the fragment.
 */
package app.measurement.abv

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment

internal class AbvStepFragmentProvider(
    val _nav: OnboardingABVStepFragment,
    val _seedParam: Int,
) : () -> Any {
    override fun invoke(): Any = when (_seedParam) {
        0 -> _nav.requireActivity().viewModelStore
        1 -> _nav.requireActivity().defaultViewModelCreationExtras
        2 -> _nav.requireActivity().defaultViewModelProviderFactory
        // Null arguments throw rather than being returned.
        3 -> _nav.arguments ?: throw IllegalStateException("Fragment $_nav has null arguments")
        else -> _nav
    }
}
