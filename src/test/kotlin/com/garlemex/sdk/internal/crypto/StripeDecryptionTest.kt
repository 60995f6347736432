/*
 * Builds a striped copy of seeded random data and checks that ChunkedCacheDataSource with
 * StripeDecryptFilter reads it back as the plaintext. encrypted() encrypts the first 2048 bytes of
 * each full 6144-byte stripe with Blowfish CBC, under a key derived from the track id. readFrom()
 * opens the source over those bytes at a position and length and drains it. Cases: from the start,
 * from inside a stripe, with a known length, and the filter given bytes that begin mid-stripe.
 */
package com.garlemex.sdk.internal.crypto

import android.net.Uri
import com.garlemex.sdk.internal.crypto.stripe.StripeDecryptFilter
import com.garlemex.sdk.internal.datasource.ChunkedCacheDataSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/** Striped media (first 2 KiB of every 6 KiB stripe encrypted) read back through the SDK's data source and filter. */
@RunWith(RobolectricTestRunner::class)
class StripeDecryptionTest {

    private val trackId = "3135556"
    /**
     * Three full stripes plus a 1000-byte tail. The loop bound plain.size / 6144 is 3, so the tail
     * is never encrypted. The seed keeps the bytes the same on every run.
     */
    private val plain = Random(7).nextBytes(6144 * 3 + 1000)

    private fun encrypted(): ByteArray {
        // The lowercase hex form of the MD5 digest: 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest(trackId.toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Key byte i is hex character i XOR hex character i + 16, for i from 0 to 15, giving a
        // 16-byte key.
        val key = ByteArray(16) { (md5[it].code xor md5[it + 16].code).toByte() }
        val out = plain.copyOf()
        for (stripe in 0 until plain.size / 6144) {
            // A new cipher with an all-zero IV for each stripe, so each stripe's CBC chain starts
            // over. NoPadding works because 2048 is a multiple of Blowfish's 8-byte block.
            val cipher = Cipher.getInstance("Blowfish/CBC/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "Blowfish"), IvParameterSpec(ByteArray(8)))
            // Encrypts the stripe's first 2048 bytes into out at the same offset. Bytes 2048 to
            // 6143 of each stripe stay as copied from plain.
            cipher.doFinal(plain, stripe * 6144, 2048, out, stripe * 6144)
        }
        return out
    }

    private fun readFrom(position: Long, length: Long = C.LENGTH_UNSET.toLong()): ByteArray {
        // The filter is told the full plaintext length. The first argument always returns 0L.
        val source = ChunkedCacheDataSource({ 0L }, StripeDecryptFilter(trackId, 36864, ByteArray(0)), plain.size.toLong())
        source.open(ByteArrayDataSource(encrypted()), DataSpec.Builder().setUri(Uri.parse("file:///t")).setPosition(position).setLength(length).build())
        val result = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var stalls = 0
        // The loop stops at end of input, or after three reads in a row that returned 0, so a
        // source that stops delivering cannot hang the test.
        while (stalls < 3) {
            val n = source.read(buffer, 0, buffer.size)
            if (n == C.RESULT_END_OF_INPUT) break
            if (n == 0) stalls++ else stalls = 0
            result.write(buffer, 0, n)
        }
        source.close()
        return result.toByteArray()
    }

    @Test
    fun decryptsEveryStripeAndPassesTheShortTailThrough() {
        assertArrayEquals(plain, readFrom(0))
    }

    @Test
    fun openingInsideAStripeStartsDecryptionAtTheStripeAndSkipsToThePosition() {
        // Position 10000 is 3856 bytes into stripe 1, which spans 6144 to 12287.
        assertArrayEquals(plain.copyOfRange(10000, plain.size), readFrom(10000))
    }

    /** A read with a known length inside a stripe ends there: the bytes from the position to position + length. */
    @Test
    fun aKnownLengthInsideAStripeGivesExactlyThoseBytes() {
        // Bytes 10000 to 11999 stay inside stripe 1, which ends at 12287.
        assertArrayEquals(plain.copyOfRange(10000, 12000), readFrom(10000, 2000))
    }

    /** Bytes handed to the filter from inside a stripe are skipped up to the next stripe, which it decrypts from its start. */
    @Test
    fun aSourceOffsetInsideAStripeSkipsToTheNextStripe() {
        val destination = ByteArray(6144 * 2)
        // Begins 100 bytes into stripe 0 and ends at the end of stripe 2: 18332 bytes.
        val source = encrypted().copyOfRange(100, 6144 * 3)
        // The third argument, 100, is the stream position of the first source byte. The filter
        // skips the 6044 bytes left of stripe 0 and decrypts stripes 1 and 2, filling all 12288
        // destination bytes.
        StripeDecryptFilter(trackId, 36864, ByteArray(0)).decrypt(source, source.size, 100, plain.size, destination)
        assertArrayEquals(plain.copyOfRange(6144, 6144 * 3), destination)
    }
}
