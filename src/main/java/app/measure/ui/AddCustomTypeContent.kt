/*
 * Renders a rounded card for entering a custom type, with a title, a description, a text input, an
 * optional error label and Cancel and Save buttons. The caller owns all three MutableState values,
 * so the typed text, the error flag and the dialog flag are shared with whoever built the
 * instance. Each edit goes through updateState with showError, and the buttons hand the state
 * holders to onNegativeButtonClicked or onValuePicked.
 */
package app.measure.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.CornerShapes
import app.theme.TextColor
import app.theme.TextSize
import app.theme.text.TypographyStyle
import app.theme.text.TypographyToken
import app.ui.components2.AppText
import app.ui.components2.GhostTextButton
import app.ui.components2.InputField
import app.ui.text.CustomTextStyle
import app.feeddetail.ViewUtils
import com.jalrezo.masterapp.R

class AddCustomTypeContent(
    val text: MutableState<String>,
    val showError: MutableState<Boolean>,
    val dialogState: MutableState<Boolean>,
    val viewModel: HasViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Captured once and passed, with a resource id, to every ViewUtils.getString call below.
        val composer = currentComposer

        Column(
            modifier = Modifier
                .background(colorResource(R.color.backgroundCustomCardView), CornerShapes.roundedCornerShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AppText.Label(
                text = ViewUtils
                    .getString(composer, R.string.add_type_button_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TypographyStyle(TypographyToken.headlineSmall)
            )
            AppText.Label(
                text = ViewUtils
                    .getString(composer, R.string.custom_type_description),
            )

            // The onValueChange lambda is remembered without keys, so the same lambda is reused
            // across recompositions at this position, and each input goes to updateState together
            // with showError.
            InputField.TextInput(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.backgroundTextField),
                        shape = CornerShapes.roundedCornerShape
                    )
                    .padding(16.dp),
                hint = "", // For custom Type dialog we dont want a hint
                onValueChange = remember { { input: String -> updateState(showError, input) } }
            )
            // Reading showError.value here subscribes this composition to it, so the label appears
            // or disappears when the flag changes.
            if (showError.value) {
                AppText.Label(
                    text = ViewUtils
                        .getString(composer, R.string.this_input_is_disallowed),
                    style = CustomTextStyle(size = TextSize.tiny, color = TextColor.error)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel's callback is rebuilt only when the dialogState or text holder object is
                // replaced, not when the values they hold change.
                GhostTextButton(
                    text = ViewUtils
                        .getString(composer, R.string.general_cancel),
                    onClick = remember(dialogState, text) { { onNegativeButtonClicked(dialogState, text) } }
                )
                // Save is enabled only while showError holds false, and reading it here re-enables
                // the button once the flag clears. The constant 50 never changes as a remember
                // key, so only replacing text, viewModel or dialogState rebuilds the callback.
                GhostTextButton(
                    text = ViewUtils
                        .getString(composer, R.string.general_save),
                    enabled = showError.value == false,
                    onClick = remember(
                        text,
                        viewModel,
                        50,
                        dialogState
                    ) {
                        { onValuePicked(text, viewModel, 50, dialogState) }
                    }
                )
            }
        }
    }
}
