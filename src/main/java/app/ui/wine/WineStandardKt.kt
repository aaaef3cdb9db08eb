/*
 * Renders the wine-standard settings screen: a radio list of fermentation formulas, an info button
 * that opens an external page, and a numeric field for a custom constant with Reset and Save
 * buttons. WineStandardScreen collects the selected formula from the view model and passes every
 * user action back to it as callbacks. FormulaSelector lays out the scrolling list, and
 * WineStandardInputFields draws the field and buttons. Both are stateless and show only what the
 * screen passes in, which is taken from the view model's inputState.
 */
@file:JvmName("WineStandardKt")

package app.ui.wine

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import appconfig.current
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import app.ui.components2.GhostTextButton
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.CornerShapes
import formatting.toFormattedString
import app.ui.components2.TextStyleProvider
import app.theme.TextSize
import app.theme.TextColor
import app.theme.Dimens

@Composable
fun WineStandardScreen(
    viewModel: WineStandardViewModel = hiltViewModel(),
    onSaveSuccess: () -> Unit
) {
    // Starts as null, so the loaded content is not drawn until the stored formula arrives.
    val state by viewModel.temperature.collectAsState(null)
    val uriHandler = LocalUriHandler.current
    // Remembered per view model so the callback passed down keeps the same identity across
    // recompositions.
    val onSelectFormula = remember(viewModel) {
        { fermentation: FermentationEnum -> viewModel.selectFormula(fermentation) }
    }
    // The URL is looked up in the current app configuration at click time, not when the lambda is
    // remembered.
    val onLearnMoreClicked = remember(uriHandler) {
        { uriHandler.openUri(JalreZoApp.current().learnMoreUrl.orEmpty()) }
    }
    // Keyed on a Boolean, so the transition runs once when loading finishes, not on every change
    // of the selected formula.
    AnimatedContent(targetState = state != null) { isLoaded ->
        if (isLoaded) {
            // LiveData needs a lifecycle owner to be observed, and the observer is removed when
            // this owner is destroyed.
            val lifecycleOwner = LocalLifecycleOwner.current
            // Reading inputState.value here makes every keystroke recompose this block. Save stays
            // disabled while the text is blank, which is also the case until the view model's init
            // has loaded the stored constant. Each Save tap creates a new LiveData and observer.
            // onSaveSuccess runs only if the view model emits, which happens only for an in-range
            // value. An out-of-range entry is therefore just clamped in the field, and the screen
            // stays open.
            FormulaSelector(
                selected = state,
                onSelectFormula = onSelectFormula,
                wineStandardInput = viewModel.inputState.value,
                isSaveEnabled = viewModel.inputState.value.isNotBlank(),
                onChangeWineStandardInput = { viewModel.inputState.value = it },
                onSaveWineStandardInput = {
                    viewModel.saveWineStandardInput(
                        viewModel.inputState.value.toDoubleOrNull()
                            ?: FermentationEnum.wineStandardConstant.toDouble()
                    ).observe(lifecycleOwner) { onSaveSuccess() }
                },
                onResetWineStandardInput = {
                    viewModel.inputState.value = FermentationEnum.wineStandardConstant.toFormattedString()
                },
                onLearnMoreClicked = onLearnMoreClicked,
            )
        }
    }
}

/**
 * Puts one radio row per formula first, then the info button and the input block as trailing items
 * of the same lazy column, so they all scroll together. The list defaults to the app
 * configuration's density conversion units, and a missing list gives no radio rows.
 */
@Composable
fun FormulaSelector(
    list: List<FermentationEnum> = JalreZoApp.current().densityConversionUnits.orEmpty(),
    selected: FermentationEnum?,
    onSelectFormula: (FermentationEnum) -> Unit,
    wineStandardInput: String,
    isSaveEnabled: Boolean,
    onChangeWineStandardInput: (String) -> Unit,
    onSaveWineStandardInput: () -> Unit,
    onResetWineStandardInput: () -> Unit,
    onLearnMoreClicked: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)),
        contentPadding = PaddingValues(Dimens.screenPadding),
    ) {
        items(list) { formula ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the row equal to selected is checked, and a null selected checks none. A
                // click only reports the choice. The checked mark moves once the stored value
                // flows back in through selected.
                RadioButton(
                    selected = formula == selected,
                    onClick = { onSelectFormula(formula) },
                )
                Text(text = stringResource(formula.title))
            }
        }
        item {
            IconButton(onClick = onLearnMoreClicked) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        }
        item {
            WineStandardInputFields(
                wineStandardInput,
                isSaveEnabled,
                onChangeWineStandardInput,
                onSaveWineStandardInput,
                onResetWineStandardInput
            )
        }
    }
}

/**
 * Holds no state: the text, the Save enabled flag and both button actions all come from the
 * caller, and edits go back only through onValueChange.
 */
@Composable
private fun WineStandardInputFields(
    inputValue: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onResetClicked: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.screenPadding)
    ) {

        Text(
            text = stringResource(R.string.standard_formula),
            style = TextStyleProvider(size = TextSize.small, color = TextColor.secondary).resolveStyle(),
        )

        // The number keyboard only changes the on-screen keys, and typed text is not filtered
        // here. Unparsable text reaches the view model, which then falls back to the default
        // constant.
        TextField(
            value = inputValue,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyleProvider(color = TextColor.input, textAlign = TextAlign.End).resolveStyle(),
            leadingIcon = { Icon(Icons.Outlined.Edit, contentDescription = null) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = CornerShapes.inputField,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(R.color.backgroundProjectListScreen),
                unfocusedContainerColor = colorResource(R.color.backgroundProjectListScreen),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )

        // Reset is always enabled, while Save follows enabled, which the screen derives from the
        // text being non-blank.
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            GhostTextButton(
                title = stringResource(R.string.reset),
                onClick = onResetClicked,
            )

            GhostTextButton(
                title = stringResource(R.string.general_save),
                onClick = onSaveClicked,
                enabled = enabled,
            )
        }

        // The 125 and 136 format arguments are the same bounds that saveWineStandardInput clamps
        // to. Changing one pair without the other makes this hint disagree with the actual check.
        Text(
            text = stringResource(
                R.string.custom_parameter_description,
                125f,
                136f
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyleProvider(size = TextSize.tiny).resolveStyle(),
        )
    }
}
