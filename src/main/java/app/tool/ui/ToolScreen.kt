/*
 * Builds the Compose screen for a tool. The caller owns the selected tab as a MutableState and the
 * field texts as a SnapshotStateMap keyed by ToolItem, and this code reads and writes both
 * directly, so every change recomposes the screen. Picking a tab writes the tab state, which swaps
 * the fields shown. Typing writes the map, may fill other entries through live conversion, and
 * then notifies the caller. The calculate button's enabled state is derived again from the whole
 * map on each recomposition, and the field, tab selector and switch row only display the values
 * their parameters pass in.
 */
package app.tool.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.theme.CornerShapes as AppShapes
import app.theme.TextSize as FontSizeType
import app.theme.TextWeight as FontWeightType
import app.theme.TextColor as TextColorType
import app.theme.TextType
import app.tool.buttons.CalculateButton
import app.tool.buttons.ResetButton
import app.ui.components2.TextStyleProvider as TextAppearance
import app.util.parseDecimal
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool

/**
 * Renders one tool: an optional tab selector, one field per input item of the selected tab, then
 * the action buttons. A live-conversion tool fills the other fields from each typed value, and
 * with [onImport] a field that takes a measured value gets an import icon. The tab state belongs
 * to the caller, and every callback receives the tab that is current when it fires.
 */
@Composable
fun ToolItemContent(
    toolItem: Tool<*, *>,
    tab: MutableState<InputScreenState>,
    inputs: SnapshotStateMap<ToolItem, String>,
    onInputChanged: ((InputScreenState) -> Unit)?,
    onResetClicked: (InputScreenState) -> Unit,
    onTabChanged: ((InputScreenState) -> Unit)? = null,
    onImport: ((ToolItem) -> Unit)? = null,
) {
    // The list below takes weight(1f), so it fills the height left over and the calculate and
    // reset buttons stay pinned under it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.measureBackground))
            .padding(Dimens.padding),
        verticalArrangement = Arrangement.spacedBy(Dimens.padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With zero or one tab no selector is drawn, and tab keeps whatever the caller put in it.
        if (toolItem.tabs.size > 1) {
            // Selecting only writes the caller's MutableState; onTabChanged is not called. The
            // inputs map is not cleared, so values typed on one tab stay in it while another tab
            // is shown.
            TabSelector(
                selectedTab = tab.value,
                selectableTabs = toolItem.tabs.filterIsInstance<InputScreenState>(),
                onSelectTab = { newTab -> tab.value = newTab }
            )
        }
        // weight(1f) is only available inside the Column scope and lets this list scroll within
        // the remaining space instead of pushing the buttons off screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.padding)
        ) {
            // An edit is written straight into the shared map, so the field redraws from it, and
            // then the current tab goes to onTabChanged when that callback is given.
            items(tab.value.inputItems) { key ->
                Row(verticalAlignment = Alignment.Bottom) {
                // A key with no entry in the map shows as an empty field. enabled = true selects
                // the 34sp editing style, and no trailing action is passed, so Done on the
                // keyboard runs nothing here.
                TextInputField(
                    modifier = Modifier.weight(1f),
                    title = stringResource(key.titleResId),
                    input = inputs[key].orEmpty(),
                    enabled = true,
                    onValueChange = { value ->
                        inputs[key] = value
                        if (toolItem.isLiveConversion) {
                            // Text that does not parse gives null, and the other fields keep their
                            // last values. Otherwise each pair from converted overwrites its
                            // item's entry, and a null from converted writes nothing. For example,
                            // typing "2" stores "2" for this key, then writes every converted
                            // pair, and only then calls onTabChanged, so that callback already
                            // sees the converted values.
                            value.parseDecimal()?.let { number ->
                                key.converted(number)?.forEach { inputs[it.item] = it.importedValue }
                            }
                        }
                        onTabChanged?.invoke(tab.value)
                    }
                )
                // A field that takes a measured value offers to import one from a project
                if (onImport != null && key.importableUnit != null) {
                    // The field reads its text only from inputs, so an imported value appears only
                    // once the caller writes it into the map under this key.
                    IconButton(onClick = { onImport(key) }) {
                        // The download string also serves as the icon's accessibility description.
                        Icon(painterResource(R.drawable.ic_baseline_download), stringResource(R.string.download))
                    }
                }
                }
            }
            // The description row is appended after the fields only when the current tab has a
            // text resource. Its content comes from descriptionItemContent, called with the tab
            // state and that resource id.
            tab.value.descriptionTextResId?.let { item(contentType = "descriptionContainer", content = descriptionItemContent(tab, it)) }
        }
        // Without onInputChanged no calculate button is composed at all, while the reset button
        // below is always shown.
        if (onInputChanged != null) {
            // Calculation needs at least one filled value and every filled value must be a valid number
            val showCalculateButton = !inputs.isEmpty() && inputs.entries.any { it.value.isNotEmpty() }
            // The button is composed whenever onInputChanged is given, and showCalculateButton
            // only feeds this flag. With {A:"1.5", B:""} it is enabled; with {A:"1.5", B:"x"} it
            // is disabled; with {A:"", B:""} or an empty map it is disabled.
            val isCalculateEnabled = if (showCalculateButton) {
                if (inputs.isEmpty()) {
                    false
                } else {
                    // Every entry in the map is checked, including entries for items on tabs that
                    // are not shown, so an unparsable value left on another tab keeps the button
                    // disabled.
                    inputs.entries.all { it.value.isEmpty() || it.value.parseDecimal() != null }
                }
            } else {
                false
            }

            // The lambda reads tab.value when clicked, so the calculation always gets the tab
            // selected at that moment.
            CalculateButton(
                onClick = { onInputChanged(tab.value) },
                enabled = isCalculateEnabled
            )
        }
        // This composable never clears the map on reset; emptying inputs is up to onResetClicked.
        ResetButton(
            onClick = { onResetClicked(tab.value) }
        )
    }
}

/**
 * Draws a pill-shaped segmented control with one equal-width label per tab. Tapping a label only
 * reports that tab through onSelectTab, so the highlight moves only after the caller stores the
 * tab and it comes back as selectedTab.
 */
@Composable
fun TabSelector(
    selectedTab: InputScreenState,
    selectableTabs: List<InputScreenState>,
    onSelectTab: (InputScreenState) -> Unit
) {
    // The vertical padding comes before the background, so it acts as an outer margin and the
    // track colour is drawn inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.tabSelectorPadding)
            .background(color = colorResource(R.color.backgroundSegmentedControl), shape = CircleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes before padding and background, so the whole cell is tappable. The 2dp
        // padding insets the highlight from the track, and wrapContentHeight centres the text
        // vertically in the fixed 32dp height.
        selectableTabs.forEach { tab ->
            Text(
                text = stringResource(tab.titleResId),
                modifier = Modifier
                    .clickable(onClick = { onSelectTab(tab) })
                    .height(32.dp)
                    .weight(1F)
                    .padding(2.dp)
                    .background(
                        color = colorResource(
                            if (selectedTab == tab) {
                                // The highlight uses ==, so selectedTab must be equal to one entry
                                // of selectableTabs for any label to be highlighted.
                                R.color.backgroundSegmentedControlItem
                            } else {
                                // Unselected labels are transparent and show the track colour
                                // behind them.
                                android.R.color.transparent
                            }
                        ),
                        shape = CircleShape
                    )
                    .wrapContentHeight(),
                style = TextAppearance(FontWeightType.semiBold, FontSizeType.small).resolveStyle(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws a title above a single-line outlined text field that always shows input. Typed text
 * appears only after the caller passes it back as input, so a null onValueChange leaves the field
 * unchanged. Enabled fields use 34sp and disabled ones 48sp, and trailing runs on the keyboard's
 * Done action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputField(
    title: String,
    input: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onValueChange: ((String) -> Unit)?,
    trailing: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.labelSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = title,
            style = TextAppearance(FontWeightType.semiBold, FontSizeType.tiny, TextColorType.secondaryLight).resolveStyle()
        )

        // The selection handle uses the primary colour, and the highlighted text behind a
        // selection uses the same colour at 40% alpha.
        val selectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.primarySaturated),
            backgroundColor = colorResource(R.color.primarySaturated).copy(alpha = 0.4f)
        )

        // Tabular, slashed-zero digits keep numbers aligned while typing
        val textStyle = TextAppearance(TextType.title2).resolveStyle().copy(
            fontSize = if (enabled) 34.sp else 48.sp,
            fontFeatureSettings = "tnum, zero"
        )

        // The unfocused border is transparent, so only the focused field shows an outline.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorResource(R.color.fontBody),
            unfocusedTextColor = colorResource(R.color.fontBody),
            focusedContainerColor = colorResource(R.color.inputBackground),
            unfocusedContainerColor = colorResource(R.color.inputBackground),
            focusedBorderColor = colorResource(R.color.inputFocusOutlineColor),
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = colorResource(R.color.inputHint),
            unfocusedPlaceholderColor = colorResource(R.color.inputHint),
            cursorColor = colorResource(R.color.primarySaturated),
        )

        // The same remembered source goes to both the text field and the decoration box. This lets
        // the decoration see focus and switch to the focused colours and border; with separate
        // sources it would never see focus.
        val interactionSource = remember { MutableInteractionSource() }

        // The provider scopes the custom selection colours to this field only.
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            // The number keyboard is only a hint to the input method, so input can still hold
            // non-numeric text, which is why ToolItemContent parses every value itself.
            BasicTextField(
                value = input,
                onValueChange = { onValueChange?.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                textStyle = textStyle,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { trailing?.invoke() }),
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = input,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        colors = colors
                    )
                }
            )
        }
    }
}

/**
 * Shows a title on the left and a Switch on the right on a rounded input-background strip. The
 * checked state comes only from the caller, and each toggle passes the new value to
 * onCheckedChange.
 */
@Composable
fun CheckboxRow(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.inputBackground), shape = AppShapes.inputField)
            .padding(horizontal = Dimens.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title uses the same secondary light colour as the text field titles.
        Text(text = title, style = TextAppearance(color = TextColorType.secondaryLight).resolveStyle())
        // The unchecked thumb takes the default checked thumb colour, and the unchecked border is
        // transparent, so only the track colour tells the two states apart.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = colorResource(R.color.accentSecondary),
                uncheckedTrackColor = colorResource(R.color.backgroundSegmentedControl),
                uncheckedThumbColor = SwitchDefaults.colors().checkedThumbColor,
                uncheckedBorderColor = Color.Transparent,
            )
        )
    }
}
