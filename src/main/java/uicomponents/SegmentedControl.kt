package uicomponents

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** An entry of a [SegmentedControl]: its name, or null for one named by the caller. */
interface SegmentedItem {
    val stringResId: Int?
}

/**
 * The dropdown under a section row: every item, named by its string or, without one, by
 * [deviceName]. Choosing one reports it and closes the dropdown; [sectionInfo] is the current one.
 */
@Composable
fun <T : SegmentedItem> SegmentedControl(
    items: List<T>,
    deviceName: String?,
    deviceSelected: Boolean,
    scanDevicesAndUpdate: (Boolean) -> Unit,
    sectionInfo: T,
    onSectionSelected: (T) -> Unit,
) {
    DropdownMenu(expanded = deviceSelected, onDismissRequest = { scanDevicesAndUpdate(false) }) {
        items.forEach { item ->
            val title = item.stringResId?.let { stringResource(it) } ?: deviceName ?: return@forEach
            DropdownMenuItem(
                text = { Text(text = title) },
                onClick = {
                    onSectionSelected(item)
                    scanDevicesAndUpdate(false)
                }
            )
        }
    }
}
