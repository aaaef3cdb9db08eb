package app.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies data of the lazily resolved [owner]: even kinds return its view model store,
 * all other kinds its default creation extras, or [CreationExtras.Empty] when it has none.
 */
class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> Any {

    /**
     * Only even kinds from 0 to 28 return the store; negative, odd or larger kinds fall to the
     * creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
