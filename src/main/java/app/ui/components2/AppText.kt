/*
 * Collects the app's text composables in one object, so screens pick a named text role instead of
 * building their own styles. Each function wraps Material3 Text with a fixed TextStyle built from
 * theme font sizes, font families and color resources. Label is the exception: it takes its style
 * from a TextStyleProvider and exposes layout, line and overflow options. Only Subtitle lets the
 * caller override the color, and only CenteredHeading and Title fix center alignment.
 */
package app.ui.components2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jalrezo.masterapp.R
import app.theme.BodyFontSize
import app.theme.CenteredHeadingFontSize
import app.theme.HeadingFontSize
import app.theme.PrimaryFontFamily
import app.theme.SecondaryFontFamily
import app.theme.TertiaryFontFamily
import app.theme.TitleFontSize

object AppText {
    /**
     * Generic text label component, used for various text fields
     */
    @Composable
    fun Label(
        text: String,
        modifier: Modifier = Modifier,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyleProvider = TextStyleProvider(),
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Ellipsis
    ) {
        // A null callback is replaced by a no-op lambda kept by remember, so Text always gets a
        // callback and keeps the same instance across recompositions instead of getting a new one
        // each time.
        val layoutCallback = onTextLayout ?: remember { { _: TextLayoutResult -> } }
        // The provider is resolved into a TextStyle, and its textAlign is also passed separately
        // to Text as the alignment.
        val textStyle = style.resolveStyle()
        // maxLines defaults to Int.MAX_VALUE, meaning no line limit, so the Ellipsis overflow only
        // matters when a caller sets a smaller limit.
        Text(
            text = text,
            modifier = modifier,
            textAlign = style.resolveStyle().textAlign,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = layoutCallback,
            style = textStyle
        )
    }

    /**
     * Body text
     */
    @Composable
    fun Body(
        text: String,
        modifier: Modifier = Modifier
    ) {
        // Body is the only role here with normal weight and the fontFourth color, which
        // colorResource reads from resources during composition.
        Text(
            text = text,
            modifier = modifier,
            style = TextStyle(
                color = colorResource(R.color.fontFourth),
                fontSize = BodyFontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = PrimaryFontFamily
            ),
        )
    }

    /**
     * Text heading
     */
    @Composable
    fun Heading(
        text: String,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = text,
            modifier = modifier,
            style = TextStyle(
                color = colorResource(R.color.fontHeader),
                fontSize = HeadingFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SecondaryFontFamily
            )
        )
    }

    /**
     * Subtitle text
     */
    @Composable
    fun Subtitle(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = colorResource(R.color.fontFourth)
    ) {
        // Uses the same size, weight and family as Heading, and only the color differs. When the
        // caller gives no color, it defaults to fontFourth, read during composition.
        Text(
            text = text,
            modifier = modifier,
            style = TextStyle(
                color = color,
                fontSize = HeadingFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SecondaryFontFamily
            )
        )
    }

    /**
     * Centered text heading
     */
    @Composable
    fun CenteredHeading(
        text: String,
        modifier: Modifier = Modifier
    ) {
        // TextAlign.Center centers lines within the Text's own width. The heading therefore only
        // looks centered when the modifier makes it wider than its text, for example with
        // fillMaxWidth.
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.fontHeader),
                fontSize = CenteredHeadingFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = TertiaryFontFamily
            )
        )
    }

    /**
     * Centered title
     */
    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier
    ) {
        // Also centered, but uses TitleFontSize, SemiBold and the primary family instead of
        // CenteredHeading's bold tertiary family.
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.fontHeader),
                fontSize = TitleFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = PrimaryFontFamily
            )
        )
    }
}
