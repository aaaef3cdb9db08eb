/*
 * Shows a full-screen column listing connected instruments first, then one entry per device type,
 * each drawn by its own item composable. The item lambdas are built once inside remember and then
 * invoked in list order inside a padded inner column, so their order decides the on-screen order.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import app.data.model.InstrumentEntity

@Composable
fun DeviceList(
    deviceTypes: List<DeviceType>,
    connectedInstruments: List<InstrumentEntity>,
    onJalreZoDeviceClicked: () -> Unit,
    onInstrumentClicked: (InstrumentEntity) -> Unit
) {
    // Rebuilt when deviceTypes, connectedInstruments or either click callback change, so items
    // always call the current callbacks.
    val items = remember(deviceTypes, connectedInstruments, onJalreZoDeviceClicked, onInstrumentClicked) {
        // All device-type entries share the same no-argument callback, so the click handler is not
        // told which type was tapped.
        val deviceItems = deviceTypes.map { type ->
            @Composable { DeviceTypeItem(type, onJalreZoDeviceClicked) }
        }
        val instrumentItems = connectedInstruments.map { instrument ->
            @Composable { InstrumentItem(instrument, onInstrumentClicked) }
        }
        // Instruments come first; for example 2 instruments and 3 types give 5 rows, instruments
        // at positions 0 and 1.
        instrumentItems + deviceItems
    }

    Surface(color = colorResource(id = R.color.backgroundScreen)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.padding_list))
                    .padding(vertical = dimensionResource(id = R.dimen.padding_standard))
            ) { items.forEach { it() } }
        }
    }
}
