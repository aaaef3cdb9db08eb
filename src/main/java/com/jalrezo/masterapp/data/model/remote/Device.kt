package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.UUIDSerializer
import java.util.UUID

/** A phone registered to the account (`user/devices`). */
@Keep
@Serializable
data class Device(
    @Serializable(with = UUIDSerializer::class) val id: UUID,
    val deviceName: String,
    val registeredAt: Long,
    val lastSeenAt: Long? = null,
)
