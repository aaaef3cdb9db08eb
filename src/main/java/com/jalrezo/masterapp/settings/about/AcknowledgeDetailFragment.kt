/*
 * Shows one acknowledgment that arrives as a navigation argument. Its name is the title, a button
 * opens its website when it has one, and its license text sits in a rounded card. Everything is
 * stacked in one centered column that scrolls vertically.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.settings.about.AcknowledgeDetailFragmentArgs
import app.theme.CornerShapes
import app.theme.TextSize
import app.theme.TextType
import app.ui.base.BaseComposeFragment
import app.ui.components2.AppText
import app.ui.components2.SecondaryButton
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AcknowledgeDetailFragment : BaseComposeFragment<NoViewModel>() {

    /**
     * Filled from the navigation arguments; the list screen supplies the whole item through its
     * navigation action.
     */
    private val args: AcknowledgeDetailFragmentArgs by navArgs()

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Read here because a composition local can only be read during composition, not inside
        // the click lambda.
        val uriHandler = LocalUriHandler.current

        // verticalScroll comes before padding, so the padding scrolls with the content instead of
        // staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.backgroundScreen))
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText.Label(
                text = args.acknowledgment.name,
                style = TextStyleProvider(TextType.title2)
            )

            // The button appears only when the item has a URL, so entries built from the bundled
            // license files never show it.
            args.acknowledgment.urlString?.let { url ->
                val urlActionLambda = remember(uriHandler, url) {
                    { uriHandler.openUri(url) }
                }

                // Gets the remembered lambda, which is rebuilt only when the handler or the URL
                // changes, so the button keeps the same onClick across recompositions.
                SecondaryButton(
                    title = stringResource(R.string.visit_website_button_title),
                    onClick = urlActionLambda
                )
            }

            // Empty or whitespace-only license text hides the card completely, so no blank padded
            // box is drawn.
            if (args.acknowledgment.licenseText.isNotBlank()) {
                AppText.Label(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            shape = CornerShapes.roundedCornerShape,
                            color = colorResource(R.color.backgroundCustomCardView)
                        )
                        .padding(16.dp),
                    text = args.acknowledgment.licenseText,
                    style = TextStyleProvider(size = TextSize.tiny)
                )
            }
        }
    }
}
