/*
 * Shows the set-to-complete button title on one line, cutting it with an ellipsis instead of
 * wrapping. Because of the invoke operator, callers write SetToCompleteButtonContent().
 */
package app.batch

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.jalrezo.masterapp.R

object SetToCompleteButtonContent {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.set_to_complete_button_title),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
