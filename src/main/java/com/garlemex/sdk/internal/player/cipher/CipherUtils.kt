package com.garlemex.sdk.internal.player.cipher

object CipherUtils {
    /**
     * The initial vector of the stripe cipher; a setting (garlemex.stripe.seed), since the
     * product's own value is absent.
     */
    @JvmField
    val SEED: Long = java.lang.Long.getLong("garlemex.stripe.seed", 0L)

    /** One character per key word. */
    fun toKeyString(words: IntArray): String = String(CharArray(words.size) { words[it].toChar() })

    /**
     * A key of [length] bytes: byte i is the XOR of character i of every part long enough to have
     * one.
     */
    fun buildKey(parts: Array<String>, length: Int): ByteArray = ByteArray(length) { i ->
        parts.fold(0) { acc, part -> if (i < part.length) acc xor part[i].code else acc }.toByte()
    }
}
