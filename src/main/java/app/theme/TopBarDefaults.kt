package app.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/**
 * Compiled from TopBarDefaults.java: the top bar's colours from the app's colour resources; the
 * scrolled container keeps the Material default.
 */
object TopBarDefaults {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun topBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = colorResource(R.color.topNavigationBarBackground),
        navigationIconContentColor = colorResource(R.color.topNavigationBarButton),
        titleContentColor = colorResource(R.color.topNavigationBarTitle),
        actionIconContentColor = colorResource(R.color.topNavigationBarButton)
    )
}
