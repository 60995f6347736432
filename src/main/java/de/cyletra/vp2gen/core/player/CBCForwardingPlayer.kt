/*
 * Wraps an ExoPlayer so that control commands go through extra steps before reaching the wrapped
 * player. Play, pause and stop update the shared content state; those commands and next/previous
 * also fire a plugin event, then delegate. Seek commands are not passed to the base player; they
 * go to a seek controller together with the attached video player. The state controller is
 * resolved lazily from the player-core Koin context, so that context must exist before the first
 * play, pause or stop. Until cbcVideoPlayer is set, events are fired with a null player and seeks
 * receive null.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.util.Clock

import de.cyletra.vp2gen.NextClicked
import de.cyletra.vp2gen.PauseClicked
import de.cyletra.vp2gen.PlayClicked
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.PreviousClicked
import de.cyletra.vp2gen.StopClicked
import de.cyletra.vp2gen.StopOnError
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.interfaces.PlaybackClickListener
import de.cyletra.vp2gen.interfaces.PlayerPlaybackClickListenerProvider

import kotlinx.coroutines.CoroutineScope

import java.util.UUID

/**
 * Wraps the ExoPlayer in a ForwardingPlayer. Intercepts the playback controls to update the content state,
 * fire the matching player events and route seeking through the seek controller.
 *
 * Takes an event manager for firing the player events. See [PluginEventManager].
 *
 * Takes a coroutine scope which is handed to the seek controller.
 */
class CBCForwardingPlayer(
    val exoPlayer: ExoPlayer,
    private val eventManager: PluginEventManager,
    private val coroutineScope: CoroutineScope,
) : ForwardingPlayer(exoPlayer), PlayerPlaybackClickListenerProvider, PlayerCoreContextAwareKoinComponent {

    /**
     * Called only from stop(), after the player has stopped; stopOnError does not notify it.
     */
    override var playbackClickListener: PlaybackClickListener? = null
    internal var cbcVideoPlayer: CBCVideoPlayer? = null
    /**
     * A fresh random value per instance, so two wrappers never share an id.
     */
    val playerId = UUID.randomUUID().toString()
    private val stateController by lazy { PlayerCoreKoinContext.koin.get<PlayerContentStateController>() }
    /**
     * A single controller per wrapper; it keeps the custom seek increments set below.
     */
    private val seekController by lazy { PlayerSeekController(exoPlayer, coroutineScope) }

    /**
     * Direct access to the ExoPlayer's implementation
     */
    fun addAnalyticsListener(listener: AnalyticsListener) = exoPlayer.addAnalyticsListener(listener)

    /**
     * Sets play-when-ready without the ad check done in [setPlayWhenReady].
     */
    fun forceSetPlayWhenReady(playWhenReady: Boolean) {
        // The state update and event come before the super call, so listeners see the request
        // before the player changes.
        if (playWhenReady) {
            stateController.updateIsPlaying(true)
            eventManager.fireEvent(PlayClicked, cbcVideoPlayer)
        } else {
            stateController.updateIsPlaying(false)
            eventManager.fireEvent(PauseClicked, cbcVideoPlayer)
        }

        // This calls super rather than this.setPlayWhenReady, so the ad check is skipped and there
        // is no recursion.
        super.setPlayWhenReady(playWhenReady)
    }

    fun getAudioSessionId() = exoPlayer.getAudioSessionId()
    fun getClock(): Clock = exoPlayer.getClock()
    /**
     * Increments come from the seek controller, so values set through
     * setSeekBackIncrement/setSeekForwardIncrement are reported here.
     */
    override fun getSeekBackIncrement(): Long = seekController.seekBackIncrement
    override fun getSeekForwardIncrement(): Long = seekController.seekForwardIncrement

    /**
     * Returns the player's track selector if it is a [PlayerTrackSelector].
     */
    fun getTrackSelector(): PlayerTrackSelector? {
        // Returns null when the player uses a different selector class.
        return exoPlayer.trackSelector as? PlayerTrackSelector
    }

    /**
     * Returns false when no video player is attached.
     */
    fun isPlayingNonLinearAd(): Boolean = cbcVideoPlayer?.isNonLinearAdPlaying() ?: false

    override fun next() {
        eventManager.fireEvent(NextClicked, cbcVideoPlayer)
        super.next()
    }

    override fun pause() {
        stateController.updateIsPlaying(false)
        eventManager.fireEvent(PauseClicked, cbcVideoPlayer)
        super.pause()
    }

    override fun play() {
        // After stop() the player is idle but keeps its items, so play() prepares it again to
        // resume. With zero items, prepare is skipped.
        if (playbackState == Player.STATE_IDLE && exoPlayer.mediaItemCount > 0) {
            // Prepare an idle player again if it still has media items.
            prepare()
        }

        stateController.updateIsPlaying(true)
        eventManager.fireEvent(PlayClicked, cbcVideoPlayer)
        super.play()
    }

    override fun previous() {
        eventManager.fireEvent(PreviousClicked, cbcVideoPlayer)
        super.previous()
    }

    /**
     * Does nothing when no video player is attached.
     */
    suspend fun restartPlayback() {
        cbcVideoPlayer?.restartPlayback()
    }

    override fun seekBack() {
        seekController.seekBack(cbcVideoPlayer)
    }

    override fun seekForward() {
        seekController.seekForward(cbcVideoPlayer)
    }

    override fun seekTo(positionMs: Long) {
        seekController.seekTo(cbcVideoPlayer, positionMs)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        // If the index is the current item, only the position is passed. Otherwise the index is
        // passed as well, so the controller moves to another item.
        val currentMediaItemIndex = exoPlayer.currentMediaItemIndex
        if (mediaItemIndex == currentMediaItemIndex) {
            seekController.seekTo(cbcVideoPlayer, positionMs)
        } else {
            seekController.seekTo(cbcVideoPlayer, positionMs, mediaItemIndex)
        }
    }

    override fun seekToNext() {
        seekController.seekToNext(cbcVideoPlayer)
    }

    override fun seekToNextMediaItem() {
        seekController.seekToNextMediaItem(cbcVideoPlayer)
    }

    override fun seekToPrevious() {
        seekController.seekToPrevious(cbcVideoPlayer)
    }

    override fun seekToPreviousMediaItem() {
        seekController.seekToPreviousMediaItem(cbcVideoPlayer)
    }

    fun setMediaSource(mediaSource: MediaSource, resetPosition: Boolean) {
        // Goes straight to the ExoPlayer, with no state update or event.
        return exoPlayer.setMediaSource(mediaSource, resetPosition)
    }

    fun setMediaSources(mediaSources: List<MediaSource>) {
        return exoPlayer.setMediaSources(mediaSources)
    }

    /**
     * Ignores pause requests while an ad is playing.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // While an ad plays, a pause request (false) is dropped with no state update or event. A
        // play request (true) always goes through.
        if (isPlayingAd && !playWhenReady) {
            return
        }

        forceSetPlayWhenReady(playWhenReady)
    }

    /**
     * Stored in the seek controller and read back by getSeekBackIncrement and
     * getSeekForwardIncrement.
     */
    fun setSeekBackIncrement(increment: Long) { seekController.customSeekBackIncrement = increment }
    fun setSeekForwardIncrement(increment: Long) { seekController.customSeekForwardIncrement = increment }

    override fun stop() {
        stateController.updateIsPlaying(false)
        eventManager.fireEvent(StopClicked, cbcVideoPlayer)

        super.stop()
        // The listener receives the raw ExoPlayer, not this wrapper.
        playbackClickListener?.onStopClicked(exoPlayer)
    }

    /**
     * Unlike stop(), this leaves the isPlaying state unchanged and does not call
     * playbackClickListener.
     */
    fun stopOnError(cause: Throwable) {
        eventManager.fireEvent(StopOnError(cause), cbcVideoPlayer)

        super.stop()
    }

    fun setMediaSources(mediaSources: List<MediaSource>, startMediaItemIndex: Int, startPositionMs: Long) {
        // Sets the sources and starts at the given item index and position, bypassing the hooks.
        exoPlayer.setMediaSources(mediaSources, startMediaItemIndex, startPositionMs)
    }
}
