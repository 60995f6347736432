/*
 * Builds the ResolverStore from a ResolverConfig and connects DownloadManager2 to it. A
 * DefaultUrlResolver, built from the store and the config's provider and offline suppliers,
 * becomes the URL factory. A TrackUrlResolver, built from the store and the config's clock,
 * becomes the callback.
 */
package com.garlemex.sdk.internal.engine.resolve

import com.garlemex.sdk.internal.cache2.DownloadManager2
import com.garlemex.sdk.internal.bitrate.BitrateOrdering
import com.garlemex.sdk.internal.playback.config.ResolverConfig
import com.garlemex.sdk.internal.di.setup.SdkComponentFactory
import com.garlemex.sdk.internal.media.resolver.ResolverStore

internal object ResolverFactory {
  private lateinit var resolver: com.garlemex.sdk.internal.engine.resolve.TrackUrlResolver

  init {
    `SdkComponentFactory`
  }

  internal fun create(cfg: ResolverConfig): ResolverStore {
    val store: ResolverStore = SdkComponentFactory.createComponent(cfg)
    val clock = cfg.`clock`
    // Each create call overwrites this field, so only the resolver from the latest call is kept
    // here.
    resolver = TrackUrlResolver(store, clock)
    BitrateOrdering
    val provider = cfg.`providerSupplier`
    val fallbackProvider = cfg.`offlineSupplier`
    DownloadManager2.setUrlFactory(DefaultUrlResolver(store, provider, fallbackProvider))
    DownloadManager2.setCallback(resolver)
    return store
  }
}
