/*
 * Adapts BeerColorConverterViewModel to the recipe form through extension properties and supplies
 * the small Compose fields the form is built from. Every read of a text property hands out a fresh
 * ValidatedText around the view model's state, so a write through it stores the text and then
 * calls validateInputs. All other properties return the view model's member unchanged. InputField,
 * TextInputField and ValueRangeSlider write straight into the state they receive, so passing a
 * wrapped text property re-runs the form's checks on each keystroke. PickerField only shows a
 * value and reports clicks.
 */
package com.jalrezo.masterapp.recipes.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.extract.MinMax
import app.format.formatNumber
import app.recipe.edit.BeerColorConverterViewModel
import app.recipe.edit.RecipeViewModel
import app.styles.navigation.ChooseStyleViewModel
import app.theme.Dimens
import app.theme.TextColor
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import app.ui.components2.ListDivider
import app.ui.components2.TextStyleProvider
import app.ui.modifier.clickableItem
import com.jalrezo.masterapp.data.model.local.Style

// The recipe form's fields under the names AddRecipeFragment reads; each stands for one state of
// BeerColorConverterViewModel, the form's view model (SaveRecipe and AddRecipeFragmentCallback
// read and fill the same states). A text field checks the form again on each edit.

/** A text state of the form that runs the form's checks whenever it is set. */
class ValidatedText(private val delegate: MutableState<String?>, private val form: BeerColorConverterViewModel) :
    MutableState<String?> by delegate {
    /**
     * Only this setter adds behaviour. The getter and every other MutableState member, including
     * component1 and component2, go straight to delegate through Kotlin delegation, so a write
     * made through a destructured setter is stored without running validateInputs.
     */
    override var value: String?
        get() = delegate.value
        set(v) {
            // The text is stored before validateInputs runs, so a check that reads this state
            // already sees the new value. Writing the same text again still triggers the check,
            // since nothing compares the old and new values.
            delegate.value = v
            form.validateInputs()
        }
}

/**
 * Builds a new wrapper on each call. It keeps no state of its own, so any number of wrappers over
 * one state behave alike.
 */
private fun BeerColorConverterViewModel.checked(state: MutableState<String?>) = ValidatedText(state, this)

val BeerColorConverterViewModel.name get() = checked(fermentationHintState)
/**
 * Each read builds a new derived state over pendingInputState rather than a remembered one. The
 * cast yields null for null and throws ClassCastException for a non-null value that is not a
 * Style.
 */
val BeerColorConverterViewModel.style: State<Style?> get() = derivedStateOf { pendingInputState.value as Style? }
/**
 * These return the view model's members unwrapped, so a write through imagePath, for instance,
 * does not run validateInputs.
 */
val BeerColorConverterViewModel.imagePath get() = sampleNameState
val BeerColorConverterViewModel.preferences get() = dataStore
val BeerColorConverterViewModel.isReady get() = isCalculating
val BeerColorConverterViewModel.recipeId get() = resultLiveData
val BeerColorConverterViewModel.recipe get() = resultState
val BeerColorConverterViewModel.isValid get() = validityLiveData

val BeerColorConverterViewModel.originalGravityText get() = checked(specificGravityInput)
val BeerColorConverterViewModel.finalGravityText get() = checked(finalGravityInput)
val BeerColorConverterViewModel.abvText get() = checked(abvInput)
val BeerColorConverterViewModel.bitternessText get() = checked(ibuInput)
val BeerColorConverterViewModel.fermentationDaysText get() = checked(fermentationDaysInput)
val BeerColorConverterViewModel.brixText get() = checked(limitInput)
val BeerColorConverterViewModel.potentialAlcoholText get() = checked(platoInput)
val BeerColorConverterViewModel.totalAcidText get() = checked(ebcInput)
val BeerColorConverterViewModel.phText get() = checked(carbonationInput)
val BeerColorConverterViewModel.residualSugarText get() = checked(volumeInput)
val BeerColorConverterViewModel.urlText get() = checked(colorInput)
val BeerColorConverterViewModel.notesText get() = checked(extraInput)

/**
 * Returned unwrapped; rangeHint formats their bounds for a field's hint, and ValueRangeSlider uses
 * them as a slider's bounds.
 */
val BeerColorConverterViewModel.originalGravityRange get() = specificGravityRangeState
val BeerColorConverterViewModel.finalGravityRange get() = finalGravityRangeState
val BeerColorConverterViewModel.abvRange get() = abvRangeState
val BeerColorConverterViewModel.bitternessRange get() = ibuRangeState
val BeerColorConverterViewModel.colorRange get() = srmRangeState
val BeerColorConverterViewModel.brixRange get() = bitternessRangeState
val BeerColorConverterViewModel.sugarInHoneyRange get() = efficiencyRangeState
val BeerColorConverterViewModel.potentialAlcoholRange get() = platoRangeState
val BeerColorConverterViewModel.totalAcidRange get() = ebcRangeState
val BeerColorConverterViewModel.phRange get() = carbonationRangeState
val BeerColorConverterViewModel.residualSugarRange get() = volumeRangeState

// The sliders shown once a style sets the ranges, in the order SaveRecipe reads them.
val BeerColorConverterViewModel.originalGravity get() = sliderValue1
val BeerColorConverterViewModel.finalGravity get() = sliderValue2
val BeerColorConverterViewModel.abv get() = sliderValue3
val BeerColorConverterViewModel.bitterness get() = sliderValue4
val BeerColorConverterViewModel.brix get() = sliderValue5
val BeerColorConverterViewModel.sugarInHoney get() = sliderValue6
val BeerColorConverterViewModel.potentialAlcohol get() = sliderValue7
val BeerColorConverterViewModel.totalAcid get() = sliderValue8
val BeerColorConverterViewModel.ph get() = sliderValue9
val BeerColorConverterViewModel.residualSugar get() = sliderValue10
/**
 * Unlike the ten numbered slider values above, color reads srmDisplayState.
 */
val BeerColorConverterViewModel.color get() = srmDisplayState

/** The style picked in the style guide for the recipe being edited. */
@Suppress("UNCHECKED_CAST")
val RecipeViewModel.selectedStyle get() = recipeLiveEvent as LiveData<Style?>

/** The style icon picked for the recipe being edited. */
@Suppress("UNCHECKED_CAST")
val ChooseStyleViewModel.transitionState get() = values as LiveData<String?>

/**
 * May be null; rangeHint treats a null resolution as 0 decimals.
 */
val MinMax.decimals get() = resolution

/** The allowed range as a field's hint, e.g. "1.030 - 1.060". */
fun MinMax.rangeHint(): String =
    "${minimum.toDouble().formatNumber(resolution ?: 0)} - ${maximum.toDouble().formatNumber(resolution ?: 0)}"

/**
 * The Float is widened to Double first, which keeps its binary error (1.05f becomes
 * 1.0499999523...), so the digits shown rely on decimals rounding that error away.
 */
fun formatNumber(value: Float, decimals: Int): String = value.toDouble().formatNumber(decimals)

/**
 * Only renames the style parameter to appearance and forwards the call.
 */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, appearance: TextStyleProvider) =
    AppText(text = text, modifier = modifier, style = appearance)

/**
 * Empty space of the given size in both directions; by default it matches the fields' horizontal
 * padding.
 */
@Composable
fun Gap(size: Dp = Dimens.textFieldPaddingHorizontal) = Spacer(Modifier.size(size))

/** The line between two fields of a form card. */
@Composable
fun VerticalSpacer() = ListDivider(Modifier.padding(start = Dimens.textFieldPaddingHorizontal))

/**
 * A one-line text field bound to [state]; the hint shows while it is empty. A numeric field takes
 * digits and a decimal separator only.
 */
@Composable
fun InputField(
    state: MutableState<String?>,
    modifier: Modifier = Modifier,
    hint: String? = null,
    numeric: Boolean = false,
    appearance: TextStyleProvider = TextStyleProvider(color = TextColor.input),
    keyboardType: KeyboardType = KeyboardType.Text,
    onImeAction: () -> Unit = {}
) {
    // The numeric filter tests the whole new text, so a paste with any other character is dropped
    // entirely. The empty string passes, which lets the field be cleared, and several separators
    // such as "1..2" also pass. A null state shows as empty text.
    BasicTextField(
        value = state.value.orEmpty(),
        onValueChange = { if (!numeric || it.all { c -> c.isDigit() || c == '.' || c == ',' }) state.value = it },
        modifier = modifier,
        singleLine = true,
        textStyle = appearance.resolveStyle(),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }),
        decorationBox = { field ->
            Box(contentAlignment = if (appearance.textAlign == null) Alignment.CenterStart else Alignment.CenterEnd) {
                // The hint shows for both null and empty text. The Box places it with the same
                // alignment as the input, so any non-null textAlign, even a start alignment, moves
                // both to CenterEnd.
                if (state.value.isNullOrEmpty() && hint != null) {
                    AppText(text = hint, appearance = TextStyleProvider(color = TextColor.placeholder, textAlign = appearance.textAlign))
                }
                // Drawn after the hint, so the input sits on top of it in the Box.
                field()
            }
        }
    )
}

/** A multi-line text field under an optional [title]; [onDone] runs on the keyboard's done key. */
@Composable
fun TextInputField(state: MutableState<String?>, hint: String, title: String?, onDone: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.textFieldPaddingHorizontal, vertical = Dimens.textFieldPaddingVertical)) {
        // A null title leaves out the title line, so the field starts at the top of the column.
        title?.let { AppText(text = it) }
        // Unlike InputField, this field is not single-line and has no filter; every edit is
        // written to state as typed.
        BasicTextField(
            value = state.value.orEmpty(),
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyleProvider(color = TextColor.input).resolveStyle(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            decorationBox = { field ->
                Box {
                    if (state.value.isNullOrEmpty()) AppText(text = hint, appearance = TextStyleProvider(color = TextColor.placeholder))
                    field()
                }
            }
        )
    }
}

/** A row showing the picked [value], or [placeholder] while none is picked, that opens a picker. */
@Composable
fun PickerField(value: String?, placeholder: String, onClick: () -> Unit) {
    // clickableItem comes before padding in the chain, so it wraps the padded area as well as the
    // text.
    Row(
        Modifier.fillMaxWidth().clickableItem(onClick)
            .padding(horizontal = Dimens.textFieldPaddingHorizontal, vertical = Dimens.textFieldPaddingVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only null counts as nothing picked; an empty string is shown as a picked value in the
        // primary colour.
        AppText(text = value ?: placeholder, appearance = TextStyleProvider(color = if (value == null) TextColor.placeholder else TextColor.primary))
        ForwardArrowIcon()
    }
}

/** A slider over [minMax] that sets [state]. */
@Composable
fun ValueRangeSlider(state: FloatState, minMax: MinMax) {
    // No steps are given, so the slider moves continuously from minimum to maximum. onValueChange
    // casts state to MutableFloatState, so a read-only FloatState throws ClassCastException on the
    // first drag.
    Slider(
        value = state.floatValue,
        onValueChange = { (state as MutableFloatState).floatValue = it },
        valueRange = minMax.minimum.toFloat()..minMax.maximum.toFloat()
    )
}
