package com.garlemex.sdk.internal.datasource

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec

/**
 * This interface describes a raw API of a chunked data source.
 */
interface SegmentDataSource {
    /**
     * Open data spec stream.
     */
    fun open(
        dataSource: DataSource?,
        dataSpec: DataSpec?,
    ): Long

    /**
     * Read data from stream.
     */
    fun read(buffer: ByteArray?, offset: Int, length: Int): Int

    /**
     * Close the stream.
     */
    fun close()
}
