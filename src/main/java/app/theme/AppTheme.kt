/*
 * Builds the Material 3 theme for Compose screens. The colour scheme is picked from the dark flag
 * and the dynamic-colour request. The typography reads its colours from colour resources during
 * composition, so it follows the current configuration.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.jalrezo.masterapp.R

/** Compiled from AppTheme2.java: the fixed light and dark schemes, shared by every screen. */
private val LightScheme = lightColorScheme()
/**
 * Both schemes are created once with the library's default colours, because no colours are passed
 * to them.
 */
private val DarkScheme = darkColorScheme()

/**
 * Wraps content in the app colour scheme and typography. Dark follows the system night mode; the
 * device's dynamic colours are used only when asked for, from API 31.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColors: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic colours need API 31. On older devices the fixed schemes are used even when
    // dynamicColors is true.
    val colorScheme: ColorScheme = if (dynamicColors && Build.VERSION.SDK_INT >= 31) {
        // The context is read only in this branch, since the fixed schemes do not need it.
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        if (darkTheme) DarkScheme else LightScheme
    }
    // appTypography runs on every recomposition of AppTheme, so text colours follow resource
    // changes such as night mode.
    MaterialTheme(colorScheme = colorScheme, typography = appTypography(), content = content)
}

/** Compiled from AppTypography.java: fifteen styles that differ only in colour and font. */
@Composable
fun appTypography(): Typography {
    // primary and body resolve the same colour, as do heading and title, and caption and
    // secondary.
    val primary = colorResource(R.color.fontBody)
    val heading = colorResource(R.color.fontHeader)
    val body = colorResource(R.color.fontBody)
    val caption = colorResource(R.color.fontSecond)
    val title = colorResource(R.color.fontHeader)
    val subtitle = colorResource(R.color.fontHeaderSecondary)
    val secondary = colorResource(R.color.fontSecond)
    val accent = colorResource(R.color.accent)
    fun style(color: Color, family: FontFamily, weight: TextWeight) =
        TextStyle(color = color, fontFamily = family, fontWeight = weight.fontWeight)
    // The arguments are positional, so they fill Typography's parameters in order, from
    // displayLarge through labelSmall. Moving one changes which text role it styles. None of these
    // styles sets a font size, so sizes come from each text's own style or from Compose defaults.
    return Typography(
        style(primary, PrimaryFontFamily, TextWeight.regular),
        style(primary, PrimaryFontFamily, TextWeight.regular),
        style(primary, PrimaryFontFamily, TextWeight.regular),
        style(heading, PrimaryFontFamily, TextWeight.semiBold),
        style(subtitle, PrimaryFontFamily, TextWeight.medium),
        style(title, PrimaryFontFamily, TextWeight.medium),
        style(heading, PrimaryFontFamily, TextWeight.semiBold),
        style(body, PrimaryFontFamily, TextWeight.regular),
        style(caption, PrimaryFontFamily, TextWeight.regular),
        style(accent, PrimaryFontFamily, TextWeight.regular),
        style(primary, PrimaryFontFamily, TextWeight.regular),
        style(secondary, PrimaryFontFamily, TextWeight.regular),
        style(accent, PrimaryFontFamily, TextWeight.semiBold),
        style(primary, PrimaryFontFamily, TextWeight.regular),
        style(secondary, PrimaryFontFamily, TextWeight.regular)
    )
}
