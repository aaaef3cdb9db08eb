package app.formulas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.res.stringResource
import app.settings.SettingsOptionRow
import app.ui.components2.GhostSmallButton
import app.ui.components2.VerticalSpacer
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum

/**
 * The fermentation formulas as rows of which the current one is selected, a spacer between two
 * rows, then the learn more button.
 */
fun LazyListScope.fermentationFormulaItems(
    formulas: List<FermentationEnum>,
    currentFormula: FermentationEnum,
    onSelectFormula: (FermentationEnum) -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    itemsIndexed(formulas, key = { _, formula -> "item_$formula" }) { index, formula ->
        SettingsOptionRow(
            title = stringResource(formula.title),
            selected = formula == currentFormula,
            onClick = { onSelectFormula(formula) },
        )
        if (index < formulas.size - 1) VerticalSpacer()
    }
    item { GhostSmallButton(stringResource(R.string.learn_more), onClick = onLearnMoreClicked) }
}
