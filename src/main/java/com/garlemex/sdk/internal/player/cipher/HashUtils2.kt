package com.garlemex.sdk.internal.player.cipher

import java.security.MessageDigest

object HashUtils2 {
    /** Lower-case hex MD5 of the UTF-8 text (an absent text hashes as empty). */
    fun hash(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
