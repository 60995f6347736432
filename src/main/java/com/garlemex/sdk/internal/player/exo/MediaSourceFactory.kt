package com.garlemex.sdk.internal.player.exo

import android.content.Context
import android.net.Uri
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.EncryptionType
import com.garlemex.sdk.internal.ca.model.TrackDownload
import com.garlemex.sdk.internal.crypto.chain.FilterChainFactory
import com.garlemex.sdk.internal.datasource.ChunkedCacheDataSource
import com.garlemex.sdk.internal.datasource.RoutingDataSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util

class MediaSourceFactory(
  private val dataSourceProvider: () -> Long,
  private val filterChainFactory: FilterChainFactory,
  private val context: Context,
  private val cacheKey: String
) {
  fun createMediaSource2(downloadable: Downloadable): MediaSource {
    if (downloadable !is TrackDownload) {
      throw RuntimeException("Deal with external files")
    }

    val downloadedTrack = downloadable
    val dataSourceFactory = if (downloadedTrack.encryption == EncryptionType.BF_CBC_STRIPE) {
      val stripeDataSource = ChunkedCacheDataSource(
        lengthProvider = dataSourceProvider,
        cache = filterChainFactory.buildChain(downloadable),
        contentLength = downloadedTrack.totalSize
      )

      val routingDataSource = RoutingDataSource(
        userAgent = Util.getUserAgent(context, cacheKey),
        cacheSource = stripeDataSource
      )

      DataSource.Factory {
        routingDataSource
      }
    } else {
      DataSource.Factory {
        createFileSource(downloadedTrack)
      }
    }
    return ProgressiveMediaSource.Factory(dataSourceFactory)
      .createMediaSource(MediaItem.fromUri(downloadedTrack.path))
  }

  private fun createFileSource(downloadable: Downloadable): DataSource {
    val ds = FileDataSource()
    val dataSpec = DataSpec(Uri.parse((downloadable as TrackDownload).path))
    ds.open(dataSpec)
    return ds
  }
}
