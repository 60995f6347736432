package com.garlemex.sdk.internal.analytics.factory

import com.garlemex.sdk.internal.analytics.config.SettingsProvider
import com.garlemex.sdk.internal.subschema.RemoteClient

/**
 * Represents a factory to create remote events.
 */
internal class PlaybackEventFactory(
    private val metadataProvider: SessionEventBuilder,
    private val trackProvider: ServiceFactory,
    private val listenProvider: NetworkEventFactory,
    private val settingsProvider: SettingsProvider,
    private val referrerSupplier: (() -> String)?
) {

    /**
     * Builds a RemoteClient 200 event.
     */
    fun buildTrackEvent() = RemoteClient.RemoteClient200(
        metadata = metadataProvider.build(),
        mediaInfo = trackProvider.createStorage(),
        userId = settingsProvider.userId()?.fetch(),
        appId = settingsProvider.appIdSupplier()?.invoke(),
        intent = referrerSupplier?.invoke()
    )

    /**
     * Builds a RemoteClient 201 event.
     */
    fun buildPlayEvent() = RemoteClient.RemoteClient201(
        metadata = metadataProvider.build(),
        mediaInfo = trackProvider.createCache(),
        userId = settingsProvider.userId()?.fetch(),
        appId = settingsProvider.appIdSupplier()?.invoke(),
        intent = referrerSupplier?.invoke()
    )

    /**
     * Builds a RemoteClient 202 event. It differs from the others by carrying the current network
     * spec. Every build call re-reads all suppliers, so userId, appId and intent are null whenever
     * their supplier is absent.
     */
    fun buildAdEvent() = RemoteClient.RemoteClient202(
        metadata = metadataProvider.build(),
        mediaInfo = trackProvider.createNetwork(),
        networkInfo = listenProvider.buildRaw(),
        userId = settingsProvider.userId()?.fetch(),
        appId = settingsProvider.appIdSupplier()?.invoke(),
        intent = referrerSupplier?.invoke()
    )

}
