/*
 * Builds a composable key/value row under the instrument-status label, showing the pending
 * connection state's title resolved through the given context.
 */
package app.brewing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devices.ui.keyValueRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

fun connectionStatusTitle(context: Context): @Composable () -> Unit = {
    keyValueRow(
        key   = stringResource(R.string.instrument_status_title),
        value = context.getString(InstrumentConnectionState.pending.title),
    )
}
