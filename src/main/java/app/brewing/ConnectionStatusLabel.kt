/*
 * Builds a deferred composable key/value row keyed by the instrument-status string, whose value is
 * always the pending connection state's title.
 */
package app.brewing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devices.ui.keyValue as keyValueRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

fun connectionStatusLabel(context: Context): @Composable () -> Unit = {
    keyValueRow(
        key   = stringResource(R.string.instrument_status_title),
        value = context.getString(InstrumentConnectionState.pending.title),
    )
}
