/*
 * Runs geo-blocking checks for VOD content, live events and live streams on a background
 * dispatcher and publishes the latest result. Each check reads the remote config and appends the
 * id to the matching entitlement endpoint. It then fetches the response, emits it with the id and
 * stream type into a state flow, and returns the response. Collectors of geoBlockingFlow see only
 * the most recent result. The flow holds null before the first check.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking.model

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.model.source.StreamType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class PlayerGeoBlockingController(
    private val networkDataSource: PlayerGeoBlockingNetworkDataSource,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Starts as null. Like any StateFlow, it skips a new value that equals the current one, so an
     * identical repeat check may not notify collectors.
     */
    private val geoBlockingMutableFlow: MutableStateFlow<PlayerGeoBlockingResult?> = MutableStateFlow(
        null
    )
    val geoBlockingFlow: StateFlow<PlayerGeoBlockingResult?>
        get() = geoBlockingMutableFlow

    suspend fun checkContent(contentId: String) = withContext(ioDispatcher) {
        val remoteConfig = remoteConfigProvider.getRemoteConfig()
        // The id is appended without a separator, so endpoint ".../check/" and id "abc" give
        // ".../check/abc". Any slash must already be in the config value.
        val endpoint = "${remoteConfig.entitlement.vod.check.endpoint}$contentId"
        val geoBlockingResponse = networkDataSource.getGeoBlocking(endpoint)
        // The result is emitted before it is returned, so a fetch that throws leaves the flow
        // unchanged.
        geoBlockingMutableFlow.emit(
            PlayerGeoBlockingResult(
                id = contentId,
                type = StreamType.VOD,
                response = geoBlockingResponse
            )
        )
        return@withContext geoBlockingResponse
    }

    suspend fun checkLiveEvent(bokey: String) = withContext(ioDispatcher) {
        val remoteConfig = remoteConfigProvider.getRemoteConfig()
        val endpoint = "${remoteConfig.entitlement.liveevent.check.endpoint}$bokey"
        val geoBlockingResponse = networkDataSource.getGeoBlocking(endpoint)
        geoBlockingMutableFlow.emit(
            PlayerGeoBlockingResult(
                id = bokey,
                type = StreamType.LIVE_EVENT,
                response = geoBlockingResponse
            )
        )
        return@withContext geoBlockingResponse
    }

    suspend fun checkLiveStream(station: String) = withContext(ioDispatcher) {
        val remoteConfig = remoteConfigProvider.getRemoteConfig()
        val endpoint = "${remoteConfig.entitlement.livestream.check.endpoint}$station"
        val geoBlockingResponse = networkDataSource.getGeoBlocking(endpoint)
        geoBlockingMutableFlow.emit(
            PlayerGeoBlockingResult(
                id = station,
                type = StreamType.LIVE_STREAM,
                response = geoBlockingResponse
            )
        )
        return@withContext geoBlockingResponse
    }
}
