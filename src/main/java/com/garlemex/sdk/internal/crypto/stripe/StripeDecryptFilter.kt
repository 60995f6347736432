package com.garlemex.sdk.internal.crypto.stripe

import com.garlemex.sdk.internal.ca.listener.Decryptor
import com.garlemex.sdk.internal.player.cipher.BlockCipher
import com.garlemex.sdk.internal.player.cipher.CipherUtils
import com.garlemex.sdk.internal.player.cipher.HashUtils2

class StripeDecryptFilter(
    trackId: String?,
    private val maxBufferSize: Int,
    chunkIv: ByteArray
) : Decryptor {
    private val cipher: BlockCipher
    private val seed: Long = CipherUtils.SEED
    private val buffer: ByteArray
    private var bufferedLength: Int = 0
    private var lastPosition = 0

    init {
        val md5 = HashUtils2.hash(trackId)

        val decryptionKeyHash =
            arrayOf(md5.substring(0, 16), md5.substring(16, 32), String(chunkIv))

        val key = CipherUtils.buildKey(decryptionKeyHash, 16)

        this.cipher = BlockCipher(key, 0, key.size, seed)

        val multi6144 = maxBufferSize / 6144
        buffer = ByteArray(multi6144 * 6144 + 6144)
    }

    private fun getAlignedLength(sourceOffset: Int, sourceLength: Int, completeSize: Int): Int {
        // The last stripe is not a multiple of 6144 bytes
        return if (sourceOffset + sourceLength < completeSize)
            sourceLength / 6144 * 6144
        else
            sourceLength
    }

    private fun decrypt(
        source: ByteArray,
        destination: ByteArray,
        m: Int
    ): Int {
        val nb6144Parts = m / 6144
        var destPos: Int
        when {
            // in case we have too few byte to process : this is chunk of 2k encrypted / 4k not encrypted
            // we simply copy them
            m < 2048 -> {
                // In order to minimize computation cost
                // if no decrypt is needed, just copy the data
                System.arraycopy(
                    source,
                    0,
                    destination,
                    0,
                    m
                )
                destPos = m
            }
            // For chunk having at least 2k, we decrypt
            m < 6144 -> {
                cipher.setSeed(seed)
                val ndecrypt = cipher.decryptBlock(
                    source, 0,
                    destination, 0, 2048
                )
                System.arraycopy(
                    source,
                    2048,
                    destination,
                    ndecrypt,
                    m - 2048
                )
                destPos = m
            }
            else -> {
                destPos = 0
                // General cases : only process multiples of 6144 bytes
                for (j in 0 until nb6144Parts) {
                    cipher.setSeed(seed) // reset the seed !
                    val ndecrypt = cipher.decryptBlock(
                        source, j * 6144,
                        destination, destPos, 2048
                    )
                    destPos += ndecrypt
                    System.arraycopy(
                        source,
                        j * 6144 + 2048,
                        destination,
                        destPos,
                        6144 - 2048
                    )
                    destPos += 6144 - 2048
                }
            }
        }
        return destPos
    }

    override fun decrypt(
        source: ByteArray,
        sourceLength: Int,
        sourceOffset: Int,
        completeSize: Int,
        destination: ByteArray
    ): Boolean {
        if (source.size > maxBufferSize) {
            throw IllegalArgumentException("The source is too big, do not exceed the Max bufferSize set in constructor : $maxBufferSize")
        }

        // compute the number of bytes we will skip at the beginning of source
        val startPos: Int
        if (lastPosition != sourceOffset) {
            startPos = (6144 - sourceOffset % 6144) % 6144
            bufferedLength = 0
        } else {
            startPos = 0
        }

        System.arraycopy(source, startPos, buffer, bufferedLength, sourceLength - startPos)
        val totalLength = bufferedLength + sourceLength - startPos
        lastPosition = sourceOffset + sourceLength

        if (totalLength <= 0) {
            return false // We haven't read enough data
        }

        val diff = getAlignedLength(sourceOffset, totalLength, completeSize)
        val destPos: Int = decrypt(buffer, destination, diff)

        // Move the bytes not processed yet to the start of the buffer
        // This will assure that data stay aligned (using only one temp array)
        if (destPos != 0) {
            val remainingLength = totalLength - destPos
            System.arraycopy(buffer, destPos, buffer, 0, remainingLength)
            bufferedLength = remainingLength
        }

        return true
    }
}
