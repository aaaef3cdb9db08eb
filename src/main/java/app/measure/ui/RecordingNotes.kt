/*
 * Renders the notes section as an extension on HasViewModel: an uppercase label, a rounded card
 * holding a text input bound to the view model's notes input, and an error hint below. The hint
 * depends only on the current notes text, where a null value counts as length 0.
 */
package app.measure.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.theme.CardCornerRadius
import app.theme.TextColor
import app.theme.TextType

/**
 * Notes section: label plus text field plus length hint.
 */
@Composable
fun HasViewModel.NotesContent() {
    // The label, the card and the optional hint stack vertically with an 8 dp gap between each.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Kotlin's uppercase() ignores the device locale, so the label has the same casing in
        // every locale.
        val notesLabel = stringResource(R.string.notes).uppercase()
        AppText(
            text = notesLabel,
            style = TextStyleConfig(TextType.headlineSmall, R.color.fontSecond, FontWeight.Bold)
        )
        // The clip comes before the background so that the card colour follows the rounded
        // corners; in the reverse order the colour would fill square corners.
        Column(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The last argument is an empty lambda held by remember, so the same instance is
            // passed on each recomposition.
            TextInputField(
                viewModel.notesInput,
                stringResource(R.string.add_project_notes),
                null,
                remember { {} }
            )
        }
        // Hint shown once the notes reach the maximum length of 300 characters
        if ((viewModel.notesInput.value?.length ?: 0) >= 300) {
            // The message is formatted with the same 300 as the check; for example, 299 characters
            // hide it, and 300 or more show it.
            AppText(
                text = stringResource(R.string.notes_length_exceeded_format, 300),
                modifier = Modifier.padding(horizontal = TextFieldHorizontalPadding),
                style = TextStyleOptions(fontWeight = FontWeightType.semiBold, textColor = TextColor.error)
            )
        }
    }
}
