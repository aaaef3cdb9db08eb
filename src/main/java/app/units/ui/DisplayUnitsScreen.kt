/*
 * Draws the display-units settings screen in Jetpack Compose: a rounded card listing one row per
 * unit setup, a short description, and a learn-more button. The setups come from the units flow of
 * UnitSelectorViewModel, collected as state so the list recomposes whenever it emits. Each row
 * shows a title and a segmented control of its units. A tap wraps the chosen unit in SelectUnit,
 * which travels up through DisplayUnitsList to the screen and is saved with viewModel.saveUnit.
 */
package app.units.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.capture.getAppConfig
import app.ui.components2.AppText
import app.ui.components2.GhostTextButton
import app.theme.Dimens
import app.ui.base.SegmentedControlUtil
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextColor
import app.theme.TextSize
import app.units.DisplayUnit as DisplayUnitSetup
import app.units.SetupUnit
import app.units.UnitSelectorViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * viewModel defaults to the instance hiltViewModel() supplies, so a caller can pass its own
 * instead.
 */
@Composable
fun DisplayUnitsScreen(
    viewModel: UnitSelectorViewModel = hiltViewModel()
) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // Each new list from the flow triggers recomposition of the rows below.
    val displayUnitSetup by viewModel.units.collectAsState()

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.Start
    ) {
        // Card holding the unit selectors
        Column(
            modifier = Modifier.fillMaxWidth().then(Modifier).wrapContentHeight()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Every selection is forwarded to viewModel.saveUnit with the unit it carries.
            DisplayUnitsList(
                displayUnits = displayUnitSetup,
                onClick = { viewModel.saveUnit(it.unit) }
            )
        }

        // Description
        AppText(
            text = stringResource(R.string.display_unts_description),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
            style = AppTextStyle(size = TextSize.tiny, color = TextColor.secondary)
        )

        val learnMore = stringResource(R.string.learn_more)
        // The click only starts an activity for the configured link and changes no screen state.
        GhostTextButton(title = learnMore, onClick = { openLearnMore(context) })
    }
}

/**
 * Lays out one row per setup lazily and gives every row the same onClick.
 */
@Composable
fun DisplayUnitsList(
    displayUnits: List<DisplayUnitSetup>,
    onClick: (SelectUnit) -> Unit
) {

    // fillMaxWidth lets each row spread its title and control across the card.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(displayUnits) { setup ->
            DisplayUnitItems(
                modifier = Modifier.fillMaxWidth(),
                title = setup.title,
                titles = setup.units,
                setup = setup.selectedUnit,
                onClick = onClick
            )
        }
    }
}

/**
 * title is a string resource id, titles are the choices shown, and setup is the one marked as
 * selected.
 */
@Composable
fun DisplayUnitItems(
    modifier: Modifier,
    @StringRes title: Int,
    titles: List<SetupUnit>,
    setup: SetupUnit,
    onClick: (SelectUnit) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The resource id is resolved at composition time, so the title follows the current
        // locale.
        AppText(text = stringResource(title))

        // The control returns the clicked element untyped, and the cast to SetupUnit holds because
        // elements is a list of SetupUnit.
        SegmentedControlUtil.DrawSegmentedControl(
            modifier = Modifier.height(32.dp),
            width = 50F,
            elements = titles,
            selected = setup,
            onClick = { onClick(SelectUnit(it as SetupUnit)) }
        )
    }
}

/** Opens the app's learn-more page in whatever activity handles the view intent. */
private fun openLearnMore(context: Context) {
    // startActivity throws ActivityNotFoundException when no installed activity handles the view
    // intent.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(JalreZoApp.getAppConfig().learnMoreUrl.orEmpty())))
}
