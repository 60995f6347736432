/*
 * Implements PlaylistApi by delegating to a Koin-injected PlayerVideoConfigProvider,
 * PlayerProvider and PlayerAddToPlaylistUseCase. Reads and flows come straight from the config
 * provider. Writes run on the IO dispatcher and first need a managed player, otherwise they fail
 * with NoPlayerException. Removal changes the stored playlist and then the player's media items at
 * the same index, with the player step on the main dispatcher.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.ForwardingPlayer
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.usecase.PlayerAddToPlaylistUseCase
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.exception.NoPlayerException
import de.cyletra.vp2gen.model.meta.VideoConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

internal class PlayerPlaylistFacade(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : PlaylistApi, PlayerCoreContextAwareKoinComponent {

    private val videoConfigProvider by inject<PlayerVideoConfigProvider>()
    private val playerProvider by inject<PlayerProvider>()
    private val addToPlaylistUseCase by inject<PlayerAddToPlaylistUseCase>()

    /**
     * Checks hasPlayer first, so when no player is managed the call throws NoPlayerException
     * instead of asking provideExoPlayer for one.
     */
    private suspend fun getPlayer(): ForwardingPlayer {
        if (!playerProvider.hasPlayer()) {
            throw NoPlayerException()
        }
        return playerProvider.provideExoPlayer(provideReleased = true)
    }

    override suspend fun addToPlaylist(videoConfig: VideoConfig, index: Int?) {
        withContext(ioDispatcher) {
            addToPlaylistUseCase.addToPlaylist(videoConfig = videoConfig, index = index, player = getPlayer())
        }
    }

    override val currentPlaylistIndexFlow: StateFlow<Int>
        get() = videoConfigProvider.currentPlaylistIndexFlow

    override val currentPlaylistItemFlow: Flow<VideoConfig?>
        get() = videoConfigProvider.currentPlaylistItemFlow

    override suspend fun getPlaylist(): List<VideoConfig> {
        return withContext(ioDispatcher) {
            videoConfigProvider.getPlaylist().map { it.videoConfig }
        }
    }

    override val playlistFlow: Flow<List<VideoConfig>>
        get() = videoConfigProvider.playlistFlow

    override suspend fun removeFromPlaylist(index: Int) {
        withContext(ioDispatcher) {
            // The player is fetched before the stored playlist changes, so a missing player stops
            // the removal with nothing altered. The same index then goes to both lists, so they
            // must stay aligned.
            val player = getPlayer()
            videoConfigProvider.removeFromPlaylist(index)
            withContext(mainDispatcher) { player.removeMediaItem(index) }
        }
    }
}
