/*
 * Shows a fermentation chart whose data is loaded in the background and kept in
 * FermentationViewModel, so the loaded graph lasts as long as the view model. Each time
 * `chartLoader` changes, FermentationGraph cancels the earlier load, sets the shared `graphState`
 * to null and starts a new load that writes its result back into that state. The composable reads
 * the state: null shows a loading indicator, a failure shows a message, and loaded data is drawn
 * in a WebView. ShowMessage is the shared icon-and-text row used for both messages.
 */
package app.chart

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.base.WebViewFactory
import app.ui.components2.AppText
import app.ui.components2.LoadingIndicator
import com.jalrezo.masterapp.R
import app.theme.Dimens
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import measurement3.Measurement2
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextColor as FontColorType
import app.theme.TextSize as FontSizeType
import app.theme.TextWeight as FontWeightType

/**
 * Shows a fixed graph icon beside the string resource `message`, in small semibold error-coloured
 * text.
 */
@Composable
fun ShowMessage(message: Int) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        val backgroundZenvoNixImage = colorResource(R.color.backgroundZenvoNixImage)
        @DrawableRes val imageRes = R.drawable.icv_batch_graph
        Image(
            painter = painterResource(imageRes),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .drawBehind {
                    // drawBehind comes before padding, so the circle fills the whole 40dp while
                    // the padding shrinks only the icon inside it.
                    drawCircle(backgroundZenvoNixImage)
                }
                .padding(Dimens.iconPadding),
            colorFilter = ColorFilter.tint(colorResource(R.color.fontBody))
        )
        AppText.Label(
            text = stringResource(message),
            modifier = Modifier.fillMaxWidth().padding(
                start = Dimens.textStartPadding
            ),
            style = AppTextStyle(
                FontWeightType.semiBold,
                FontSizeType.small,
                FontColorType.error,
                TextAlign.Start,
            )
        )
    }
}

/**
 * `heightAsFloat` is read as dp and sets the height of both the loading box and the WebView.
 */
@Composable
fun FermentationGraph(chartLoader: ChartLoader?, measurement: Measurement2, showIfUnsupported: Boolean, heightAsFloat: Float = 400f) {
    val viewModel: FermentationViewModel = viewModel()
    val context = LocalContext.current
    val graphData = viewModel.graphState.collectAsState()
    // Keyed on `chartLoader`, so a new loader restarts this effect while recomposition alone does
    // not.
    LaunchedEffect(chartLoader) {
        val previous = viewModel.graphJob
        // Cancelling straight away stops the old load before the new job has even been scheduled.
        previous?.cancel()
        viewModel.graphJob = viewModel.viewModelScope.launch(viewModel.io) {
            // Stop the previous load and clear the graph before loading again
            previous?.cancelAndJoin()
            // Clears the state to null so the UI shows the loading indicator until the new result
            // arrives.
            do {
                val current = viewModel.graphState.value
            } while (!viewModel.graphState.compareAndSet(current, null))
            // Child of the stored job, so the next chartLoader change can cancel this load before it publishes.
            launch(viewModel.io) {
                val loaded =
                    chartLoader?.load(context, viewModel.measureUnitsFactory, viewModel.fermentationMethodsFactory, viewModel.dataStoreRepository)

                // yield throws if this load was cancelled while it ran, so a stale result is never
                // written over a newer load.
                yield()
                do {
                    val current = viewModel.graphState.value
                } while (!viewModel.graphState.compareAndSet(current, loaded))
            }
        }
    }
    // Null means a load is still running or was never started.
    if (graphData.value == null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(heightAsFloat.dp)
                .background(
                    colorResource(R.color.graphBackground)
                )
        ) {

            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingIndicator()
            }
        }
    } else {
        // Plain local flag, reset on each recomposition, so the other branches are skipped only
        // when the current data holds a throwable.
        var hasShownError = false
        graphData.value?.throwable?.let {
            ShowMessage(R.string.fermentation_failure)
            hasShownError = true
        }
        if (!hasShownError) {
            // The "perform measurements" message shows only when the measurement lacks
            // fermentation support and `showIfUnsupported` is true; otherwise the chart is drawn
            // anyway.
            if (!measurement.supportsFermentation && showIfUnsupported) {
                ShowMessage(R.string.graph_not_available_perform_measurements)
            } else {
                // The factory runs when the view is created, so the ChartWebViewClient gets the
                // graph data held at that moment.
                AndroidView(
                    factory = { WebViewFactory(true, R.color.graphBackground, ChartWebViewClient(graphData.value))(it).apply { loadUrl("file:///android_asset/graph.html") } },
                    modifier = Modifier.fillMaxWidth().height(heightAsFloat.dp),
                )
            }
        }
    }
}
