/*
 * Supplies view-model plumbing from a lazily resolved ViewModelStoreOwner; the lazy value is read
 * only when invoke runs.
 */
package app.projects.alcohol

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import extras.EmptyCreationExtras

public class ViewModelOwnerSupplier(
    @JvmField public val viewModelOwner: Lazy<ViewModelStoreOwner>,
    @JvmField public val kind: Int,
) : Function0<Any?> {
    // Even kinds supply the owner's view model store, all others its default creation extras.
    override fun invoke(): Any? {
        when (this.kind) {
            // Only the listed even kinds, 0 to 28, return the store; kind 30 or a negative even
            // kind falls through to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                return this.viewModelOwner.value.viewModelStore
            }
            else -> {
                val value: ViewModelStoreOwner = this.viewModelOwner.value
                var viewModelCreationExtras: Any? = null
                // Owners that do not implement HasDefaultViewModelProviderFactory get
                // EmptyCreationExtras instead of null.
                val factoryOwner: HasDefaultViewModelProviderFactory? = value as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    viewModelCreationExtras = factoryOwner.defaultViewModelCreationExtras
                }
                return viewModelCreationExtras ?: EmptyCreationExtras
            }
        }
    }
}
