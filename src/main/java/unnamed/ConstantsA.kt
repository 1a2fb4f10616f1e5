/*
 * Holds one text constant, decoded once when the companion object initializes.
 */
package unnamed

class ConstantsA {
        companion object {
            @JvmField
            val DEFAULT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
