/*
 * Holds two text constants, each decoded once when the companion object initializes. @JvmField
 * exposes them to Java as static fields.
 */
package unnamed

class ConstantsB {
        companion object {
            @JvmField
            val TEXT_A = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val TEXT_B = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
