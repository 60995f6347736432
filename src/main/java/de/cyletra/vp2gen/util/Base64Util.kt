package de.cyletra.vp2gen.util

import android.util.Base64

/**
 * Thin wrapper over android.util.Base64, always with the DEFAULT flags.
 */
class Base64Util {

    /**
     * Returns byte array from Base 64 String. Throws IllegalArgumentException for Anything that
     * does not comply with the standard Base64 Byte to Character Mapping.
     *
     * @param base64 String Input
     */
    fun decode(base64: String): ByteArray {
        return Base64.decode(base64, Base64.DEFAULT)
    }

    /**
     * DEFAULT output is broken into lines with newline characters, including a trailing one, so
     * strip them where a single-line value is needed.
     */
    fun encodeToString(byteArray: ByteArray): String = Base64.encodeToString(byteArray, Base64.DEFAULT)
}
