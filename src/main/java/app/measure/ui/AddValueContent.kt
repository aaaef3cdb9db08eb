/*
 * Renders the body of a card for entering one extra value: a centred title, a description, a text
 * field, an optional error line and a right-aligned Cancel and Save pair. The field is given the
 * caller's valueState. Each edit runs isDisallowed to set errorState, which both shows the error
 * line and disables Save. Closing is signalled only through dismissState.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextType
import com.jalrezo.masterapp.R

/**
 * All three states belong to the caller. Both buttons set dismissState to false. Cancel also
 * clears the entered value, while Save leaves it in valueState for the caller to read. Each edit
 * sets errorState to whether isDisallowed refuses the new text.
 */
@Composable
fun AddValueContent(
    valueState: MutableState<String>,
    errorState: MutableState<Boolean>,
    dismissState: MutableState<Boolean?>,
    viewModel: HasViewModel,
    title: Int = R.string.add_additional_value_type_button_title,
    description: Int = R.string.add_additional_value_description,
    isDisallowed: (String) -> Boolean
) {

    // Background comes before padding in the chain, so the shape is filled edge to edge and the
    // 16dp inset applies to the content inside it.
    Column(
        Modifier
            .background(colorResource(R.color.backgroundCustomCardView), cardShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        AppText(
            stringResource(
                title
            ),
            Modifier.align(Alignment.CenterHorizontally),
            style = ThemedTextStyle(TextType.headlineSmall)
        )

        AppText(
            stringResource(
                description
            )
        )

        // The check runs only in onValueChange, so errorState reflects the last edit. Text the
        // caller puts into valueState is not checked until the user types again.
        TextInput(
            state = valueState,
            placeholder = "",
            onValueChange = { input: String ->
                errorState.value = isDisallowed(input)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.backgroundTextField), cardShape)
                .padding(16.dp)

        )


        // The error line is composed only while errorState is true, so the card grows by one row
        // and 8dp of spacing when the input is refused.
        if (errorState.value) {
            AppText(
                stringResource(
                    R.string.this_input_is_disallowed
                ),
                style = TextAppearance(size = TextSize.tiny, color = TextColor.error)
            )
        }

        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel empties the text but leaves errorState unchanged, so a refusal from the last
            // edit stays set until the next edit recomputes it.
            PrimaryButton(
                stringResource(
                    R.string.general_cancel
                ),
                onClick = {
                    dismissState.value = false
                    valueState.value = ""
                }
            )
            // Save is enabled only while the last check passed.
            PrimaryButton(
                stringResource(
                    R.string.general_save
                ),
                onClick = {
                    dismissState.value = false

                },
                enabled = !errorState.value
            )
        }
    }
}
