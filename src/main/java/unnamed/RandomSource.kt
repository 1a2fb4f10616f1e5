/*
 * Adapts a java.util.Random supplied by a subclass to kotlin.random.Random by forwarding each
 * overridden draw to it.
 */
package unnamed

/** A kotlin.random.Random that draws every value from a java.util.Random given by the subclass. */
abstract class RandomSource : kotlin.random.Random() {
    abstract val impl: java.util.Random

    /**
     * Keeps the top bitCount bits of one 32-bit draw; e.g. 4 shifts right by 28, giving 0..15.
     * Zero is special-cased because Kotlin takes shift counts mod 32.
     */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else impl.nextInt() ushr (32 - bitCount)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }
}
