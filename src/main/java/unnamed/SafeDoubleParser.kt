/*
 * Reads one segment of a split string as a Double, returning 1.0 when the input is null or empty,
 * the index is negative or out of range, or parsing fails.
 */
package unnamed

object SafeDoubleParser {
    fun parseSegment(value: String?, index: Int): Double {
        if (value.isNullOrEmpty() || index < 0) {
            return 1.0
        }
        return try {
            val segments = value.split(*arrayOf<String>())
            // When the split gives a single segment and index 0 is asked for, the whole string is
            // parsed.
            val result = if (segments.size == 1 && index == 0) {
                value.toDouble()
            } else {
                segments[index].toDouble()
            }
            if (result > 0) result else result
        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
    }
}
