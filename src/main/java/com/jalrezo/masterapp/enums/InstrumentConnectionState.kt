/*
 * Describes an instrument's connection state with a flag for whether connecting is offered and a
 * flag for whether the state counts as inactive. Each state also carries a title resource and an
 * optional description resource.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

import com.jalrezo.masterapp.R

@Keep
enum class InstrumentConnectionState(
    val canConnect: Boolean,
    val isInactive: Boolean,
    val title: Int,
    val description: Int?,
) {
    /**
     * Only disconnected allows connecting, and only connected is not inactive. description is null
     * for connected and disconnected.
     */
    connected(
        canConnect = false,
        isInactive = false,
        title = R.string.settings_connected,
        description = null,
    ),
    disconnected(
        canConnect = true,
        isInactive = true,
        title = R.string.settings_disconnected,
        description = null,
    ),
    pending(
        canConnect = false,
        isInactive = true,
        title = R.string.settings_pending,
        description = R.string.instruments_settings_not_connected_yet,
    ),
    deactivated(
        canConnect = false,
        isInactive = true,
        title = R.string.settings_deactivated,
        description = R.string.instruments_settings_not_connected,
    );

    companion object
}
