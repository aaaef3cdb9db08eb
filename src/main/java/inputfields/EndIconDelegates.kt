package inputfields

import android.widget.EditText

/** The clear-text end icon of a text field: a click empties [editText]. */
interface ClearTextIconDelegate {
    val editText: EditText?
    fun updateIconState()
}

/** An end icon with its own action. */
interface EndIconClickDelegate {
    fun onEndIconClicked()
}

/** The password end icon of a text field: a click shows or hides the text of [textView]. */
interface PasswordToggleDelegate {
    val textView: EditText?
    fun updateIconState()
}
