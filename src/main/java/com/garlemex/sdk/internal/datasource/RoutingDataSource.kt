/*
 * Picks an upstream source from the URI scheme on each open, then sends reads and close to it,
 * going through the segment source when one is given. Empty or file schemes go to local file
 * reading, except paths containing /android_asset/, which throw. Asset and content schemes also
 * throw, and every other scheme goes to HTTP. open needs no source to be active, and close clears
 * the active source so the next open passes that check.
 */
package com.garlemex.sdk.internal.datasource

import android.net.Uri
import android.text.TextUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Assertions
import java.io.IOException

/**
 * Routes file URIs to a [FileDataSource] and other URIs to an HTTP data source,
 * optionally going through a [SegmentDataSource].
 *
 * @param cacheSource optional cache source
 */
class RoutingDataSource(userAgent: String, private val cacheSource: SegmentDataSource?) :
    DataSource {
    private val httpSource: DataSource? = DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent).createDataSource()
    private val fileSource: DataSource? = FileDataSource()
    private var activeSource: DataSource? = null

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        // Each open must be followed by close; a second open without close fails this check.
        Assertions.checkState(activeSource == null)
        val scheme = dataSpec.uri.scheme
        activeSource = if ("file" == scheme || TextUtils.isEmpty(scheme)) {
            val path = dataSpec.uri.path
            if (path != null && path.contains("/android_asset/")) {
                throw IOException("This data source doesn't support assets data source")
            }
            fileSource
        } else if ("asset" == scheme) {
            throw IOException("This data source doesn't support assets data source")
        } else if ("content" == scheme) {
            throw IOException("This data source doesn't support content data source")
        } else {
            httpSource
        }
        // With a segment source, that source is handed the chosen source to open, and its result
        // is returned instead.
        return cacheSource?.open(activeSource, dataSpec) ?: activeSource!!.open(dataSpec)
    }

    /**
     * Listeners attach to both sources, since which one becomes active is only known at open.
     */
    override fun addTransferListener(listener: TransferListener) {
        httpSource?.addTransferListener(listener)
        fileSource?.addTransferListener(listener)
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // When a segment source is present, reads go only through it; with no source open, end of
        // input is returned.
        return cacheSource?.read(buffer, offset, length)
            ?: (activeSource?.read(buffer, offset, length) ?: C.RESULT_END_OF_INPUT)
    }

    @Throws(IOException::class)
    override fun close() {
        // Nested finally blocks still close and clear the active source if closing the segment
        // source throws.
        try {
            cacheSource?.close()
        } finally {
            try {
                activeSource?.close()
            } finally {
                activeSource = null
            }
        }
    }

    override fun getUri(): Uri? {
        return activeSource?.uri
    }
}
