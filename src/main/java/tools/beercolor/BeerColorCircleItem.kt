/*
 * Draws a 140 dp circular badge holding a beer outline image with a fill image stacked on it. The
 * opacity of each image and the tint of the fill come from three Compose State holders.
 */
package tools.beercolor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.jalrezo.masterapp.R

class BeerColorCircleItem(
    val outlineAlpha: State<Float>,
    val fillAlpha: State<Float>,
    val beerColor: State<Color>,
) {

    /**
     * Each State's value is read during composition, so a change to any of the three states
     * recomposes this content with the new alpha or color.
     */
    @Composable
    fun Content() {
        // The padding is applied after the background, so the circle keeps its full 140 dp while
        // both images fill only the area above Dimens.bottomSpacing.
        Box(
            modifier = Modifier
                .size(140.dp)
                .background(colorResource(R.color.inputBackground), CircleShape)
                .padding(bottom = Dimens.bottomSpacing),
            contentAlignment = Alignment.Center,
        ) {
            // The outline is drawn first so the fill lies on top of it. SrcIn keeps only the fill
            // drawable's own shape and replaces its colors with the beer color.
            Image(
                painter = painterResource(R.drawable.ic_beer_converter_outline),
                contentDescription = "outline",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(outlineAlpha.value),
            )

            // The fill image is tinted with the current beer color
            Image(
                painter = painterResource(R.drawable.ic_beer_converter_fill),
                contentDescription = "beer image",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(fillAlpha.value),
                colorFilter = BlendModeColorFilter(
                    beerColor.value,
                    BlendMode.SrcIn,
                ),
            )
        }
    }
}
