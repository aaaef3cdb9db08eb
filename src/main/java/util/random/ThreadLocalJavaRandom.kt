package util.random

import concurrency.ThreadLocalValue
import java.util.Random

/**
 * Each thread draws from its own Random instead of one shared instance.
 */
class ThreadLocalJavaRandom : AbstractJavaRandom() {
    // holds a separate Random for each thread
    val randomHolder = ThreadLocalValue(4)
    override fun getRandom(): Random = randomHolder.get() as Random
}
