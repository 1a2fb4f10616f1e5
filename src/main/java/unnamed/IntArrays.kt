/*
 * Helpers that build an unsigned int array element by element, storing each value's bits in a
 * plain IntArray, and that return varargs as an IntArray.
 */
package unnamed

@ExperimentalUnsignedTypes
inline fun buildIntArray(size: Int, init: (Int) -> kotlin.UInt): UIntArray {
    val array = IntArray(size)
    for (i in 0 until size) {
        array[i] = init(i).toInt()
    }
    return array.asUIntArray()
}

@ExperimentalUnsignedTypes
fun intArrayOfElements(vararg elements: Int): IntArray {
    return elements
}
