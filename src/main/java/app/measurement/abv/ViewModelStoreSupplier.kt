/*
 * Supplies a view model store or creation extras from a lazily resolved owner, chosen by case
 * index; the owner is resolved only when invoke runs.
 */
package app.measurement.abv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreSupplier(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int,
) : () -> Any {
    // Even indices supply the owner's store, all others its default creation extras
    override fun invoke(): Any =
        when (caseIndex) {
            0, 2, 4, 6, 8, 10, 12, 14, 16 -> lazyOwner.value.viewModelStore
            else -> {
                // Any index not listed above, such as 1 or 18, reaches this branch. An owner
                // without a default factory yields CreationExtras.Empty.
                val owner = lazyOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
}
