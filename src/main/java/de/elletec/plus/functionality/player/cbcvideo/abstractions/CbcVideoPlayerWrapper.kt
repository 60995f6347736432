/*
 * Declares the player wrapper contract: callers register an activity with a container view, start
 * a playlist, then drive playback with suspend commands and watch it through flows. Separately, an
 * EventCallback learns when a playlist is loaded or changed and receives Actions through which it
 * can stop playback or step through the playlist.
 */
package de.elletec.plus.functionality.player.cbcvideo.abstractions

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import androidx.annotation.IdRes
import de.cyletra.player.ui.ExcaliburActivity
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

public interface CbcVideoPlayerWrapper {
    /**
     * Each callback receives an Actions object so the receiver can stop playback or move to the
     * previous or next item.
     */
    public interface EventCallback {

        /**
         * Only this callback also gets the PlayerPluginApi.
         */
        public fun onPlaylistLoaded(
            playlist: CbcPlaylist,
            actions: Actions,
            playerPluginApi: PlayerPluginApi
        )

        public fun onPlaylistChanged(
            playlist: CbcPlaylist,
            actions: Actions
        )

        /**
         * This is the only suspending callback, so the caller must invoke it from a coroutine.
         */
        public suspend fun onPlaylistAction(
            playlist: CbcPlaylist,
            actions: Actions
        )

        public interface Actions {
            public fun onStop()
            public fun onPrevious()
            public fun onNext()
        }
    }

    /**
     * The IdRes annotation lets lint check that playerContainerId is a resource id.
     */
    public suspend fun registerActivity(
        activity: ExcaliburActivity,
        @IdRes playerContainerId: Int,
    )

    public suspend fun unregisterActivity(activity: ExcaliburActivity)

    public suspend fun start(
        playlist: CbcPlaylist,
        headless: Boolean,
        startPlayback: Boolean,
        isOffline: Boolean
    )

    public suspend fun release()

    public suspend fun seekTo(progress: Duration)

    public suspend fun play()

    public suspend fun pause()

    public suspend fun togglePlayPause()

    public suspend fun stop()

    public suspend fun goTo(
        index: Int,
        offset: Duration,
    )

    public suspend fun next()
    public suspend fun previous()

    /**
     * Emits Unit, so collectors learn only that playback state changed, not what it is.
     */
    public fun observePlaybackState(): Flow<Unit>
    public fun observeProgress(): Flow<PlayerProgress>
    public fun observeLoading(): Flow<Boolean>
    public fun observeCurrentTrack(): Flow<CbcTrack>
    public fun observeTrackChanges(): Flow<Int>
    /**
     * Despite its name this returns a flow, not a current value.
     */
    public fun isPlayingAds(): Flow<Boolean>

    public val playerState: Flow<CbcPlayerState>
    public val error: Flow<CbcPlayerError>
    public val contentCompleted: Flow<OnContentCompletedEvent>

    public fun observeEvents(): Flow<Unit>
    public fun observeSubtitles(): Flow<Boolean>
}
