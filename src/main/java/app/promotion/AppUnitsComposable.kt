/*
 * Shows an app's units as checkmark items in two rows. The first row holds firstUnits; the second
 * holds secondUnits and then a trailing "and more" text. Both rows space items by the tiny padding
 * dimension and center them vertically.
 */
package app.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.AppText

@Composable
fun AppUnitsComposable(app: JalreZoApp) {
    // The two Rows have no wrapper, so the caller's layout decides how they are placed.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        app.firstUnits().forEach {
            CheckmarkRow(it)
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        app.secondUnits().forEach {
            CheckmarkRow(it)
        }
        // This text shows even when secondUnits is empty.
        AppText.Body(stringResource(R.string.apps_promotion_and_more))
    }
}
