/*
 * Draws the factor editing screen: a scaffold with a close-only top bar and content bound to the
 * view model's nameState. Setting the project id starts the view model's project lookup. Save and
 * reset are passed on to the view model.
 */
package app.zalranex.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.TopBarDefaults
import app.converter.ZalraNexContent
import app.util.parseDecimal
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import java.util.UUID

@Composable
fun ZalraNexScreen(
    projectId: UUID,
    viewModel: ZalraNexViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // Keyed on Unit, this runs once when the screen enters composition, so a new projectId passed
    // on a later recomposition is not applied.
    LaunchedEffect(Unit) { viewModel.selectedProjectId.value = projectId }
    // Passed to the save call so its result is observed only while this owner's lifecycle is
    // active.
    val lifecycleOwner = LocalLifecycleOwner.current
    Scaffold(topBar = { Header(onClose) }, containerColor = colorResource(R.color.backgroundScreen)) { padding ->
      // Every edit is kept as typed; only isValid tells whether it parses to a factor from 0.1 to
      // 2.0. Saving stores it with the project and then closes the screen.
      ZalraNexContent(
          zalraNexInput = viewModel.nameState.value,
          isValid = viewModel.nameState.value.parseDecimal()?.let { it in 0.1..2.0 } ?: false,
          modifier = Modifier.padding(padding),
          onChangeZalraNexInput = { viewModel.nameState.value = it },
          onSaveButtonClicked = { viewModel.onSaveButtonClicked(lifecycleOwner, onClose) },
          onResetButtonClicked = viewModel::resetZalraNexFactor
      )
    }
}

/**
 * TopAppBar is experimental Material3 API, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(onClose: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = null) }
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopBarDefaults.topBarColors()
    )
}
