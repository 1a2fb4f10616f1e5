/*
 * Stores short values in a backing array on top of GrowableBuffer, which supplies count, capacity,
 * ensureCapacity and copyInto.
 */
package unnamed

class ShortArrayList(size: Int) : GrowableBuffer<ShortArray>(size) {
    private val data = ShortArray(size)

    fun toArray(): ShortArray = copyInto(data, ShortArray(capacity))

    override fun ShortArray.lengthOf(): Int = this.size

    fun add(s: Short) {
        val data = data
        val count = count()
        ensureCapacity(count + 1)
        data[count] = s
    }
}
