/*
 * Adds one video to both the playlist held by the injected video config provider and the ExoPlayer
 * instance, keeping the two in step. Work runs on the IO dispatcher, and only the player insertion
 * switches to the main dispatcher. If building or inserting the media item throws, the provider
 * entry is removed again and the error is rethrown.
 */
package de.cyletra.vp2gen.core.player.usecase

import com.google.android.exoplayer2.ForwardingPlayer
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.PlayerMediaItemFactory
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.VideoConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class PlayerAddToPlaylistUseCase constructor(
    private val mediaItemFactory: PlayerMediaItemFactory,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val playerConfigProvider: PlayerConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerCoreContextAwareKoinComponent {

    private val videoConfigProvider: PlayerVideoConfigProvider by inject()

    /**
     * Undoes the provider insertion: it removes the given index, or the last position when no
     * index was given, since that is where an append lands. NonCancellable lets the removal finish
     * even when the failure was itself a cancellation, and the original throwable still reaches
     * the caller.
     */
    private suspend fun rollback(index: Int?, throwable: Throwable) {
        withContext(NonCancellable) {
            videoConfigProvider.removeFromPlaylist(index ?: videoConfigProvider.getPlaylist().lastIndex)
            throw throwable
        }
    }

    suspend fun addToPlaylist(videoConfig: VideoConfig, index: Int?, player: ForwardingPlayer) {
        withContext(ioDispatcher) {
            // Fetched before the playlist changes, so a failure here leaves nothing to undo.
            val remoteConfig = remoteConfigProvider.getRemoteConfig()
            // A null result means nothing was added, so the player is left untouched and nothing
            // is rolled back.
            val video = videoConfigProvider.addToPlaylist(videoConfig, index) ?: return@withContext
            try {
                val playerConfig = playerConfigProvider.getPlayerConfig()
                val mediaItem = mediaItemFactory.buildContentMediaItem(video, playerConfig, remoteConfig)
                withContext(mainDispatcher) {
                    if (index != null)
                        player.addMediaItem(index, mediaItem)
                    else
                        player.addMediaItem(mediaItem)
                }
            } catch (throwable: Throwable) {
                rollback(index, throwable)
            }
        }
    }
}
