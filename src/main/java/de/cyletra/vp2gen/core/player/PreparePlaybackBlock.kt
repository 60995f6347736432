package de.cyletra.vp2gen.core.player

import android.view.View

import de.cyletra.vp2gen.error.PlayerCoreError

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares playback of the given [mediaItemIndex], falling back to the provider's current index,
 * and reports any failure to the core error listener
 */
internal class PreparePlaybackBlock(private val mediaItemIndex: Int?, private val player: CBCPlayer, private val startPosition: Long) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null index falls back to the provider's current one; for example, 2 stays 2.
            val index = mediaItemIndex ?: player.videoConfigProvider.getCurrentMediaItemIndex()
            player.attachNpawAnalytics(index, player.getPlayerConfig().isOffline, player.npawAnalyticsController)
            // The view gets the player and is made visible before the playlist starts.
            player.exoPlayerView?.player = player.forwardingPlayer
            player.exoPlayerView?.visibility = View.VISIBLE
            player.setPlayListAndPlay(startPosition = startPosition, mediaItemIndex = index)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other failure is reported to the listener and never thrown to the caller.
            player.coreErrorListener.onError(PlayerCoreError.PropagationError(e))
        }
    }
}
