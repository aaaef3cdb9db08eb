package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.feed.LogRepository
import com.jalrezo.masterapp.enums.LogLevel

/**
 * Opens a web address in another app. A failure, such as no app for the address, is logged, not
 * thrown.
 */
object UrlOpener {

    @JvmStatic
    fun openUrl(context: Context, url: String, logRepository: LogRepository) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            logRepository.log("Failed openUrl: $url, error: ${e.localizedMessage}", LogLevel.error, "openUrl")
        }
    }
}
