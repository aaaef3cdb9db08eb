/*
 * Builds the rows that form screens are made of, each a full-width row with the same vertical and
 * horizontal padding that passes taps to a callback from the caller. None of these composables
 * keeps its own state. Text, the selected item and whether a dropdown is open all arrive as
 * parameters, and changes leave only through callbacks, so the caller must supply new values
 * before anything on screen changes. The unit dropdown wraps the generic dropdown, which reports a
 * list position that the wrapper turns back into a unit. The text input hands the caller's own
 * MutableState object to TextInput.
 */
package app.ui.components2

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.theme.TextColor
import app.theme.TextWeight
import app.brewing.SetupUnits
import app.units.SetupUnit

@Composable
fun ClickableTextRow(text: String, onClick: () -> Unit) {
    // Shows one semi-bold label in the ghost color, and a tap anywhere on the padded full-width
    // row calls onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
            .customClickable { onClick() }
    ) {
        AppText.Label(text, style = TextStyleProvider(weight = TextWeight.semiBold, color = TextColor.ghost))
    }
}

@Composable
fun VerticalSpacer() {
    // The divider starts after contentPadding so that it lines up with the row text, which is
    // inset by the same horizontal padding.
    ListDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = contentPadding.dp)
    )
}

/**
 * The caller owns both selectedUnit and expanded, and this wrapper only forwards them and the
 * callbacks to DropdownField.
 */
@Composable
fun UnitDropdownField(@StringRes labelResId: Int,
                      units: SetupUnits, selectedUnit: SetupUnit, expanded: Boolean, dropDownMenuExpandedChanged: (Value: Boolean) -> Unit, onClick: () -> Unit, itemPicked: (Value: SetupUnit) -> Unit
                        ) {
    // The dropdown reports the picked position, which is mapped back to the unit
    DropdownField(labelResId, units.units, selectedUnit, expanded, dropDownMenuExpandedChanged, onClick, { index -> itemPicked(units.units[index]) })
}

@Composable
fun DropdownField(
    labelResId: Int,
    items: List<SetupUnit>,
    selectedUnit: SetupUnit?, expanded: Boolean, dropDownMenuExpandedChanged: (Value: Boolean) -> Unit, onClick: () -> Unit, itemPicked: (Value: Int) -> Unit
) {
    // A tap on the row only calls onClick and never sets expanded by itself, so the menu opens
    // only once the caller passes expanded = true.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText.Label(text = stringResource(labelResId))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When selectedUnit is null, or the unit has no stringResId, the right side shows an
            // empty label next to the icon.
            val unitText = selectedUnit?.stringResId?.let { stringResource(it) } ?: ""
            AppText.Label(text = unitText)

            Icon(
                painter = painterResource(R.drawable.ic_unfold),
                contentDescription = "Form Dropdown Image",
                modifier = Modifier
                    .size(16.dp),
                tint = colorResource(R.color.backgroundNavigationArrow)
            )
            // Dismissing the menu only reports false, and the caller has to feed that value back
            // in as expanded for the menu to close.
            DropdownMenu(expanded = expanded, onDismissRequest = { dropDownMenuExpandedChanged(false) }) {
                items.forEachIndexed { index, item ->
                    val title = item.stringResId?.let { stringResource(it) } ?: ""
                    // The menu is closed before the pick is reported, and the index is the item's
                    // position in items, so a tap on the third entry reports 2.
                    DropdownMenuItem(text = { Text(title) }, onClick = { dropDownMenuExpandedChanged(false); itemPicked(index) })
                }
            }
        }
    }
}

@Composable
fun PlaceholderTextRow(text: String?, placeholder: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
            .customClickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null or empty text falls back to the placeholder, and the color uses the same test, so
        // "" shows the placeholder in the placeholder color while "abc" shows in primary.
        AppText.Label(
            text = text?.takeIf { it.isNotEmpty() } ?: placeholder,
            style = TextStyleProvider(color = if (!text.isNullOrEmpty()) TextColor.primary else TextColor.placeholder)
        )
        ForwardArrowIcon()
    }
}

@Composable
fun TitledRow(primaryText: String, secondaryText: String? = null, onClick: () -> Unit) {
    // A Box lets the label pin to the start while the secondary text and arrow pin to the end of
    // the same row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
            .customClickable { onClick() }
    ) {
        AppText.Label(
            text = primaryText,
            modifier = Modifier.align(Alignment.CenterStart),
            style = TextStyleProvider(color = TextColor.primary)
        )
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard))
        ) {
            // With no secondaryText, the end of the row holds only the arrow.
            secondaryText?.let {
                AppText.Label(text = it, style = TextStyleProvider(color = TextColor.placeholder))
            }
            ForwardArrowIcon()
        }
    }
}

@Composable
fun StatusText(text: String, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
            .customClickable { onClick() }
    ) {
        // When enabled, the text gets the same semi-bold ghost style as ClickableTextRow, and
        // otherwise the default style. Taps reach onClick in both cases.
        val textStyle = if (enabled) {
            TextStyleProvider(weight = TextWeight.semiBold, color = TextColor.ghost)
        } else {
            TextStyleProvider()
        }
        AppText.Label(text = text, style = textStyle)
    }
}

@Composable
fun TextInputField(text: MutableState<String>, placeholder: String, style: TextStyleProvider = TextStyleProvider(color = TextColor.primary), onValueChange: ((String) -> Unit)? = null) {
    // The row has a fixed height of 120 dp, and the multi-line input below fills it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
    ) {
        // The caller's state object goes to TextInput as is, and onValueChange runs only if the
        // caller supplied one.
        TextInput(
            text as MutableState<String?>,
            modifier = Modifier.fillMaxWidth().fillMaxHeight(1f),
            placeholder = placeholder,
            textStyleProvider = style,
            singleLine = false,
            onValueChange = { onValueChange?.invoke(it) }
        )
    }
}
