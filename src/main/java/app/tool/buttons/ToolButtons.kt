package app.tool.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.ui.components2.TextStyleProvider
import app.theme.ColorPair
import com.jalrezo.masterapp.R

/** The tool screens' main action: calculate the result of the typed values. */
@Composable
fun CalculateButton(onClick: () -> Unit, enabled: Boolean) {
    PrimaryButton(
        label = { AppText(stringResource(R.string.calculate), style = TextStyleProvider(colorRes = if (enabled) ColorPair.primary.activeColor else ColorPair.primary.inactiveColor)) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onClick,
    )
}

/** Saves the result of the typed values and opens the result screen. */
@Composable
fun SaveResultButton(enabled: Boolean, onClick: () -> Unit) = CalculateButton(onClick, enabled)

@Composable
fun ActionButton(enabled: Boolean, onClick: () -> Unit) = CalculateButton(onClick, enabled)

/** Empties the tool's fields. */
@Composable
fun ResetButton(onClick: () -> Unit) {
    SecondaryButton(
        title = stringResource(R.string.reset),
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    )
}
