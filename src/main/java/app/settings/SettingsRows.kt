/*
 * Two clickable settings rows share one layout: a full-width row that is clickable across its
 * whole width, with its children centred vertically. The option row starts with a radio button,
 * while the link row ends with an optional value text.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One choice of a settings list; the chosen one shows a filled radio button. */
@Composable
fun SettingsOptionRow(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button gets the same onClick as the row, so a tap on the circle or on the text
        // selects the option in the same way.
        RadioButton(selected = selected, onClick = onClick)
        Text(text = title)
    }
}

/** A settings row that opens another screen. */
@Composable
fun SettingsLinkRow(title: String, value: String? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes the title take the width left after the value is measured, which pushes
        // the value to the end of the row.
        Text(text = title, modifier = Modifier.weight(1f))
        // A null value shows only the title.
        if (value != null) Text(text = value)
    }
}
