/*
 * Renders one full-width, clickable device row. On the left it shows an optional round instrument
 * image and an optional headline title, and a forward arrow always sits at the far end. The title
 * comes from an explicit string when one is given, and otherwise from a string resource.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import app.ui.components2.InstrumentImageSize
import app.ui.components2.RoundInstrumentImage
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor
import app.ui.components2.TextStyleProvider
import app.theme.TextType

/**
 * isSelected and color reach only the image, so they change nothing visible when imageId is null.
 */
@Composable
fun DeviceItemRow(
    @DrawableRes imageId: Int?,
    isSelected: Boolean,
    @StringRes subtitleId: Int? = null,
    color: TiltColor,
    title: String? = null,
    showDivider: Boolean = true,
    onClick: () -> Unit
) {
    // An explicit title takes priority over subtitleId. For example, title = null with subtitleId
    // set resolves the resource, and both null leaves the title out entirely.
    val resolvedTitle = title
        ?: subtitleId?.let { stringResource(it) }

    // clickable comes before padding, so the padded margin and any blank space between the items
    // also trigger onClick. SpaceBetween pushes the arrow to the opposite end from the image and
    // title group.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(dimensionResource(id = R.dimen.padding_small))
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // Drawn at the inline size, passing on the selection state and tilt colour.
            imageId?.let {
                RoundInstrumentImage(
                    it,
                    isSelected,
                    color,
                    size = InstrumentImageSize.inline
                )
            }
            resolvedTitle?.let {
                AppText(
                    it,
                    style = TextStyleProvider(TextType.headline)
                )
            }
        }
        // The arrow is drawn even when both the image and the title are absent.
        ForwardArrowIcon()
    }
}
