package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Body of `user/checkin`: this phone and the subscription it holds. */
@Keep
@Serializable
data class CheckinRequest(
    val subscriptionInfo: Subscription,
    val deviceInfo: Device,
)

/** Answer of `user/checkin` when this phone may use the account. */
@Keep
@Serializable
data class CheckinResponse(
    val deviceInfo: Device,
)

/** Error body of `user/checkin` when the account has no free device slot. */
@Keep
@Serializable
data class CheckinErrorResponse(
    val maxAllowedDevices: Int,
    val usedDevices: Int,
    val userIsPremium: Boolean,
)
