/*
 * Enum of untyped converters between a ByteSlicer and a Tuple of its high and low parts, shaped as
 * (Any?) -> Any so each can be passed as a plain function.
 */
package app.poll

import app.density.Density

enum class UnitConverter : (Any?) -> Any {
    DURATION_TO_PAIR {
        override fun invoke(unit: Any?): Any {
            // A null or non-ByteSlicer argument throws ClassCastException here.
            val value = (unit as ByteSlicer).rawValue
            // Invalid raw values map to PollDefaults.unspecifiedTuple instead of being split.
            return if (Density.isValid(value)) {
                Tuple(ByteSlicer.high(value), ByteSlicer.low(value))
            } else PollDefaults.unspecifiedTuple
        }
    },
    PAIR_TO_DURATION {
        override fun invoke(tuple: Any?): Any {
            val pair = tuple as Tuple
            val result = Density.combine(
                pair.first,
                pair.second
            )
            return ByteSlicer(result)
        }
    },
    UNUSED_ACTION {
        override fun invoke(unit: Any?): Any = Unit
    }
}
