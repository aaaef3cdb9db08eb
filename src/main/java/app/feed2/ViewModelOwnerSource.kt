/*
 * Supplies a value from a lazily resolved ViewModelStoreOwner, either its ViewModelStore or its
 * default CreationExtras, picked by the kind fixed at construction.
 */
package app.feed2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Even kinds supply the owner's view model store, all others its default creation extras. */
class ViewModelOwnerSource(
    private val owner: Lazy<*>,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Only even kinds 0 to 28 land here; every other kind gets creation extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                val viewModelStoreOwner = owner.value as ViewModelStoreOwner
                viewModelStoreOwner.viewModelStore
            }

            else -> {
                val viewModelStoreOwner = owner.value as ViewModelStoreOwner
                // An owner without a default factory yields CreationExtras.Empty.
                val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
                hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
}
