/*
 * Hashes strings to lowercase hex digests, exposing SHA-256 only.
 */
package de.elletec.unifiedtracking.util

import java.security.MessageDigest

internal object HashUtils {
    /**
     * Each digest byte becomes two hex digits, so SHA-256 yields 64 characters.
     */
    private fun toHashString(raw: String, algorithm: String): String =
        MessageDigest.getInstance(algorithm)
            .digest(raw.toByteArray())
            .fold(StringBuilder()) { hasher, byte -> hasher.append("%02x".format(byte)) }
            .toString()

    fun toSHA256Hash(raw: String) = toHashString(raw, ALGORITHM_SHA256)
}
