package app.brewing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devices.ui.keyValue as keyValueRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

/** Same row as [instrumentNameTitle]. */
fun instrumentNameLabel(
    context: Context,
    instrumentType: InstrumentType,
): @Composable () -> Unit = {
    keyValueRow(
        key   = stringResource(R.string.name),
        value = context.getString(instrumentType.nameStringId),
    )
}
