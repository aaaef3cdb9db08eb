package app.theme

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R

/** The label colours of a button kind: while its action is available, and while it is not. */
enum class ColorPair(@ColorRes val activeColor: Int, @ColorRes val inactiveColor: Int) {
    primary(R.color.fontPrimaryRoundButton, R.color.fontPrimaryRoundButtonDisabled)
}

/** The text size of button labels. */
object ButtonText {
    val buttonTextSize: TextUnit
        @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.label_button).value.sp
}
