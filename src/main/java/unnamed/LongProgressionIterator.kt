/*
 * Iterates unsigned 64-bit values from a first bound toward a last bound by a fixed signed step,
 * and stops after it yields the last bound.
 */
package unnamed

import java.lang.Long.compareUnsigned
import java.util.NoSuchElementException

import kotlin.SinceKotlin

@SinceKotlin("1.3")
class LongProgressionIterator constructor(first: UnsignedLong, private val last: UnsignedLong, step: Long) : Iterator<UnsignedLong>, ProgressionMarker {
    // Bounds are compared as unsigned values; the sign of the step picks the direction.
    private var hasMore = if (step > 0) compareUnsigned(first.data, last.data) <= 0 else compareUnsigned(first.data, last.data) >= 0
    /**
     * Keeping the raw step bits lets a negative step wrap on addition and move downward; for
     * example, step -1 turns 5 into 4.
     */
    private val step = UnsignedLong(step)
    /**
     * For an empty range, next starts at last with hasMore false, so the first next() call throws.
     */
    private var next = if (hasMore) first else last

    override fun hasNext() = hasMore

    override fun next(): UnsignedLong {
        val next = next
        // Reaching last clears hasMore, so the call after it throws.
        if (next == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            this.next = UnsignedLong(step.data + next.data)
        }
        return next
    }
}
