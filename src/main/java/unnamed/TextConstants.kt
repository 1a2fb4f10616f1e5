/*
 * Exposes four decoded text strings as static fields, each decoded once when the object is first
 * used.
 */
package unnamed

object TextConstants {
    @JvmField val textA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
