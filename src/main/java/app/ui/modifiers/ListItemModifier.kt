package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.jalrezo.masterapp.R

/**
 * The row at [index] of [count] rows on one card: the first row rounds its top corners, the last
 * its bottom ones.
 */
@Composable
fun listItemModifier(index: Int, count: Int, modifier: Modifier): Modifier {
    val top = if (index == 0) Dimens.cornerRadius else 0.dp
    val bottom = if (index == count - 1) Dimens.cornerRadius else 0.dp
    val shape = RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom)
    return modifier.clip(shape).background(colorResource(R.color.backgroundCustomCardView), shape)
}
