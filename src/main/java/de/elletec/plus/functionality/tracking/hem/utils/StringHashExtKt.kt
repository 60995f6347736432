/*
 * Returns 64 lowercase hex characters: the SHA-256 digest of the string's UTF-8 bytes, two
 * characters per byte.
 */
package de.elletec.plus.functionality.tracking.hem.utils

import java.security.MessageDigest

internal fun String.sha256Hex(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(this.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
