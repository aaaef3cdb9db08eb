package app.ui.components2

import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight

/** The text sizes of the buttons. */
enum class ButtonSize(val textSize: TextSize) {
    tiny(TextSize.tiny),
    small(TextSize.small),
    normal(TextSize.standard)
}

/** The semi-bold label of a button, in one of the text colours and button sizes. */
class ButtonTextStyle(color: TextColor, size: ButtonSize) :
    TextStyleProvider(weight = TextWeight.semiBold, size = size.textSize, color = color)
