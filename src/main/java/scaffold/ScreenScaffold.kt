package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** The frame of a full screen: the screen background, filled by [content] from top to bottom. */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen))) {
        content()
    }
}
