/*
 * Adds one lazy-list row per MeasurementMode entry, showing each as a SelectionCard that is marked
 * selected when it equals the mode held in selectedMode. Clicks only reach onItemClicked, so the
 * caller must update that state.
 */
package app.batches

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.listItemModifier
import app.ui.selection.SelectionCard
import com.jalrezo.masterapp.enums.MeasurementMode

fun LazyListScope.measurementModeItems(
    selectedMode: MutableState<MeasurementMode?>,
    // Callbacks
    onItemClicked: (MeasurementMode) -> Unit
) {
    val modes = MeasurementMode.entries
    // Reading selectedMode.value inside the item content makes the rows recompose when the
    // selection changes.
    itemsIndexed(modes) { index, item ->
        // Check against the state
        val isSelected = selectedMode.value == item

        SelectionCard(
            item,
            isSelected,
            listItemModifier(index, modes.size, Modifier),
            onItemClicked
        )

        // Separator between entries, none after the last one
        if (index < modes.size - 1) {
            VerticalSpacer()
        }
    }
}
