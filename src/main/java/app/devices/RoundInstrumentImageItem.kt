/*
 * Draws the chosen instrument's image as an extra-large round picture inside a lazy list item,
 * taking the image resource and vector flag from the type held in the shared state.
 */
package app.devices

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.components2.InstrumentImageSize
import app.ui.components2.RoundInstrumentImage
import com.jalrezo.masterapp.R

class RoundInstrumentImageItem(
    private val uiState: MutableState<InstrumentState>,
) {

    @Composable
    fun LazyItemScope.Content() {
        // uiState.value is read during composition, so the item recomposes whenever the state's
        // instrument type changes.
        with(uiState.value.instrumentType) {
            RoundInstrumentImage(
                imageResId = imageResId,
                usesVector = usesVector,
                modifier = Modifier.padding(
                    dimensionResource(
                        R.dimen.padding_medium
                    )
                ),
                instrumentImageSize = InstrumentImageSize.xlarge,
            )
        }
    }
}
