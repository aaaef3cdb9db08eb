package debugfragment

import app.decoration.FormCallback
import com.jalrezo.masterapp.debug.views.DebugFragment
import kotlinx.coroutines.runBlocking

/**
 * Switch callback of the debug screen's EasyDens1 heartbeat row: stores the checked value through
 * DataStoreBooleanCoroutine inside the switch callback.
 */
class ToggleCallback(val fragment: DebugFragment, val kind: Int) : FormCallback {
    override fun onToggled(value: Boolean) {
        runBlocking { DataStoreBooleanCoroutine(fragment, value).invoke(this) }
    }
}
