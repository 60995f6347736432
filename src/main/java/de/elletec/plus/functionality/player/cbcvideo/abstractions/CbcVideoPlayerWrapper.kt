package de.elletec.plus.functionality.player.cbcvideo.abstractions

import androidx.annotation.IdRes
import de.cyletra.player.ui.ExcaliburActivity
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import kotlinx.coroutines.flow.Flow

/**
 * Suspend functions drive the player, while the observe functions and state properties expose what
 * it reports as flows.
 */
public interface CbcVideoPlayerWrapper {
    public interface EventCallback {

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
         * Unlike the other callbacks this one suspends, so an implementation may await work before
         * returning.
         */
        public suspend fun onPlaylistAction(
            playlist: CbcPlaylist,
            actions: Actions
        )

        /**
         * Handed to every playlist callback so the receiver can stop playback or step to the
         * previous or next item.
         */
        public interface Actions {
            public fun onStop()
            public fun onPrevious()
            public fun onNext()
        }
    }

    public suspend fun bindActivity(activity: ExcaliburActivity)

    public suspend fun attachToContainer(
        activity: ExcaliburActivity,
        @IdRes playerContainerId: Int,
    )

    public suspend fun prepare()

    public suspend fun loadPlaylist(
        playlist: CbcPlaylist,
        headless: Boolean,
        startPlayback: Boolean,
        isOffline: Boolean
    )

    public suspend fun release()

    public suspend fun seekTo(progress: Long)

    public suspend fun play()

    public suspend fun pause()

    public suspend fun stop()

    public suspend fun playItemAt(
        index: Int,
        offset: Long,
    )

    public suspend fun next()
    public suspend fun previous()

    public fun observePlaybackState(): Flow<CbcVideoPlaybackState>
    public fun observeProgress(): Flow<Long>
    public fun observeDuration(): Flow<Long>
    public fun observeBuffering(): Flow<Boolean>
    public fun observeVideoSize(): Flow<Pair<Int, Int>?>
    public fun observeTrackChanges(): Flow<Unit>

    public val playerState: Flow<CbcPlayerState>
    public val error: Flow<CbcError?>

    public fun observeEvents(): Flow<PlayerEvent>
    public fun observeSubtitles(): Flow<SubtitleState>
}
