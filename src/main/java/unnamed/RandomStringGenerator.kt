/*
 * Builds random strings one character at a time from a decoded alphabet.
 */
package unnamed

import java.util.Random

internal object RandomStringGenerator {
    fun generate(length: Int): String {
        val chars = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // The index runs from 0 to 61, so the alphabet must hold at least 62 characters.
            val rand = random.nextInt(62)
            sb.append(chars[rand])
        }
        return sb.toString()
    }

    fun generateDefault(): String {
        return generate(16)
    }
}
