package app.theme

import androidx.compose.ui.unit.Dp

/** Insets of a list inside a card: the start inset of its rows and the gap above, below and between them. */
object ListSpacing {
    val start: Dp = Dimens.contentPadding
    val vertical: Dp = Dimens.itemSpacing
}
