/*
 * Subclasses supply the Random through getRandom, which is called again on every method, so each
 * call uses whatever instance the subclass returns at that moment.
 */
package util.random

import java.util.Random

/**
 * Random source that delegates every call to the [Random] returned by [getRandom].
 */
abstract class AbstractJavaRandom : CheckBlacklistContinuation() {
    abstract fun getRandom(): Random

    /**
     * Draws one full 32-bit int and passes it with bitCount to takeUpperBits.
     */
    final override fun nextBits(bitCount: Int) = getRandom().nextInt().takeUpperBits(bitCount)

    final override fun nextInt(): Int = getRandom().nextInt()
    final override fun nextInt(until: Int): Int = getRandom().nextInt(until)
    final override fun nextLong(): Long = getRandom().nextLong()
    final override fun nextBoolean(): Boolean = getRandom().nextBoolean()
    final override fun nextDouble(): Double = getRandom().nextDouble()
    final override fun nextFloat(): Float = getRandom().nextFloat()
    /**
     * Fills the caller's array in place and returns that same array, not a copy.
     */
    final override fun nextBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array)
        return array
    }
}
