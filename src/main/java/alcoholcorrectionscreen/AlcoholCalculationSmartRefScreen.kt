/*
 * Shows one selectable row per method in AlcoholCorrectionViewModel.methods and, below them, the
 * description of the stored method. A tap only asks the view model to store the method; the
 * highlight follows the value that the flow emits.
 */
package alcoholcorrectionscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.SettingsOptionRow
import com.jalrezo.masterapp.R

/** Picks the formula that corrects SmartRef (refractometer) readings taken in fermenting wort. */
@Composable
fun AlcoholCalculationSmartRefScreen(
    navigateUp: (() -> Unit)?,
    viewModel: AlcoholCorrectionViewModel = hiltViewModel(),
) {
    // Null until the flow first emits, so at first no row is highlighted and no description shows.
    val selected by viewModel.correctionMethod.collectAsState(initial = null)

    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        AlcoholCorrectionViewModel.methods.forEach { method ->
            SettingsOptionRow(
                title = stringResource(method.title),
                selected = selected == method,
                onClick = { viewModel.selectCorrectionMethod(method) },
            )
        }
        selected?.let {
            Text(
                text = stringResource(it.descriptionResId),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
            )
        }
    }
}
