/*
 * Supplies random values from the calling thread's ThreadLocalRandom, so each thread draws from
 * its own generator instead of sharing one.
 */
package random.threadlocal

import random.PlatformRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandomSource() {
    override fun nextIntBounded(bound: Int): Int = ThreadLocalRandom.current().nextInt(bound)

    override val random: Random
        get() = ThreadLocalRandom.current()
}
