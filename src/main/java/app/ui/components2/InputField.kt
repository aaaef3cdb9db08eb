/*
 * Draws a styled single-line or multi-line text field whose value lives in a MutableState owned by
 * the caller. A placeholder label sits underneath the field in the same Box. The placeholder's
 * alpha animates linearly over 100 ms as the text turns empty or non-empty. Both rows copy the end
 * alignment of the resolved text style, so the placeholder and the input line up. Each edit is
 * written into the shared state first and only then passed to onValueChange.
 */
package app.ui.components2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import extensions.toFloat
import app.theme.TextColor

/**
 * Generic text input field with styling
 */
@Composable
fun TextInput(
    text: MutableState<String?>,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    placeholder: String,
    enabled: Boolean = true,
    textStyleProvider: TextStyleProvider = TextStyleProvider(color = TextColor.input),
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    // Single-line fields center their content vertically, while multi-line fields pin it to the
    // top so the placeholder sits on the first line.
    val contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        // The placeholder fades out as soon as there is text
        val placeholderAlpha = animateFloatAsState(
            targetValue = text.value.isNullOrEmpty().toFloat(),
            animationSpec = tween(durationMillis = 100, easing = LinearEasing)
        ).value
        Row(modifier = Modifier.alpha(placeholderAlpha)) {
            // For end-aligned text, a weight(1f) Spacer takes all free row width and pushes the
            // placeholder to the right edge.
            if (textStyleProvider.resolveStyle().textAlign == TextAlign.End) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // The placeholder always uses the placeholder color with an otherwise default
            // provider, not textStyleProvider, so it does not follow the input's other style
            // settings.
            AppText.Label(placeholder, style = TextStyleProvider(color = TextColor.placeholder))
        }
        Row(modifier = Modifier) {
            if (textStyleProvider.resolveStyle().textAlign == TextAlign.End) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // A null state value is shown as an empty field. The wrapper lambda is remembered per
            // onValueChange and text pair, so a new one is made only when either of them changes.
            BasicTextField(
                value = text.value ?: "",
                onValueChange = remember(onValueChange, text) {
                    { newValue: String ->
                        text.value = newValue
                        // The state is already updated at this point, so onValueChange sees
                        // text.value equal to newValue.
                        onValueChange(newValue)
                    }
                },
                modifier = contentModifier,
                enabled = enabled,
                textStyle = textStyleProvider.resolveStyle(),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = singleLine,
                cursorBrush = SolidColor(colorResource(id = R.color.fontGhostSmallButton))
            )
        }
    }
}
