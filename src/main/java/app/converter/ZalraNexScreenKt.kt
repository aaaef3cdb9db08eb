/*
 * Shows an editable multiplication factor with save and reset actions. ZalraNexScreen reads the
 * view model's input text and works out whether it parses to a number from 0.1 to 2.0. It then
 * passes the text, that validity and the callbacks to ZalraNexContent, which only draws them.
 * Edits go back through viewModel.updateInput, so the field shows whatever the view model holds.
 * Save hands the current lifecycle owner and the success callback to the view model, and reset
 * calls resetZalraNexFactor directly.
 */
package app.converter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.ButtonText as ColorHolder
import app.theme.Dimens as Dimensions
import app.theme.ColorPair
import app.theme.TextWeight as FontWeightSpec
import app.theme.TextColor as TextColorType
import app.theme.AppFonts as FontStyleDefaults
import app.ui.components2.TextStyleProvider as TextStyleSpec
import app.theme.CornerShapes
import app.theme.TextType
import androidx.compose.ui.unit.dp
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.util.parseDecimal
import com.jalrezo.masterapp.AppResources

@Composable
fun ZalraNexScreen(
    viewModel: ConverterViewModel = hiltViewModel(),
    onSaveSuccess: () -> Unit
) {
    // The lifecycle owner is read during composition so that the save lambda can pass it to the
    // view model when clicked.
    val lifecycleOwner = LocalLifecycleOwner.current
    // parseDecimal accepts a comma as the decimal point and both bounds are inclusive: "1,5" gives
    // 1.5 and is valid, "2.0" is valid, while "2,5", "" or "abc" give false.
    ZalraNexContent(
        zalraNexInput = viewModel.input.value,
        isValid = viewModel.input.value.parseDecimal()?.let { it in 0.1..2.0 } ?: false,
        onChangeZalraNexInput = { input -> viewModel.updateInput(input) },
        onSaveButtonClicked = {
            viewModel.onSaveButtonClicked(
                lifecycleOwner,
                onSaveSuccess
            )
        },
        onResetButtonClicked = viewModel::resetZalraNexFactor
    )
}

/**
 * Stateless: the text and its validity come from the caller, and edits are reported through
 * onChangeZalraNexInput without being stored here.
 */
@Composable
fun ZalraNexContent(
    zalraNexInput: String,
    isValid: Boolean,
    modifier: Modifier = Modifier,
    onChangeZalraNexInput: (String) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onResetButtonClicked: () -> Unit
) {
    // The screen padding serves both as the outer margin and as the gap between the children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(AppResources.color.backgroundScreen))
            .padding(Dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(AppResources.string.wort_correction_description),
            style = TextStyleSpec(color = TextColorType.secondary).resolveStyle()
        )
        // The field is fully controlled: it shows zalraNexInput, and each keystroke only reaches
        // onChangeZalraNexInput, so the text changes only if the caller feeds the new value back.
        // The number keyboard is a hint, so typed text still has to pass isValid. The leading "×"
        // marks the value as a multiplier.
        OutlinedTextField(
            value = zalraNexInput,
            onValueChange = onChangeZalraNexInput,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyleSpec(color = TextColorType.input, type = TextType.title2).resolveStyle(),
            leadingIcon = { Text(text = "×") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = CornerShapes.textField,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = colorResource(AppResources.color.backgroundProjectListScreen),
                unfocusedContainerColor = colorResource(AppResources.color.backgroundProjectListScreen),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )
        // isValid picks the label colour here and decides whether onSaveButtonClicked runs.
        PrimaryButton(label = {
            val textColor = colorResource(
                if (isValid) ColorPair.primary.activeColor else ColorPair.primary.inactiveColor
            )
            Text(text = stringResource(AppResources.string.general_save),
                style = TextStyle(
                    color = textColor,
                    fontSize = ColorHolder.buttonTextSize,
                    fontWeight = FontWeightSpec.bold.fontWeight,
                    fontFamily = FontStyleDefaults.fontFamily,
                    textAlign = TextAlign.Center
                ))
        }, modifier = Modifier.padding(top = Dimensions.buttonTopPadding).fillMaxWidth(),
            0.dp,
            onClick = { if (isValid) onSaveButtonClicked() })
        // Reset is always clickable, whatever isValid says.
        SecondaryButton(title = stringResource(AppResources.string.reset),
            onClick = onResetButtonClicked,)
    }
}
