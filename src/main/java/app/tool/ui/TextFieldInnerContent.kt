package app.tool.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.theme.Dimens

/** Decoration box of a single-line outlined text field; no vertical padding when [hasLabel] is set. */
fun textFieldInnerContent(
    hasLabel: Boolean,
    value: String,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    textStyle: TextStyle,
    onTrailingIconClick: () -> Unit
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val verticalPadding = if (hasLabel) 0.dp else Dimens.textFieldPaddingVertical
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        placeholder = { TextFieldPlaceholder(textStyle) },
        trailingIcon = { TextFieldTrailingIcon(onTrailingIconClick) },
        colors = colors,
        contentPadding = PaddingValues(
            start = Dimens.textFieldPaddingHorizontal,
            top = verticalPadding,
            end = Dimens.textFieldPaddingHorizontal,
            bottom = verticalPadding
        ),
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                colors = colors
            )
        }
    )
}
