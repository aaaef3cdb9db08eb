/*
 * Shows an inline loading indicator of size 20 while loading, otherwise a small ghost button with
 * the remove title that calls the given click handler.
 */
package com.jalrezo.masterapp.account

import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import components.GhostSmallButton
import app.ui.components2.LoadingIndicator
import androidx.compose.ui.res.stringResource

class RemoveButtonContent(private val onRemoveClick: () -> Unit) {
    @Composable
    fun RemoveButtonContent.invoke(loading: Boolean) {
        when {
            loading -> LoadingIndicator(size = 20, fullScreen = false)
            else -> GhostSmallButton(text = stringResource(R.string.remove_button_title), onClick = onRemoveClick)
        }
    }
}
