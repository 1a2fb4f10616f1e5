/*
 * Splits a list into consecutive sublist views of the given size. Only the last chunk may be
 * shorter. The views are backed by the source list.
 */
package unnamed

class ListUtils {
    companion object{
        fun <T> List<T>.chunked(size: Int): List<List<T>> {
            val totalSize = this.size
            // Ceiling division: 10 items with size 3 gives 4 chunks, [0,3), [3,6), [6,9) and
            // [9,10). A size of 0 throws ArithmeticException.
            val chunkCount = (totalSize + size - 1) / size
            val result = ArrayList<List<T>>(chunkCount)
            var index = 0
            while (index < chunkCount) {
                val start = index * size
                index++
                var end = index * size
                if (end >= totalSize) {
                    end = totalSize
                }
                result.add(this.subList(start, end))
            }
            return result
        }
    }
}
