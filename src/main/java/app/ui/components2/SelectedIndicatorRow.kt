/*
 * Renders a label with a leading check mark that is visible only when this row's item equals the
 * selected one. The mark always takes its space, so labels stay aligned whether or not they are
 * checked.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R
import app.ui.components2.AppText
import app.ui.components2.StringResIdProvider

/**
 * item and selected are compared with ==, so a match depends on StringResIdProvider's equals, not
 * on identity.
 */
class SelectedIndicatorRow(val item: StringResIdProvider, val selected: StringResIdProvider, val label: String) {

    @Composable
    fun Content() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check mark stays in the layout and is only hidden for items that are not selected
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check),
                contentDescription = if (item == selected) "Item selected" else null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.body_default))
                    .alpha(if (item == selected) 1f else 0f),
                tint = colorResource(id = R.color.fontBody),
            )
            AppText.Label(text = label)
        }
    }
}
