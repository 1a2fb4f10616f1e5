/*
 * Three string keys, each decoded once when the class is initialized and exposed as a static
 * field.
 */
package unnamed

/**
 * @ClassName: MiscKeys
 */
class MiscKeys {
    companion object {

        @JvmField
        val mQuerykey:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val mJumpkey:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val mSubkey:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())

    }

}
