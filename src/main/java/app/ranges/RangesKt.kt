/*
 * Clamps numbers to bounds and builds or reshapes integer progressions. Each coerce function
 * returns the receiver unless it passes a bound, in which case it returns that bound. The
 * two-sided forms reject a minimum above the maximum before comparing anything. The progression
 * helpers return new IntProgression or IntRange values built from the receiver's first, last and
 * step.
 */
package app.ranges

fun Float.coerceAtLeast(minimumValue: Float): Float {
    return if (this < minimumValue) minimumValue else this
}

fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

fun Float.coerceAtMost(maximumValue: Float): Float {
    return if (this > maximumValue) maximumValue else this
}

fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    // The bound check runs before clamping, so 3.0.coerceIn(5.0, 1.0) throws even though no
    // clamping would be tried; 7.0.coerceIn(0.0, 5.0) gives 5.0.
    if (minimumValue > maximumValue) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.'
    )
    return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.'
    )
    return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.'
    )
    return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.'
    )
    return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

/**
 * Comparisons use the range's own lessThanOrEquals, so the value maps to start only when it is at
 * most start and start is not at most it; the same two-way test picks endInclusive, and anything
 * else is returned unchanged.
 */
fun <T : Comparable<T>> T.coerceIn(range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return if (range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this)) range.start
    else if (range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive)) range.endInclusive
    else this
}

fun Int.downTo(to: Int): IntProgression {
    return IntProgression(this, to, -1)
}

fun IntProgression.reversed(): IntProgression {
    // The new progression runs from last back to first with the step negated.
    return IntProgression(last, first, -step)
}

fun IntProgression.step(step: Int): IntProgression {
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    // The sign of the receiver's step is kept, so step(3) on a progression with step -1 gives step
    // -3.
    return IntProgression(first, last, if (this.step > 0) step else -step)
}

fun Int.rangeUntil(endExclusive: Int): IntRange {
    // Nothing is below Int.MIN_VALUE, and endExclusive - 1 would overflow to Int.MAX_VALUE, so
    // that case returns the empty range; 0.rangeUntil(3) gives IntRange(0, 2, 1).
    return if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, endExclusive - 1, 1)
}
