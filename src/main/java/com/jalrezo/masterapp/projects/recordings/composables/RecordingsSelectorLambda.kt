package com.jalrezo.masterapp.projects.recordings.composables

import com.jalrezo.masterapp.data.model.MeasurementRecording
import app.brewing.AggregateType
import com.jalrezo.masterapp.enums.JalreZoApp
import analytics.DateFormats
import java.io.Serializable

/**
 * Single-argument transformations used by the recordings screens; [kind] selects the one applied.
 *
 * 0. Maps an [AggregateType] with [aggregateTypeLabel].
 * 1. Capitalizes the first character of a string.
 * 2. Formats a value as a literal: `NULL`, numbers as they are, `?` unchanged, anything else in single quotes.
 * 3. Ignores its argument.
 * 4. Returns its argument unchanged.
 * 5. Returns the icon of an [JalreZoApp].
 * Otherwise it describes a [MeasurementRecording] as "name - serial number",
 * using the formatted timestamp when the recording has no name.
 */
class RecordingsSelectorLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * kind is fixed at construction; any value other than 0–5 uses the recording branch, and an
     * argument of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> aggregateTypeLabel(value as AggregateType)
        1 -> (value as String).replaceFirstChar { it.uppercaseChar() }
        2 -> {
            // Only kind 2 and kind 4 accept null; here a non-null value that is not Serializable
            // throws.
            val serializable = value as Serializable?
            when {
                serializable == null -> "NULL"
                serializable is Number -> serializable.toString()
                // Examples: null gives NULL, 42 gives 42, "?" gives ?, and "abc" gives 'abc'.
                serializable == "?" -> serializable.toString()
                else -> "'$serializable'"
            }
        }
        // This returns Unit, not null.
        3 -> Unit
        4 -> value
        5 -> (value as JalreZoApp).appIcon
        else -> {
            val recording = value as MeasurementRecording
            "${recording.name ?: DateFormats.dateFormat.format(recording.timestamp)} - ${recording.serialNumber}"
        }
    }
}
