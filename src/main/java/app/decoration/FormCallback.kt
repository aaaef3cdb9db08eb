package app.decoration

import android.view.View
import android.widget.CompoundButton

/**
 * Told when a form switch row is toggled.
 */
fun interface FormCallback {
    fun onToggled(value: Boolean)
}

/**
 * A form row that hands its toggles to a callback.
 */
interface FormCallbackOwner {
    val callback: FormCallback?
}

/**
 * Passes the switch's new state to the row's callback, if one is set.
 */
class SwitchCheckedListener(private val kind: Int, private val row: FormCallbackOwner) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        row.callback?.onToggled(isChecked)
    }
}

/**
 * A click on the whole row flips its switch.
 */
class SwitchToggleClickListener(private val switch: CompoundButton) : View.OnClickListener {
    override fun onClick(v: View) {
        switch.isChecked = !switch.isChecked
    }
}
