package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.feed.LogRepository
import com.jalrezo.masterapp.enums.LogLevel

/** Opens [url] in the app that views it; a failure to start one is logged, not thrown. */
fun Context.openLinkExternal(url: String, logRepository: LogRepository) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        logRepository.log("Failed openLinkExternal: $url, error: ${e.localizedMessage}", LogLevel.error, "openLinkExternal")
    }
}
