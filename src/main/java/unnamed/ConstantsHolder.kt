/*
 * Holds two decoded string keys as static fields, each computed once at class load.
 */
package unnamed

internal class ConstantsHolder {
    companion object {
        @JvmField val keyA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val keyB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
