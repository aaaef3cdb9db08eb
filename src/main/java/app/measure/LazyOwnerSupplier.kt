/*
 * Resolves the lazy owner on each call and returns its view model store for even kinds 0 to 28,
 * otherwise its default creation extras, or empty extras.
 */
package app.measure

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
class LazyOwnerSupplier<T>(
    private val lazyOwner: Lazy<*>,
    private val kind: Int,
) : () -> T {
    override fun invoke(): T {
        val owner = lazyOwner.value as ViewModelStoreOwner
        return (when (kind) {
            // Even kinds above 28 also get creation extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.viewModelStore
            else -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }) as T
    }
}
