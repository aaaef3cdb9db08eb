/*
 * Shows a dropdown of plain text choices whose open state is owned by the caller through expanded
 * and menuExpandedChanged. Dismissing the menu or picking an item both report false back.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.ui.components2.StringResIdProvider

@Composable
fun SegmentedControl(menuItems: List<String>, selectedItem: String?, expanded: Boolean, menuExpandedChanged: (Boolean) -> Unit, menuAnchor: StringResIdProvider?, onMenuItemSelected: (String) -> Unit) {
    val onClick = { menuExpandedChanged(false) }

    // The -16dp x offset shifts the menu 16dp toward the start relative to its anchor.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onClick,
        modifier = Modifier.background(colorResource(id = R.color.backgroundSegmentedControlItem)),
        offset = DpOffset((-16).dp, 0.dp)
    ) {
        // Picking an item reports the choice first and only then closes the menu; an empty list
        // opens an empty menu.
        menuItems.forEach { menuItem ->
            DropdownMenuItem(
                text = { AppText.Label(text = menuItem) },
                onClick = {
                    onMenuItemSelected(menuItem)
                    menuExpandedChanged(false)
                }
            )
        }
    }
}
