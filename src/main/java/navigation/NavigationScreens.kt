package navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import app.ui.components2.ScreenScaffold
import dimens.getDimensionInDp
import functions.SuspendFunction
import scaffold.ScaffoldContent

/**
 * Shows one button per listed destination. Every button gets the same navigate function.
 */
@Composable
fun showNavigationScreen(navigate: SuspendFunction) {
    Column(
        modifier = Modifier.padding(getDimensionInDp(R.dimen.padding_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenScaffold(
            content = ScaffoldContent.of {
                // The list sits in a centred, padded column, so its items inherit that padding.
                LazyColumn {
                    item {
                        SpinnerCounterButton(
                            OnBackPressedOwner.LogDetail.JavaClass(),
                            navigate,
                        )
                    }

                    item {
                        SpinnerCounterButton(
                            OnBackPressedOwner.LogsOverview.SubClass(),
                            navigate,
                        )
                    }

                    // NewLog passes the shared Back object, while the other entries build a new
                    // instance on each composition.
                    item {
                        SpinnerCounterButton(
                            OnBackPressedOwner.NewLog.Back,
                            navigate,
                        )
                    }
                    item {
                        SpinnerCounterButton(
                            OnBackPressedOwner.Background.SubClass(),
                            navigate,
                        )
                    }

                    item {
                        SpinnerCounterButton(
                            OnBackPressedOwner.LogsSettings.SubClass(),
                            navigate,
                        )
                    }
                }
            },
            topBarTitle = null,
        )

    }
}
