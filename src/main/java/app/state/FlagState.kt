/*
 * Tracks a set of bit flags against a fixed default, and notifier is true whenever the current
 * bits differ from it.
 */
package app.state

import androidx.databinding.ObservableBoolean
import app.mvi.BaseViewModel

class FlagState : BaseViewModel(){
    val defaultFlags = 2162688

    var flags = defaultFlags
    val notifier = ObservableBoolean(false)

    fun update(flag: Int, isEnabled: Boolean) {
        // Enabling a bit absent from the default and then disabling it returns flags to the
        // default, so notifier goes back to false.
        flags = if (isEnabled)  flags or flag else flags and flag.inv()
        val changed = defaultFlags != flags
        notifier.set(changed)
    }

}
