package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import app.theme.CornerShapes
import app.theme.Dimens
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import com.jalrezo.masterapp.R

/** A card of detail rows, with a divider between two rows, under an optional title. */
@Composable
fun detailsContainer(title: String?, rows: List<@Composable () -> Unit>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        title?.let {
            AppText.Label(
                it,
                modifier = Modifier.padding(vertical = Dimens.verticalPadding),
                style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CornerShapes.card)
                .background(colorResource(R.color.backgroundCustomCardView))
        ) {
            rows.forEachIndexed { index, row ->
                if (index > 0) ListDivider()
                row()
            }
        }
    }
}
