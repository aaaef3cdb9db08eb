package app.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import formatting.NumberFormatter

/** The call form of [Fragment.navigateSafe] that names the fragment first. */
fun navigateSafe(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) =
    fragment.navigateSafe(directions, navOptions)

/** The drawable of the given name, or the missing-image placeholder when there is none. */
@Composable
fun rememberImagePainter(name: String?, context: Context): Painter = name.drawableOrFallback(context)

/** Full alpha when visible, none otherwise; the view keeps its place in the layout either way. */
fun visibleAlpha(visible: Boolean): Float = if (visible) 1f else 0f

/**
 * At most [maximumFractionDigits] decimals; with [trimZeros], trailing zeros after the separator
 * are dropped, and the separator with them.
 */
fun Number.formatDecimal(maximumFractionDigits: Int, trimZeros: Boolean = false): String {
    val text = NumberFormatter.formatDecimal(toDouble(), maximumFractionDigits)
    if (!trimZeros || text.none { it == '.' || it == ',' }) return text
    return text.trimEnd('0').trimEnd('.', ',')
}
