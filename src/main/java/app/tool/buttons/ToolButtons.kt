package app.tool.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import com.jalrezo.masterapp.R

/** The tool screens' main action: calculate the result of the typed values. */
@Composable
fun CalculateButton(onClick: () -> Unit, enabled: Boolean) {
    PrimaryButton(
        label = { AppText(stringResource(R.string.calculate)) },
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
