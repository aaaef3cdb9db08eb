package app.velnetec

import com.jalrezo.masterapp.debug.subscription.VelneTecFragment
import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model store, creation extras or factory, or the fragment itself, selected by [kind]. */
class FragmentOwnerSupplier(@JvmField val fragment: VelneTecFragment, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 0 to 2 call requireActivity, which throws if the fragment is not attached; kind 3 or
     * any other value returns the fragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
