/*
 * Rebuilds the info sheet's arguments from a navigation bundle. Every value except the primary
 * button title is required, and an IllegalArgumentException is thrown when one is absent or null.
 */
package sheets

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType

/** The arguments of the info sheet (navigation_main's infoSheet), as ActionGlobalInfoSheet writes them. */
data class InfoBottomSheetArgs(
    val title: String,
    val type: InfoBottomSheetType,
    val description: String,
    val primaryButtonTitle: String?,
    val icon: Int,
    val bleDeviceType: DeviceType,
    val learnMoreLink: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBottomSheetArgs {
            bundle.classLoader = InfoBottomSheetArgs::class.java.classLoader
            // Every argument but primaryButtonTitle is required and non-null.
            fun <T> required(key: String): T {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                // T comes from the constructor parameter that each call fills, so the value is
                // read untyped with get and cast to it.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                return bundle.get(key) as T?
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            // Arguments are passed by position in the constructor's order. primaryButtonTitle is
            // null both when its key is absent and when it holds null.
            return InfoBottomSheetArgs(
                required("title"),
                required("type"),
                required("description"),
                bundle.getString("primaryButtonTitle"),
                required("icon"),
                required("bleDeviceType"),
                required("learnMoreLink"),
            )
        }
    }
}
