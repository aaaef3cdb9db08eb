/*
 * Builds a card holding a unit dropdown, plus a section variant that places a numbered instruction
 * line above it. When an error resource is supplied, tapping the dropdown first shows an attention
 * dialog. Confirming that dialog opens the dropdown, and cancelling it leaves the dropdown closed.
 * Without an error resource, the tap opens the dropdown directly. A picked unit goes straight to
 * the caller's onSelected, while the caller keeps the current selection.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.brewing.SetupUnits
import app.ui.components.AppAlertDialog
import app.ui.components2.UnitDropdownField
import app.ui.instrument.numberedItem
import app.units.SetupUnit
import com.jalrezo.masterapp.R
import app.theme.CardCornerRadius

@Composable
fun UnitSelector(
    @StringRes label: Int,
    @StringRes errorRes: Int?,
    units: SetupUnits,
    selectedUnit: SetupUnit,
    onSelected: (SetupUnit) -> Unit
) {
    // Both flags are remembered, so they survive recomposition. expanded is shared by the field's
    // own open and close callback, the tap handler and the dialog's OK button.
    val expanded = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(id = R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field reports its own menu open and close changes through
        // dropDownMenuExpandedChanged, which writes straight into expanded.
        UnitDropdownField(
            labelResId = label,
            units = units,
            selectedUnit = selectedUnit,
            expanded = expanded.value,
            dropDownMenuExpandedChanged = { expanded.value = it },
            onClick = {
                if (errorRes != null) {
                    // With an error resource, a tap never opens the menu on its own; the dialog
                    // has to be confirmed first.
                    isError.value = true
                } else {
                    expanded.value = true
                }
            },
            itemPicked = { onSelected(it) }
        )
    }

    if (isError.value) {
        AppAlertDialog(
            title = stringResource(id = R.string.attention),
            text = stringResource(
                id = if (errorRes != null) {
                    errorRes
                } else {
                    R.string.not_defined
                }
            ),
            onDismissRequest = {
                isError.value = false
            },
            confirmButton = {
                BasicText(
                    text = stringResource(id = android.R.string.ok),
                    modifier = Modifier.clickable {
                        // OK clears the error and opens the menu in the same handler, so after
                        // reading the warning the user goes straight on to pick a unit.
                        isError.value = false
                        expanded.value = true
                    }
                )
            },
            dismissButton = {
                BasicText(
                    text = stringResource(id = android.R.string.cancel),
                    modifier = Modifier.clickable {
                        // Cancel and outside dismissal only close the dialog, so the menu stays
                        // closed.
                        isError.value = false
                    }
                )
            }
        )
    }
}

@Composable
fun UnitSelectorSection(
    number: Int,
    units: SetupUnits,
    selectedUnit: SetupUnit,
    @StringRes textId: Int,
    @StringRes label: Int,
    @StringRes formatArgId: Int,
    @StringRes errorRes: Int?,
    onSelected: (SetupUnit) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
        modifier = Modifier
    ) {
        // Passes the step number and textId to numberedItem, with the formatArgId string resolved
        // here as the only format argument.
        numberedItem(
            number,
            textId,
            arrayOf(stringResource(id = formatArgId))
        )
        // The label, error, units, selection and callback pass through unchanged, so the dialog
        // behaviour described above applies here as well.
        UnitSelector(
            label = label,
            errorRes = errorRes,
            units = units,
            selectedUnit = selectedUnit,
            onSelected = onSelected
        )
    }
}
