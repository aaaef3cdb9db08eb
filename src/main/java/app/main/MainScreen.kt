package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.screenContent
import app.ui.components2.ScreenScaffold
import app.viewmodel.FermentationViewModel
import com.jalrezo.masterapp.R

@Composable
fun MainScreen(
    navigate: (Any?, Any?) -> Unit,
    viewModel: FermentationViewModel = hiltViewModel()
) {
    // Both flows start as null, so the content must handle missing settings and density before
    // either flow emits.
    val settings by viewModel.settingsFlow.collectAsState(null)
    val density by viewModel.densityFlow.collectAsState(null)

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenScaffold(
            null,
            screenContent {
                // Recomposes whenever settings or density emits, because both are read through
                // delegated state.
                TemperatureCoefficientContent(settings, viewModel, navigate, density)
            }
        )
    }
}
