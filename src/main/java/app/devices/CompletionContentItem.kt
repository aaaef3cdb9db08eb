/*
 * Draws the completion screen's list item: the chosen instrument's image with a pending connection
 * state, a heading that names the instrument, and a description. The instrument type is read from
 * the fragment's view model each time the content composes, while the name is fixed when the item
 * is built. Content is an extension on LazyItemScope, so it can only be called inside a lazy list
 * item.
 */
package app.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components2.AppText
import app.ui.components2.InstrumentImageSize
import app.ui.components2.InstrumentImageWithStatus
import app.ui.text.BodyTextStyle
import app.ui.theme.AppTextStyle
import app.ui.theme.AppTypography
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsCompletionFragment
import com.jalrezo.masterapp.enums.InstrumentConnectionState

class CompletionContentItem(
    private val fragment: ConnectInstrumentsCompletionFragment,
    private val instrumentName: String,
) {

    @Composable
    fun LazyItemScope.Content() {
        // The width is 90% of what is left after the standard side padding, and nestedScroll
        // connects this content's scrolling to a View-based scrolling parent through the interop
        // connection.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.padding_standard))
                .padding(bottom = dimensionResource(R.dimen.padding_large))
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxWidth(0.9f)
        ) {
            // Reads viewModel.value during composition, so the fragment's view model must be ready
            // whenever this item draws.
            val instrumentType = fragment.viewModel.value.instrument
            // The state is always pending here, so the image never shows an actual connection
            // result.
            InstrumentImageWithStatus(
                imageResId = instrumentType.imageResId,
                usesVector = instrumentType.usesVector,
                connectionState = InstrumentConnectionState.pending,
                instrumentImageSize = InstrumentImageSize.inline,
            )
            // instrumentName is passed as the format argument of the heading string.
            AppText(
                text = stringResource(
                    R.string.instrument_connect_automatically,
                    instrumentName
                ),
                style = AppTextStyle(AppTypography.title2, textAlign = TextAlign.Center),
            )
            AppText(
                text = stringResource(R.string.instrument_completion_description),
                style = BodyTextStyle(textAlign = TextAlign.Center),
            )
        }
    }
}
