/*
 * Serializable record pairing a product id with a purchase token and a defaulted bundleId.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Subscription(
    var productId: String,
    var googlePurchaseToken: String,
    val bundleId: String = "com.jalrezo.homebrew"
)
