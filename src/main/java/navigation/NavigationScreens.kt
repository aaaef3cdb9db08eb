/*
 * Shows a centered, padded list of three settings buttons, each tied to one CalculationSettings
 * entry. All buttons share the caller's navigate callback.
 */
package navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.widgets.AppUtils.getDimensionInDp
import scaffold.ScreenScaffold

@Composable
fun showNavigationScreen(navigate: (NavDirections, NavOptions?) -> Unit) {
    // Padding comes from a dimension resource converted to dp, and the scaffold is centered both
    // ways inside it.
    Column(
        modifier = Modifier.padding(getDimensionInDp(R.dimen.padding_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenScaffold(
            content = {
                LazyColumn {
                    // The lazy list shows easyDens, smartRef and general in that order, one button
                    // per item.
                    item {
                        // Navigate is passed on unchanged, so the caller decides what each press
                        // does.
                        CalculationSettingsButton(
                            CalculationSettings.easyDens,
                            navigate,
                        )
                    }

                    item {
                        CalculationSettingsButton(
                            CalculationSettings.smartRef,
                            navigate,
                        )
                    }

                    item {
                        CalculationSettingsButton(
                            CalculationSettings.general,
                            navigate,
                        )
                    }
                }
            },
        )

    }
}
