/*
 * Shows a full-width text field for a project's notes, padded with the UI kit's field spacing and
 * hinted with the add-notes string. The caller owns the state that holds the text.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components2.TextInputField
import app.ui.components2.fieldHorizontalPadding
import app.ui.components2.fieldVerticalPadding
import com.jalrezo.masterapp.R

/** The notes field of a project: typing goes straight into [notes]. */
@Composable
fun NotesInputScreen(notes: MutableState<String?>) {
    // The state object itself is passed rather than its value, so the field both reads and writes
    // it.
    TextInputField(
        notes,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
        hint = stringResource(R.string.add_project_notes),
    )
}
