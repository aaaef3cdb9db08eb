/*
 * Shows a fermentation-formula picker for one recording and renders the list that picker uses.
 * RecordingDetailScreen asks the view model to load the given uuid once. It then watches the view
 * model's selected formula and shows the list only after a formula exists. Choosing a row goes
 * back to the view model through selectFormula. The learn-more action opens a URL taken from the
 * current app config. FermentationFormulaSelector does no work of its own: it puts the rows from
 * fermentationFormulaItems into a scrolling column.
 */
package app.projects.alcohol

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.UriHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import appconfig.current
import app.theme.Dimens
import app.formulas.fermentationFormulaItems
import app.theme.TopBarDefaults
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

@Composable
fun RecordingDetailScreen(
    uuid: UUID?,
    viewModel: AlcoholViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    // The initial value of null keeps the content hidden until the flow gives a formula that is
    // not null.
    val formulaState = viewModel.selectedFormula.collectAsState(initial = null)
    val uriHandler = LocalUriHandler.current
    // Both callbacks are built here, so the selector gets plain functions and never touches the
    // view model itself.
    val onSelectFormula: (FermentationEnum) -> Unit = { viewModel.selectFormula(it) }
    val onLearnMoreClicked: () -> Unit = { openFormulaDocumentation(uriHandler) }
    // The Unit key makes load run once, when the screen enters composition. Recompositions do not
    // run it again, and a later change to uuid does not restart it.
    LaunchedEffect(Unit) {
        viewModel.load(uuid)
    }
    Scaffold(
        topBar = {
            CloseIconButton(onClose)
        },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { innerPadding ->
        // Only the change between null and a loaded formula animates, not a switch between formulas.
        AnimatedContent(targetState = formulaState.value != null) { loaded ->
            val currentFormula = formulaState.value
            if (loaded && currentFormula != null) {
                // The list depends on the project's measure type: refractometer units for a
                // refractometer project, density units otherwise, and also while the project is
                // still null. orEmpty turns a missing config list into an empty list.
                FermentationFormulaSelector(
                    modifier = Modifier.padding(innerPadding),
                    formulas = if (viewModel.project.value?.measureType == MeasureType.refractometer) JalreZoApp.current().refractometerConversionUnits.orEmpty() else JalreZoApp.current().densityConversionUnits.orEmpty(),
                    currentFormula = currentFormula,
                    onSelectFormula = onSelectFormula,
                    onLearnMoreClicked = onLearnMoreClicked
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseIconButton(onClose: () -> Unit) {
    // Zero window insets stop the bar from adding system-bar padding of its own; the Scaffold's
    // inner padding handles layout.
    TopAppBar(
        title = {
            Text(stringResource(R.string.fermentation_formula))
        },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopBarDefaults.topBarColors()
    )
}

/**
 * By default the list uses the density units and Dimens.screenPadding around its content, so
 * callers need to pass only the selection and the two callbacks.
 */
@Composable
fun FermentationFormulaSelector(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(Dimens.screenPadding),
    formulas: List<FermentationEnum> = JalreZoApp.current().densityConversionUnits.orEmpty(),
    currentFormula: FermentationEnum,
    onSelectFormula: (FermentationEnum) -> Unit,
    onLearnMoreClicked: () -> Unit
) {
    // fillMaxSize is added after the caller's modifier, so the caller's padding comes first and
    // the list then fills the space that is left.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding
    ) {
        // The list, the current selection and both callbacks are passed on unchanged, so the rows
        // decide how a selection is marked and what calls back.
        fermentationFormulaItems(formulas, currentFormula, onSelectFormula, onLearnMoreClicked)
    }
}

/** Opens the app's page that explains the fermentation formulas. */
private fun openFormulaDocumentation(uriHandler: UriHandler) {
    // The URL is read from the app config at click time, not when the screen is composed.
    uriHandler.openUri(JalreZoApp.current().learnMoreUrl.orEmpty())
}
