package app.ui.components2

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import app.theme.CornerShapes
import com.jalrezo.masterapp.R

/** A card of rows, under a heading when [titleRes] is given; each of [contents] is one row. */
@Composable
fun CardList(@StringRes titleRes: Int?, contents: List<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    if (titleRes != null) {
        TitledCard(titleRes, contents, modifier)
        return
    }
    Column(modifier = modifier.fillMaxWidth().clip(CornerShapes.card).background(colorResource(R.color.backgroundCustomCardView))) {
        contents.forEach { it() }
    }
}
