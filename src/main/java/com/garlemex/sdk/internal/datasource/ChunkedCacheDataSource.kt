package com.garlemex.sdk.internal.datasource

import com.garlemex.sdk.internal.ca.listener.Decryptor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DataSpec.Builder
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Data source that reads upstream data in fixed-size blocks and decrypts each full block.
 */
class ChunkedCacheDataSource(
    private val lengthProvider: () -> Long,
    private val cache: Decryptor?,
    private val contentLength: Long,
) : SegmentDataSource {
    private var upstream: DataSource? = null
    private var bufferReadPos = 0
    private var bufferFill = 0
    private var streamPosition = 0L
    private var upstreamPosition = 0L
    private var blockEnd = 0L
    private var upstreamEnd = 0L
    private var endReached = false
    private var startOffset = 0

    // 6 KiB block buffer.
    private val blockBuffer = ByteArray(CACHE_BLOCK_SIZE)
    private var lastProgressTime: Long = UNDEFINED_STREAM_ERROR

    /**
     * Consecutive end-of-input results start a window from the first reading of lengthProvider. An
     * IOException is thrown once the reading has moved on by UNDEFINED_STREAM_ERROR_TIMEOUT or
     * more.
     */
    private fun checkProgress() {
        val startTime = lastProgressTime
        val currentTime = lengthProvider()
        if (startTime == UNDEFINED_STREAM_ERROR) {
            lastProgressTime = currentTime
        } else if (currentTime - lastProgressTime >= UNDEFINED_STREAM_ERROR_TIMEOUT) {
            throw IOException()
        }
    }

    /**
     * Open data spec.
     */
    override fun open(
        dataSource: DataSource?,
        dataSpec: DataSpec?,
    ): Long {
        lastProgressTime = UNDEFINED_STREAM_ERROR
        if (dataSource == null || dataSpec == null) {
            throw IOException("At least one input argument is null")
        }
        upstream = dataSource
        val segmentAlignedPosition: Long
        val startPosition: Long
        val dataLength: Long
        val dataSpecBuilder: Builder
        if (cache != null) {
            // Sometime the player wants to begin reading at non-exact chunked location
            // so let's adjust the position of ourselves at a chunk begin and we will
            // let the player skip buffered data until he gets what he wants.
            startPosition = dataSpec.position
            // Round down to a block start so decryption always starts on a block boundary.
            // Example: startPosition 10000 gives 6144 here and a startOffset of 3856.
            segmentAlignedPosition = startPosition / CACHE_BLOCK_SIZE * CACHE_BLOCK_SIZE
            startOffset = (startPosition - segmentAlignedPosition).toInt()
            // streamPosition sits past blockEnd by startOffset, so the buffered window starts out
            // empty or negative until the first block is filled.
            streamPosition = segmentAlignedPosition + startOffset
            blockEnd = segmentAlignedPosition
            upstreamPosition = segmentAlignedPosition
            bufferFill = 0
            endReached = false
            val length = dataSpec.length
            // With a known length, startOffset is added back because upstream is read from the
            // aligned position. Example: length 2000 with startOffset 3856 requests 5856 bytes.
            dataLength = if (length == C.LENGTH_UNSET.toLong()) contentLength - segmentAlignedPosition else startOffset + length
            upstreamEnd = segmentAlignedPosition + dataLength
            dataSpecBuilder = Builder()
                .setUri(dataSpec.uri)
                .setPosition(segmentAlignedPosition)
        } else {
            startPosition = dataSpec.position
            upstreamPosition = startPosition
            streamPosition = upstreamPosition
            dataSpecBuilder = Builder()
                .setUri(dataSpec.uri)
                .setPosition(dataSpec.position)
            // Without a cache, upstream starts at the exact position and is asked for everything
            // to the end of the content.
            dataLength = contentLength - startPosition
        }
        val upstreamDataSpec = dataSpecBuilder
            .setLength(dataLength)
            .setKey(dataSpec.key)
            .setFlags(dataSpec.flags)
            .build()
        return checkNotNull(upstream).open(upstreamDataSpec)
    }

    /**
     * Read data.
     */
    override fun read(buffer: ByteArray?, offset: Int, length: Int): Int {
        buffer ?: throw IOException("Output buffer can not be null")
        if (cache == null) {
            if (upstreamPosition == contentLength) {
                return C.RESULT_END_OF_INPUT
            }
            // A negative upstream result is reported as 0 bytes. End of input comes only from
            // upstreamPosition reaching contentLength.
            val bytesRead = max(
                checkNotNull(upstream).read(buffer, offset, length),
                0,
            )
            upstreamPosition += bytesRead
            return bytesRead
        }
        var offset = offset
        var length = length
        var totalBytesRead = 0

        // Check if we have remaining data buffered in our block window.
        // Note that we calculate it by subtracting streamPosition from blockEnd.
        var bytesInBlockWindow = (blockEnd - streamPosition).toInt()

        // When there is remaining data in our buffered window,
        // copy available portion into client buffer.
        var bytesToRead: Int
        if (bytesInBlockWindow > 0) {
            bytesToRead = min(bytesInBlockWindow, length)
            System.arraycopy(blockBuffer, bufferReadPos, buffer, offset, bytesToRead)
            bufferReadPos += bytesToRead
            streamPosition += bytesToRead
            offset += bytesToRead
            length -= bytesToRead
            totalBytesRead += bytesToRead
            // After the end is reached, only buffered bytes are served and upstream is not read
            // again.
            if (endReached) {
                return bytesToRead
            }
        } else if (endReached) {
            return C.RESULT_END_OF_INPUT
        }

        var cryptoInfoFilled = false
        val remaining = streamPosition + length

        // We still need to read more data to satisfy client requested length.
        if (remaining > blockEnd) {
            val bytesRead = checkNotNull(upstream).read(
                blockBuffer,
                bufferFill,
                blockBuffer.size - bufferFill,
            )
            if (bytesRead == C.RESULT_END_OF_INPUT) {
                checkProgress()
            } else {
                // Any result other than end-of-input resets the stall window.
                lastProgressTime = UNDEFINED_STREAM_ERROR
            }
            if (bytesRead < 0) {
                // A negative result before the requested end is reached only counts towards the
                // stall timeout.
                if (upstreamPosition == upstreamEnd) {
                    endReached = true
                }
            } else {
                bufferFill += bytesRead

                // Decrypt the block once our buffer is full.
                if (bufferFill == blockBuffer.size) {
                    cryptoInfoFilled = cache.decrypt(
                        blockBuffer,
                        blockBuffer.size,
                        blockEnd.toInt(),
                        Int.MAX_VALUE,
                        blockBuffer,
                    )
                    bufferFill = 0
                    blockEnd += blockBuffer.size.toLong()
                }
                // Some data might be before the requested position, apply
                // offset to start reading client data at the right position.
                bufferReadPos = startOffset
                // Once the first block is complete, startOffset is 0, so later reads take the block
                // from its start.
                if (bufferFill == 0 && bytesRead > 0) {
                    startOffset = 0
                }
                upstreamPosition += bytesRead
            }
        }
        if (length > 0) {
            bytesInBlockWindow = 0
            if (endReached) {
                // At the end there is no decrypted window, so the undecrypted remainder from
                // bufferReadPos to bufferFill is served.
                bytesInBlockWindow = bufferFill - bufferReadPos
            } else if (cryptoInfoFilled) {
                bytesInBlockWindow = (blockEnd - streamPosition).toInt()
            }
            if (bytesInBlockWindow > 0) {
                bytesToRead = if (bytesInBlockWindow > length) length else bytesInBlockWindow

                // If there's room in client buffer then copy requested data
                System.arraycopy(blockBuffer, bufferReadPos, buffer, offset, bytesToRead)
                bufferReadPos += bytesToRead
                streamPosition += bytesToRead
                length -= bytesToRead
                totalBytesRead += bytesToRead
            }
        }
        return totalBytesRead
    }

    /**
     * Close the data source.
     */
    override fun close() {
        upstream?.let {
            try {
                it.close()
            } finally {
                // upstream is cleared even when its close throws.
                upstream = null
            }
        }
    }

    private companion object {
        private const val CACHE_BLOCK_SIZE = 6144
        private const val UNDEFINED_STREAM_ERROR: Long = -1L
        private const val UNDEFINED_STREAM_ERROR_TIMEOUT: Long = 10000
    }
}
