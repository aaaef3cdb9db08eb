/*
 * Shows an instrument's round image and, when its connection state reports inactive, overlays a
 * pill-shaped status badge on it. InstrumentImageWithStatus stacks the image and PendingBadge in
 * one centered Box. The same isInactive() check sets the image's inactive flag and also decides
 * whether the badge is drawn. PendingBadge shows the state's title in the pending color and adds a
 * clock icon only for the pending state.
 */
@file:JvmName("InstrumentStatusKt")

package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.compose.AppIcon
import app.ui.theme.ThemeColors
import app.ui.widgets.AppUtils
import app.feeddetail.ViewUtils
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.TiltColor

@Composable
fun InstrumentImageWithStatus(
    @DrawableRes tiltImage: Int,
    selected: Boolean,
    instrumentConnectionState: InstrumentConnectionState,
    tiltColor: TiltColor,
) {
    // Center alignment puts the badge over the middle of the image rather than at a corner.
    Box(contentAlignment = Alignment.Center) {
        RoundInstrumentImage(
            tiltImage,
            selected,
            tiltColor,
            Modifier.padding(all = AppUtils.getDimensionInDp(R.dimen.padding_standard)),
            instrumentConnectionState.isInactive(),
            InstrumentImageSize.xlarge
        )
        // The badge is drawn after the image, so the Box shows it on top; active states show the
        // image alone.
        if (instrumentConnectionState.isInactive()) {
            PendingBadge(instrumentConnectionState)
        }
    }
}

@Composable
fun PendingBadge(instrumentState: InstrumentConnectionState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .background(colorResource(R.color.overlay_pending_container))
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = AppUtils.getDimensionInDp(R.dimen.padding_small),
                    vertical = AppUtils.getDimensionInDp(R.dimen.padding_tiny)
                )
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(AppUtils.getDimensionInDp(R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Other inactive states still get the badge, but with the label only and no icon.
            if (instrumentState == InstrumentConnectionState.pending)
                AppIcon(
                    painter = painterResource(R.drawable.time_clock_circle),
                    contentDescription = "Pending Icon",
                    tint = colorResource(R.color.overlay_pending_text)
                )

            Label(
                text = ViewUtils.getString2(instrumentState.title),
                style = TextStyleProvider(
                    color = ThemeColors.pending
                ),
            )
        }
    }
}
