package com.garlemex.sdk.internal.analytics.factory

import com.garlemex.sdk.internal.feature.settings.SettingsProvider
import com.garlemex.sdk.internal.subschema.RemoteClient

/**
 * Represents a factory to create remote events.
 */
internal class PlaybackEventFactory(
    private val metadataProvider: SessionEventBuilder,
    private val trackProvider: ServiceFactory,
    private val listenProvider: NetworkEventFactory,
    private val settingsProvider: SettingsProvider,
    private val referrerSupplier: (() -> String)? = null
) {

    /**
     * Builds a RemoteClient 200 event.
     */
    fun buildTrackEvent() = RemoteClient.RemoteClient200(
        allOfRemote = metadataProvider.build(),
        platform = trackProvider.createStorage(),
        userId = settingsProvider.userId().key,
        offerId = settingsProvider.appIdSupplier()?.invoke(),
        clientIp = referrerSupplier?.invoke()
    )

    /**
     * Builds a RemoteClient 201 event.
     */
    fun buildPlayEvent() = RemoteClient.RemoteClient201(
        allOfRemote = metadataProvider.build(),
        platform = trackProvider.createCache(),
        userId = settingsProvider.userId().key,
        offerId = settingsProvider.appIdSupplier()?.invoke(),
        clientIp = referrerSupplier?.invoke()
    )

    /**
     * Builds a RemoteClient 202 event. It differs from the others by carrying the current network
     * spec. Every build call re-reads all suppliers, so offerId and clientIp are null whenever
     * their supplier is absent.
     */
    fun buildAdEvent() = RemoteClient.RemoteClient202(
        allOfRemote = metadataProvider.build(),
        platform = trackProvider.createNetwork(),
        network = listenProvider.buildRaw(),
        userId = settingsProvider.userId().key,
        offerId = settingsProvider.appIdSupplier()?.invoke(),
        clientIp = referrerSupplier?.invoke()
    )

}
