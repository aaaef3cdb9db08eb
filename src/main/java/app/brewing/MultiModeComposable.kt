/*
 * Picks a composable lambda for a nullable text by integer mode and returns it as Any, so callers
 * must cast it back to the matching function type. Modes 0 to 2 take an Int index and build a
 * card, mode 3 is a lazy-list item, and the rest run in a RowScope as one-line text.
 */
package app.brewing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components2.AppText
import app.ui.compose.Text
import app.ui.instrument.CopyUrlCard
import app.ui.instrument.EndpointIdCard
import app.ui.text.TextAppearance
import app.ui.theme.ColorType
import app.ui.theme.FontWeightType
import app.ui.theme.TextStyleSpec
import app.ui.theme.TypographyType

/**
 * Composable content for several text cells; [mode] selects which content is built for [text].
 */
fun multiModeComposable(text: String?, mode: Int): Any =
    when (mode) {
        // Modes 0 and 2 build the same CopyUrlCard content.
        0 -> {
            val content: @Composable (Int) -> Unit = { index -> CopyUrlCard(text, index) }
            content
        }
        1 -> {
            val content: @Composable (Int) -> Unit = { index -> EndpointIdCard(text, index) }
            content
        }
        2 -> {
            val content: @Composable (Int) -> Unit = { index -> CopyUrlCard(text, index) }
            content
        }
        // The text!! check runs when the item composes, not here, so null text in mode 3 fails at
        // composition time.
        3 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                AppText.Label(text!!, Modifier.padding(16.dp), style = TextStyleSpec(TypographyType.headline))
            }
            content
        }
        4 -> {
            val content: @Composable RowScope.() -> Unit = {
                AppText.Label(
                    text,
                    style = TextAppearance(FontWeightType.semiBold, color = ColorType.primary),
                    maxLines = 1,
                )
            }
            content
        }
        else -> {
            // Any mode outside 0 to 4, negative ones included, ends here with single-line text
            // that is ellipsized on overflow.
            val content: @Composable RowScope.() -> Unit = {
                Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            content
        }
    }
