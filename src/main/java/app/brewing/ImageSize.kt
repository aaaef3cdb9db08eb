package app.brewing

import android.net.Uri
import com.jalrezo.masterapp.data.network.CloudEnvironment

/** The sizes in which the backend serves the user's profile image. */
enum class ImageSize {
    small,
    medium,
    large;

    fun resolve(environment: CloudEnvironment): Uri =
        Uri.parse("${environment.baseUrlString}user/profileimage/$name")
}
