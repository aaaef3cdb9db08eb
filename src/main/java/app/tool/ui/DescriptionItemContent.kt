/*
 * Builds the content lambda for one lazy-list item: a column with an optional title, the
 * description text and an optional link button. The title and link come from `uiState`, and the
 * description comes from the resource id passed in. Because the state is read inside the lambda,
 * replacing the state's value recomposes the item and adds or removes the title and link.
 */
package app.tool.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import components.LinkButton
import app.styles.navigation.AppTextStyle
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import com.jalrezo.masterapp.R

/** List item showing an optional title, the description text and an optional "learn more" link. */
fun descriptionItemContent(
    uiState: MutableState<InputScreenState>,
    descriptionResId: Int
): @Composable LazyItemScope.() -> Unit = {
    Column {
        // Copying the state field into a local `val` lets the null check smart-cast it, so
        // `stringResource` receives a non-null id.
        val descriptionTitleResId = uiState.value.descriptionTitleResId
        if (descriptionTitleResId != null) {
            Text(
                text = stringResource(descriptionTitleResId),
                style = AppTextStyle(TextWeight.semiBold, TextSize.tiny, TextColor.secondary).toTextStyle()
            )
        }

        Text(
            text = stringResource(descriptionResId),
            style = AppTextStyle(textSize = TextSize.tiny, textColor = TextColor.secondary).toTextStyle()
        )

        val learnMoreLink = uiState.value.learnMoreLink
        if (learnMoreLink != null) {
            // The URI handler is looked up only when a link exists, and the click passes the
            // captured link string to it to open.
            val uriHandler = LocalUriHandler.current
            LinkButton(
                text = stringResource(R.string.learn_more),
                icon = null,
                onClick = { uriHandler.openUri(learnMoreLink) }
            )
        }
    }
}
