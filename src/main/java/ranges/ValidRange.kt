package ranges

/** An inclusive range of valid results; NaN is never included. */
class ValidRange(val min: Double, val max: Double) {
    fun isIncluded(value: Double): Boolean = value >= min && value <= max
}

fun validRangeInclusive(min: Double, max: Double): ValidRange = ValidRange(min, max)
