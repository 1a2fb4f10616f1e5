/*
 * Holds the event type numbers and the string keys used for events. Each key comes from
 * StringDecoder.decode on a pair of byte arrays when its class is initialized, so decoding runs
 * once, not on every read. @JvmField makes each key a plain static field, so Java callers read it
 * without a getter.
 */
package unnamed

/**
 * @Description 常量
 */
class EventConstants {
    /**
     * Integer type codes kept as compile-time constants, so their values are inlined at each use
     * site.
     */
    class EventTypes {
        companion object {
            const val typeFirst = 1

            const val typeSecond = 2
        }
    }

    /**
     * All 31 keys share one companion, so the first read of any of them decodes all 31 in the
     * static initializer.
     */
    class EventKeys {
        companion object {
             @JvmField val eventKey01 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey02 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey03 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey04 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey05 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey06 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey07 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey08 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey09 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey10 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey11 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey12 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey13 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey14 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey15 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey16 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey17 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey18 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey19 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey20 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey21 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey22 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey23 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey24 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey25 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey26 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey27 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey28 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey29 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey30 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
             @JvmField val eventKey31 = StringDecoder.decode(byteArrayOf(),byteArrayOf())


        }
    }

    /**
     * The default key is decoded separately, when the outer class is first initialized, apart from
     * EventKeys.
     */
    companion object {
         @JvmField val defaultKey = StringDecoder.decode(byteArrayOf(),byteArrayOf())

    }
}
