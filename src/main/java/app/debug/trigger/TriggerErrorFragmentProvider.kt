/*
 * Returns one value per integer kind from the fragment's host activity: 0 the view-model store, 1
 * the default creation extras, 2 the default factory, and any other kind the fragment itself.
 */
package app.debug.trigger

import com.jalrezo.masterapp.debug.trigger_error.views.TriggerErrorFragment

public class TriggerErrorFragmentProvider(
    @JvmField public val fragment: TriggerErrorFragment,
    @JvmField public val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 to 2 call requireActivity, which throws when the fragment is not attached.
        when (this.kind) {
            0 -> {
                return this.fragment.requireActivity().viewModelStore
            }
            1 -> {
                return this.fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return this.fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                return this.fragment
            }
        }
    }
}
