/*
 * Draws a continue button's content inside animated content, showing a small inline loading
 * indicator while loading and otherwise the bold, centred continue title.
 */
package com.jalrezo.masterapp.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import app.ui.components2.LoadingIndicator
import fonts.FontStyleDefaults
import sizes.ColorHolder
import theme.ColorPair
import theme.FontWeightSpec

class ContinueButtonContent(private val isEnabled: Boolean) {

    /**
     * Declared as an extension on AnimatedContentScope, so it can only be called from inside
     * animated content; isLoading varies per call while isEnabled is fixed for the instance.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator(size = 20, fullScreen = false)
        } else {
            // The text colour uses the first entry of the primary pair when enabled and the second
            // when disabled.
            Text(text = stringResource(R.string.continue_button_title), style = TextStyle(
                color = colorResource(
                    if (isEnabled) {
                        ColorPair.primary.first
                    } else {
                        ColorPair.primary.second
                    }
                ),
                fontSize = ColorHolder.buttonTextSize,
                fontWeight = FontWeightSpec.bold.weight,
                fontFamily = FontStyleDefaults.fontFamily,
                textAlign = TextAlign.Center
            ))
        }
    }
}
