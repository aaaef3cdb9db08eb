/*
 * Closed character range whose bounds are the progression's first and last values; membership and
 * emptiness come from comparing those two, and every empty range equals every other empty range.
 */
package app.ranges

class CharRange(start: Char, endInclusive: Char, step: Int) :
    CharProgression(start, endInclusive, step), ClosedRange<Char> {
    override val start: Char
        get() = first
    override val endInclusive: Char
        get() = last

    override operator fun contains(value: Char): Boolean {
        return first <= value && value <= last
    }

    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CharRange) {
            (isEmpty() && other.isEmpty()
                    || first == other.first && last == other.last)
        } else false
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1 so they agree with equals; 'a'..'c' hashes to 31*97+99 =
        // 3106.
        return if (isEmpty()) -1 else 31 * first.code + last.code
    }

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        // Builds an empty range when the class is loaded.
        init {
            CharRange('\u0001', '\u0000', 1)
        }
    }
}
