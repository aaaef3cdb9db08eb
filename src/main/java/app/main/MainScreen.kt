/*
 * Shows a padded, horizontally centred column whose scaffold content receives the view model's
 * settings and density states, the view model itself and the navigate callback, and calls the
 * result of TemperatureCoefficientContent with the current composer.
 */
package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import scaffold.ScreenScaffold
import app.viewmodel.FermentationViewModel
import com.jalrezo.masterapp.R

/**
 * The view model defaults to one obtained through Hilt.
 */
@Composable
fun MainScreen(
    navigate: (NavDirections, NavOptions?) -> Unit,
    viewModel: FermentationViewModel = hiltViewModel()
) {
    // Both flows start as null, so the content sees null settings and density until each flow
    // emits its first value.
    val settings = viewModel.settingsFlow.collectAsState(null)
    val density = viewModel.densityFlow.collectAsState(null)

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenScaffold(
            content = {
                // Recomposes whenever settings or density emits, because the content reads both
                // states.
                TemperatureCoefficientContent(settings, viewModel, navigate, density).invoke(currentComposer, 0)
            }
        )
    }
}
