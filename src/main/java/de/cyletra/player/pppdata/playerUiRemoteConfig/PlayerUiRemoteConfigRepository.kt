/*
 * Fetches remote player-UI config for whichever playlist item is current, using the session's
 * access token and the video's meta id. Collection starts at construction in the given scope, and
 * new subscribers get only the latest result.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.model.meta.VideoConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

class PlayerUiRemoteConfigRepository(videoConfigProvider: PlayerVideoConfigProvider, private val playerSessionProvider: PlayerSessionProvider, private val service: PlayerUiRemoteConfigNetworkDataSource, scope: CoroutineScope = CoroutineScope(Dispatchers.Default)) {

    /**
     * Loading is emitted once, when sharing starts, and not again on later item changes; a newer
     * item cancels any unfinished request for the previous one.
     */
    val resultFlow: Flow<Result<PlayerUiRemoteConfigData>> =
        videoConfigProvider.currentPlaylistItemFlow.flatMapLatest { videoConfig: VideoConfig? ->
            Timber.d("PlayerUIRemoteConfigProvider received new videoConfig: $videoConfig")

            // The token is read once per video config, so a token that appears later is only used
            // when the next item arrives.
            playerSessionProvider::accessToken
                .asFlow()
                .map { accessToken: String? ->
                    when (accessToken == null || videoConfig == null) {
                        true -> Result.Error
                        false -> service.getData(accessToken, videoConfig.meta.id)
                    }
                }
        }.onStart { emit(Result.Loading) }.shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Returns the latest replayed value without waiting for the network, so callers see Loading
     * until the first result arrives.
     */
    suspend fun getData(): Result<PlayerUiRemoteConfigData> {
        return resultFlow.first() ?: Result.Loading
    }
}
