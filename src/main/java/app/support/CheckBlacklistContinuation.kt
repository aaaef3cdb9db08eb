package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.brewing.BrewingItem
import app.tool.ui.InputScreenState
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod

/**
 * Stores a value into one shared state; kind selects the expected type, and a mismatched value
 * throws ClassCastException before the state changes.
 */
class CheckBlacklistContinuation(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value as Boolean
            }

            1 -> {
                state.value = value as InputScreenState
            }

            2 -> {
                state.value = value as Boolean
            }

            3 -> {
                state.value = value as ToolRefractometerBrixCorrectionMethod
            }

            4 -> {
                state.value = value as Boolean
            }

            5 -> {
                state.value = value as ToolResidualSugarMethod
            }

            6 -> {
                state.value = value as Boolean
            }

            7 -> {
                // Stores a Boolean, not the text; a null or non-string value throws.
                val text = value as String
                // True when the text equals the name of a default type, ignoring case
                state.value = RecordingCustomValueDefaultType.entries.any { it.name.equals(text.trim(), ignoreCase = true) }
            }

            8 -> {
                val text = value as String
                // True when the text equals the name of a default type, ignoring case
                state.value = RecordingLabel.DefaultType.entries.any { it.name.equals(text.trim(), ignoreCase = true) }
            }

            9 -> {
                // Stores the result of d(), not the layout itself.
                state.value = (value as TextLayoutResult).d()
            }

            10 -> {
                state.value = value as BrewingItem
            }

            11 -> {
                // The new value is ignored; the state is always reset to false
                value as Boolean
                state.value = false
            }

            else -> {
                // The new value is ignored; the state is always reset to false
                value as Boolean
                state.value = false
            }
        }
    }
}
