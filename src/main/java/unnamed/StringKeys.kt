/*
 * One string key, decoded once when the class is initialized and exposed as a static field.
 */
package unnamed

class StringKeys {
    companion object {
        @JvmField
        val key_01: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())

    }
}
