package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.CardCornerRadius

/** The rounded outline of the app's cards. */
val CardShape = RoundedCornerShape(CardCornerRadius)
