/*
 * Sends named events to Firebase Analytics, fetching the analytics instance on each call and
 * passing an optional Bundle.
 */
package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object AnalyticsLogger {

    fun logEvent(bundle: Bundle? = null, event: String) {
        val manager =
            Firebase.analytics
        manager.logEvent(event, bundle)
    }

    fun AnalyticsLogger.logEventNoBundle(event: String) {
        logEvent(event = event)
    }
}
