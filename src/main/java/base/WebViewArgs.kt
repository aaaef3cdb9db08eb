package base

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the web page (the webFragment destinations), as ActionToWebPage and ActionManageDevicesToWeb write them. */
data class WebViewArgs(val url: String, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            bundle.classLoader = WebViewArgs::class.java.classLoader
            // Both arguments are required and non-null.
            fun required(key: String): String {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return bundle.getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            return WebViewArgs(required("url"), required("title"))
        }
    }
}
