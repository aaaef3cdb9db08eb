/*
 * Builds the refractometer settings screen as one column: a card list holding the settings cards,
 * a small secondary description label and a learn more button. The current fermentation method and
 * measure unit come from the view model's flows and are passed to the cards. Tapping the button
 * opens the configured learn more address in a view intent.
 */
@file:JvmName("SmartRefSettingsKt")

package app.ui.settings

import app.capture.getAppConfig
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDirections
import app.ui.components2.AppText
import app.ui.components2.GhostTextButton as AppTextButton
import app.ui.components2.CardList
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.TextStyleProvider
import app.theme.TextSize
import app.theme.TextColor

@Composable
fun SmartRefSettingsScreen(navigate: (NavDirections) -> Unit, navigateUp: (() -> Unit)?, viewModel: SmartRefSettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // remember builds the intent once and keeps it across recompositions, so the config is read
    // only on first composition; orEmpty hands parse a non-null string when the config has no
    // address.
    val intent = remember {
        Intent(Intent.ACTION_VIEW, Uri.parse(JalreZoApp.getAppConfig().learnMoreUrl.orEmpty()))
    }
    // Both states start as null and stay so until the flow emits, so the cards must accept null
    // values on the first frames.
    val fermentationMethod = viewModel.fermentationFlow.collectAsState(initial = null)
    val measureUnit = viewModel.measureUnitFlow.collectAsState(initial = null)

    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_standard))) {
        CardList(
            null,
            listOf<@Composable () -> Unit>(
                {
                    // Reading value inside the lambda makes the cards recompose whenever either
                    // flow emits a new value.
                    SmartRefSettingsCards(navigate, fermentationMethod.value, measureUnit.value, viewModel)
                }
            )
        )
        AppText.Label(
            stringResource(id = R.string.calculations_smartref_settings_description_without_badge),
            Modifier.padding(top = dimensionResource(id = R.dimen.padding_standard)),
            style = TextStyleProvider(size = TextSize.tiny, color = TextColor.secondary)
        )
        AppTextButton(stringResource(id = R.string.learn_more)) {
            context.startActivity(intent)
        }
    }
}
