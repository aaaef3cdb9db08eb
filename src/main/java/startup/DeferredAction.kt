package startup

import android.content.Intent
import com.jalrezo.masterapp.SplashActivity

/**
 * A start-up step run later on the main thread; kind 3 leaves the splash for the main screen.
 */
class DeferredAction(val target: Any, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            3 -> {
                val activity = target as SplashActivity
                // The main screen is the manifest's .MainActivity; the splash is not kept on the
                // back stack.
                activity.startActivity(Intent().setClassName(activity, "com.jalrezo.masterapp.MainActivity"))
                activity.finish()
            }
        }
    }
}
