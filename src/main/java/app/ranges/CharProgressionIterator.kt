/*
 * Yields each character from first toward last by step, keeping the next code as an Int; once the
 * final code has been returned, hasNext turns false and a further next() throws.
 */
package app.ranges

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, step: Int) : Iterator<Char> {
    private val step: Int
    private val finalElement: Int
    private var hasNext: Boolean
    private var next: Int

    init {
        this.step = step
        finalElement = last.code
        // A step pointing away from last makes the iterator empty at once: 'c' to 'a' with step 1
        // never yields.
        hasNext = if (step > 0) first <= last else first >= last
        next = if (hasNext) first.code else finalElement
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun next(): Char {
        val value: Int = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
