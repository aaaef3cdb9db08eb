/*
 * Shows a horizontally scrolling strip of promotion cards for every entry in
 * JalreZoApp.availableApps except the app that is running now, under a title and a light label.
 * AppsPromotionSection draws each card. One remembered list state drives both the LazyRow and its
 * snapping fling, so a fling comes to rest on an item boundary.
 */
package app.promotion

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.AppText
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import app.ui.components2.TextStyleProvider

@Composable
fun AccompanyingAppsSection() {
    // Remembered so the scroll position survives recomposition. The same instance must go to both
    // the LazyRow and rememberSnapFlingBehavior, because the snap behaviour reads item positions
    // from this state.
    val scrollState = rememberLazyListState()
    // Entries are compared by equality with currentApp. If availableApps holds only the current
    // app, the row shows no cards at all.
    val accompanyingApps = JalreZoApp.availableApps.filter { it != JalreZoApp.currentApp }
    Column(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_standard)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText.Title(stringResource(R.string.more_measurement_units_qm))
        AppText.Label(
            stringResource(R.string.accompanying_apps),
            style = TextStyleProvider(size = TextSize.standard, color = TextColor.standard, weight = TextWeight.light)
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(scrollState),
            contentPadding = PaddingValues(dimensionResource(R.dimen.padding_list))
        ) {
            // No item keys are given, so cards are matched by position, and any state a card
            // remembers stays with its slot.
            items(accompanyingApps) { AppsPromotionSection(it) }
        }
    }
}
