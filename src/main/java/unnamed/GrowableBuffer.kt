package unnamed

/**
 * Base of the primitive array lists: counts the elements in use and copies them out.
 * [ensureCapacity] makes room for that many elements and takes them as in use.
 */
abstract class GrowableBuffer<T : Any>(initialCapacity: Int) {

    var capacity: Int = initialCapacity
        private set

    private var used = 0

    /** Length of one backing array. */
    protected abstract fun T.lengthOf(): Int

    /** Elements in use. */
    fun count(): Int = used

    fun ensureCapacity(size: Int) {
        if (size > capacity) {
            capacity = maxOf(size, capacity * 2)
        }
        if (size > used) {
            used = size
        }
    }

    /** Copies the elements in use from [values] to the start of [result] and returns [result]. */
    fun copyInto(values: T, result: T): T {
        System.arraycopy(values, 0, result, 0, minOf(used, values.lengthOf(), result.lengthOf()))
        return result
    }
}
