package app.tools.refractometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import app.tool.ui.CheckboxRow
import androidx.compose.ui.res.stringResource

@Composable
fun FermentedWortItemContent(fermentedState: MutableState<Boolean>) {
    val label = stringResource(R.string.fermented_wort)
    val isChecked = fermentedState.value
    // Remembered without keys, so the handler keeps the first fermentedState even if another
    // state is passed later.
    val onUpdate = remember { { checked: Boolean -> fermentedState.value = checked } }

    CheckboxRow(
        title = label,
        checked = isChecked,
        onCheckedChange = onUpdate
    )
}
