/*
 * Defines the Compose design tokens: three font families built from bundled fonts, fixed sp sizes,
 * enums that resolve a dimension or colour resource when read, and fixed dp spacing used by the
 * shapes. The resource-backed getters are ReadOnlyComposable, so they can only be read from
 * composable code, and they follow the current configuration.
 */
package app.theme

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R

/**
 * The app's Compose design tokens: fonts, text sizes, weights, colours and dimensions, all taken
 * from the same resources the XML layouts use.
 */
val PrimaryFontFamily = FontFamily(
    Font(R.font.rightgrotesktext_regular, FontWeight.Normal),
    Font(R.font.rightgrotesktext_medium, FontWeight.Medium),
    Font(R.font.rightgrotesktext_compactbold, FontWeight.SemiBold),
    Font(R.font.rightgrotesktext_bold, FontWeight.Bold)
)

/**
 * Only Normal and Bold faces are mapped. Any other weight requested with this family is served by
 * the closest face that Compose finds.
 */
val SecondaryFontFamily = FontFamily(
    Font(R.font.rightgrotesk_tightregular, FontWeight.Normal),
    Font(R.font.rightgrotesk_tightblack, FontWeight.Bold)
)

/**
 * This family has no Medium or Bold face, so heavier weights fall back to the nearest one.
 */
val TertiaryFontFamily = FontFamily(
    Font(R.font.rightgrotesk_narrowlight, FontWeight.Light),
    Font(R.font.rightgrotesk_tallfine, FontWeight.Normal)
)

/**
 * This is the same family object, so any edit to PrimaryFontFamily applies here too.
 */
object AppFonts {
    val fontFamily = PrimaryFontFamily
}

/**
 * These sizes are fixed, unlike TextSize and TextType, which read dimension resources.
 */
val BodyFontSize = 16.sp
val HeadingFontSize = 20.sp
val CenteredHeadingFontSize = 28.sp
val TitleFontSize = 24.sp

enum class TextSize(@DimenRes val dimen: Int) {
    tiny(R.dimen.body_tiny),
    small(R.dimen.body_small),
    standard(R.dimen.body_default);

    /**
     * The resource is read in dp but its number is used as sp, so a 14dp resource becomes 14.sp
     * and then scales with the user's font size setting.
     */
    val size: TextUnit
        @Composable @ReadOnlyComposable get() = dimensionResource(dimen).value.sp
}

/**
 * Each heading size is paired with a TextWeight. With PrimaryFontFamily, semiBold picks the
 * compactbold face and bold picks the bold face.
 */
enum class TextType(@DimenRes val dimen: Int, val weight: TextWeight) {
    headline(R.dimen.heading_headline, TextWeight.semiBold),
    headlineSmall(R.dimen.heading_headline_small, TextWeight.semiBold),
    title(R.dimen.heading_title1, TextWeight.semiBold),
    title2(R.dimen.heading_title2, TextWeight.semiBold),
    largeTitle(R.dimen.heading_large_title, TextWeight.bold),
    veryLargeTitle(R.dimen.heading_very_large_title, TextWeight.bold);

    val size: TextUnit
        @Composable @ReadOnlyComposable get() = dimensionResource(dimen).value.sp
}

/**
 * light has no face in PrimaryFontFamily, so with that family it falls back to the nearest face.
 */
enum class TextWeight(val fontWeight: FontWeight) {
    light(FontWeight.Light),
    regular(FontWeight.Normal),
    medium(FontWeight.Medium),
    semiBold(FontWeight.SemiBold),
    bold(FontWeight.Bold)
}

enum class TextColor(@ColorRes val colorRes: Int) {
    /**
     * standard and primary point at the same colour resource.
     */
    standard(R.color.fontBody),
    primary(R.color.fontBody),
    secondary(R.color.fontSecond),
    secondaryLight(R.color.fontSecondLight),
    light(R.color.fontLight),
    input(R.color.fontEditText),
    placeholder(R.color.fontPlaceholder),
    error(R.color.error),
    ghost(R.color.fontGhostButton),
    small(R.color.fontGhostSmallButton),
    header(R.color.fontHeader);

    val color: Color
        @Composable @ReadOnlyComposable get() = colorResource(colorRes)
}

/**
 * These are plain dp values, not resources, so they do not change with screen size or
 * configuration. Many names hold equal values, such as 16.dp and 8.dp, so editing one leaves the
 * others as they are.
 */
object Dimens {
    val padding = 16.dp
    val defaultPadding = 16.dp
    val contentPadding = 16.dp
    val screenPadding = 16.dp
    val buttonTopPadding = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val buttonHorizontalPadding = 24.dp
    val buttonPadding = 12.dp
    val smallButtonVerticalPadding = 4.dp
    val itemSpacing = 12.dp
    val defaultSpacing = 8.dp
    val spacing = 8.dp
    val spacingSmall = 4.dp
    val spacingMedium = 12.dp
    val labelSpacing = 4.dp
    val bottomSpacing = 24.dp
    val iconPadding = 8.dp
    val closeIconSize = 24.dp
    val tabSelectorPadding = 2.dp
    val textStartPadding = 8.dp
    val textFieldPaddingHorizontal = 12.dp
    val textFieldPaddingVertical = 8.dp
    val cornerRadius = 12.dp
    val cardCornerRadius = 12.dp
    val segmentedControlPadding = 2.dp
    val segmentedControlRadius = 8.dp
}

/**
 * This is read from Dimens when the file initialises, so it stays equal to
 * Dimens.cardCornerRadius, which is 12.dp.
 */
val CardCornerRadius = Dimens.cardCornerRadius

/** Spacing steps between and around blocks of a screen. */
object Spacing {
    /**
     * Spacing.compact is 4.dp, standard is 16.dp and indent is 24.dp, each taken from Dimens.
     */
    val compact = Dimens.spacingSmall
    val standard = Dimens.contentPadding
    val indent = Dimens.bottomSpacing
}

/** Compiled from CornerShapes.java: one shared rounded shape, plus the card and input shapes. */
object CornerShapes {
    @JvmField
    val roundedCornerShape = RoundedCornerShape(Dimens.cornerRadius)
    val card = RoundedCornerShape(Dimens.cardCornerRadius)
    val inputField = RoundedCornerShape(Dimens.cornerRadius)
    /**
     * textField is the same instance as inputField, so the two can never differ.
     */
    val textField = inputField
}
