/*
 * Gathers the dependencies the media resolver is built from, two of them as suppliers.
 */
package com.garlemex.sdk.internal.playback.config

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.errors.NotImplementedProvider

/** What the media resolver is built from. */
internal interface ResolverConfig {
    val networkMonitor: NetworkMonitor
    val clock: Clock2
    val httpClientProvider: HttpClientProvider
    val mediaLoader: MediaLoader
    /**
     * Both suppliers are functions, so their values are read when invoked rather than fixed when
     * the config is built.
     */
    val providerSupplier: () -> NotImplementedProvider
    val offlineSupplier: () -> Boolean
    val featureConfig: FeatureConfig
    val authConfig: AuthConfig
}
