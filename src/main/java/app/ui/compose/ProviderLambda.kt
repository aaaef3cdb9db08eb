package app.ui.compose

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The initializer of a fragment's lazy view-model owner: it hands on the owner that
 * [ownerProducer] supplies. [kind] tells the callers apart; every kind yields its owner.
 */
class ProviderLambda(
    private val ownerProducer: () -> Any?,
    private val kind: Int
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
