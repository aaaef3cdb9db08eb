package app.tools.refractometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import app.tool.ui.CheckboxRow
import app.feeddetail.ViewUtils
import app.support.StateUpdateDispatcher

@Composable
fun FermentedWortItemContent(fermentedState: MutableState<Boolean>) {
    val label = ViewUtils.getString2(R.string.fermented_wort)
    val isChecked = fermentedState.value
    // Remembered without keys, so the dispatcher keeps the first fermentedState even if another
    // state is passed later.
    val onUpdate = remember { StateUpdateDispatcher(fermentedState, 4) }

    CheckboxRow(
        title = label,
        checked = isChecked,
        onCheckedChange = onUpdate
    )
}
