package app.units

import app.ui.components2.StringResIdProvider

/** A display unit the user picks in the settings (temperature, colour, pressure). */
interface SetupUnit : StringResIdProvider {
    /** The setting the unit belongs to; the same for every unit of one setting. */
    val keyName: String

    /** The unit's name on the backend, or null when it is not synced by name. */
    fun apiName(): String?
}
