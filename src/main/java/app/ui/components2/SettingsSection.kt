package app.ui.components2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens

/** A titled card of rows, with a divider between two rows: the details card with each row inset. */
@Composable
fun SettingsSection(@StringRes titleRes: Int, rows: List<@Composable () -> Unit>) {
    Box(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        detailsContainer(stringResource(titleRes), rows.map { row ->
            @Composable {
                Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {
                    row()
                }
            }
        })
    }
}
