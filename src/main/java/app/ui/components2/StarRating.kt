package app.ui.components2

import androidx.collection.mutableIntListOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * A reusable composable that displays a row of five star icons to represent a star rating.
 * Supports both static and interactive (clickable) ratings.
 *
 * @param rating A mutable state holding the selected rating
 * @param initialRating Rating shown while [rating] is missing or holds no value
 * @param enabled Whether clicks are enabled; an enabled row takes the tab layout height
 * @param color Tint of the star icons
 * @param spacingValue Padding around each star icon
 * @param clickable Whether the star rating is interactive
 * @param iconSize Size of each star icon, also the row height when not enabled
 */
@Composable
fun StarRating(
    rating: MutableState<Int?>? = null, // Current rating (e.g. 3 out of 5)
    initialRating: Int? = null,
    enabled: Boolean,
    color: Color = colorResource(R.color.fontGhostSmallButton), // Tint of the stars
    spacingValue: Float = 5f,
    clickable: Boolean = true,          // Whether the stars are interactive
    iconSize: Float = 30f
) {
    // Each value is the threshold for its star: star i is filled when the rating is at least i, so
    // a rating of 3 fills stars 1 to 3.
    val stars = remember { mutableIntListOf(1, 2, 3, 4, 5) }
    Row(
        modifier = Modifier.height(
            if (enabled) dimensionResource(R.dimen.height_tab_layout_with_icons) else iconSize.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rating falls back to initialRating, then to 0, so with neither set every star is
        // outlined.
        stars.forEach { i -> // Loop through all star positions (1 to 5)
            // Determine which drawable to use: filled star for selected, outlined for unselected
            val starResId =
                if ((rating?.value ?: initialRating ?: 0) >= i) R.drawable.icv_star_filled
                else R.drawable.icv_star_outlined

            // If the stars are clickable, add tap behavior to update the rating
            val clickableModifier = if (clickable) {
                // A tap always sets the rating to i, so re-tapping the current star keeps it and
                // clicks can never clear it to 0. With a null rating state, taps change nothing.
                Modifier.clickable(enabled = enabled) { rating?.value = i } // When clicked, update rating to i
            } else Modifier

            // Padding comes after size, so the artwork is iconSize minus twice spacingValue (30dp
            // - 2×5dp = 20dp), and the click area is that inner box too. SrcIn tint keeps the
            // icon's shape but replaces its colours.
            Image(
                painter = painterResource(starResId), // Use the selected icon resource
                contentDescription = "Star Rating Icon Index $i", // For accessibility
                modifier = Modifier
                    .size(iconSize.dp)        // Consistent size for all stars
                    .padding(spacingValue.dp) // Spacing around each star
                    .then(clickableModifier),  // Apply clickable modifier only if needed
                colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
            )
        }
    }
}
