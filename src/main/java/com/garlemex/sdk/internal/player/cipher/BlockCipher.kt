package com.garlemex.sdk.internal.player.cipher

import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Blowfish in CBC mode without padding. The seed is the 8-byte initial vector; setSeed restarts
 * the chain from it.
 */
class BlockCipher(key: ByteArray, offset: Int, length: Int, seed: Long) {
    private val keySpec = SecretKeySpec(key, offset, length, "Blowfish")
    private val cipher: Cipher = Cipher.getInstance("Blowfish/CBC/NoPadding")

    init {
        setSeed(seed)
    }

    fun setSeed(seed: Long) {
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ByteBuffer.allocate(8).putLong(seed).array()))
    }

    /**
     * Decrypts [length] bytes (a multiple of 8) of [source] into [destination] and returns the
     * number of bytes written.
     */
    fun decryptBlock(source: ByteArray, sourceOffset: Int, destination: ByteArray, destinationOffset: Int, length: Int): Int =
        cipher.update(source, sourceOffset, length, destination, destinationOffset)
}
