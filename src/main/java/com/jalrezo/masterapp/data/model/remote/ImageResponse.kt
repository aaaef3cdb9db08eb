package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Answer of `user/profileimage/`: where the uploaded image is served. */
@Keep
@Serializable
data class ImageResponse(
    val url: String,
)
