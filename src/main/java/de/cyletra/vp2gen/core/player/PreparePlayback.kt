package de.cyletra.vp2gen.core.player

import android.view.View

import de.cyletra.vp2gen.error.PlayerCoreError

import java.util.concurrent.CancellationException

/**
 * Resolves the media item index, attaches NPAW analytics, attaches the forwarding player to the
 * ExoPlayerView, makes it visible and starts the playlist.
 * Cancellation is rethrown; any other error is forwarded via coreErrorListener.
 */
internal suspend fun CBCVideoPlayer.preparePlayback(
    mediaItemIndex: Int?,
    startPosition: Long,
    playWhenReady: Boolean?,
) {
    try {
        // Null falls back to the provider's current index; the same value feeds analytics and
        // playlist.
        val index = mediaItemIndex
            ?: videoConfigProvider.getCurrentMediaItemIndex()
        val isOffline = getPlayerConfig().isOffline

        attachNpawAnalytics(mediaItemIndex = index, useOfflineMode = isOffline, npawAnalyticsController = npawAnalyticsController)
        // show the UI
        exoPlayerView?.setPlayer(forwardingPlayer)

        exoPlayerView?.visibility = View.VISIBLE
        setPlayListAndPlay(
            startPositionMs = startPosition,
            mediaItemIndex = index,
            playWhenReady = playWhenReady
        )
    } catch (e: CancellationException) {
        // Cancellation must propagate; otherwise the Throwable branch below would report it as an
        // error.
        throw e
    } catch (e: Throwable) {
        // Other failures are reported, not rethrown.
        coreErrorListener.onError(PlayerCoreError.PropagationError(e))
    }

}
