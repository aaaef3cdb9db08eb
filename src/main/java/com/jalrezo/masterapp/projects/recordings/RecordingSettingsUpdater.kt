package com.jalrezo.masterapp.projects.recordings

import kotlinx.coroutines.flow.update
import sources.SourceType
import java.util.Date

/** Setting 0 updates the selected source type, any other setting updates the start date. */
class RecordingSettingsUpdater(
    private val viewModel: ChooseSourceViewModel,
    private val setting: Int,
) : (Any) -> Unit {
    /**
     * The value must match the setting: a SourceType for 0 and a Date otherwise. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (setting) {
            0 -> {
                val type = value as SourceType
                viewModel.selectedType.update { type }
            }
            else -> {
                viewModel.startDate.value = value as Date
            }
        }
    }
}
