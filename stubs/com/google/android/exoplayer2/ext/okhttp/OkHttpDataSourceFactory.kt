// Stand-in for ExoPlayer's extension-okhttp (not served): the data source factory the older player layer builds;
// its requests go through ExoPlayer's own DefaultHttpDataSource with the same user agent, request properties and
// transfer listener (the OkHttp client and cache control are kept but not used).
package com.google.android.exoplayer2.ext.okhttp

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import okhttp3.CacheControl
import okhttp3.Call

class OkHttpDataSourceFactory(
    @Suppress("unused") private val callFactory: Call.Factory,
    private val userAgent: String?,
    private val listener: TransferListener?,
    @Suppress("unused") private val cacheControl: CacheControl?,
) : HttpDataSource.BaseFactory() {

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
        val dataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setDefaultRequestProperties(defaultRequestProperties.snapshot)
            .createDataSource()
        listener?.let { dataSource.addTransferListener(it) }
        return dataSource
    }
}
