package app.util

/**
 * Where a result row places its value: how far it is moved up, and whether it is shown in the
 * large style.
 */
data class MeasurementUnit(@JvmField val offset: Float, @JvmField val large: Boolean)
