package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.jalrezo.masterapp.R

/**
 * Composable bottom sheet for displaying recording details.
 *
 * 1. A [ModalBottomSheet] is created to display the content as a modal overlay.
 * 2. The [onDismissRequest] callback is invoked when the user requests to dismiss the sheet.
 * 3. A [Surface] is used to set the background color of the sheet.
 * 4. A [Column] fills the sheet and has padding applied for consistent spacing.
 * 5. The provided [content] Composable is displayed within the [Column].
 *
 * @param onDismissRequest Callback invoked when the user dismisses the sheet.
 * @param content Composable to be displayed within the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecordingsBottomSheet(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // 2. onDismissRequest is called when the user tries to dismiss the sheet
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        // This Surface paints backgroundScreen over the sheet's own container color. The Column
        // below requests all the height the sheet offers, and the padding applies on every side
        // around the content.
        Surface(color = colorResource(id = R.color.backgroundScreen)) {
            // 4. Padding for consistent spacing inside the bottom sheet
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.padding_standard))
            ) {
                // 5. Display the provided content
                content()
            }
        }
    }
}
