/*
 * Writes each received string into the Compose text state; both mode values assign the value
 * unchanged.
 */
package app.batch

import androidx.compose.runtime.MutableState

class TextStateSetter(
    private val textState: MutableState<String>,
    private val mode: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (mode) {
            0 -> textState.value = value
            else -> textState.value = value
        }
    }
}
