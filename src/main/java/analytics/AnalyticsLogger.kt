package analytics

import android.os.Bundle
import tracking.FirebaseWrapper

object AnalyticsLogger {

    /**
     * The bundle defaults to null, so an event can be logged with no parameters.
     */
    fun logEvent(bundle: Bundle? = null, event: String) {
        val manager =
            FirebaseWrapper.instance()
        manager.delegate.zza(event, bundle)
    }

    /**
     * Forwards with a null bundle.
     */
    fun AnalyticsLogger.logEventNoBundle(event: String) {
        logEvent(event = event)
    }
}
