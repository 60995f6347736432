/*
 * Models one music queue row: either a fetched track or the id of a track whose fetch failed. Both
 * variants carry the same playback and flag fields, so one paged list can mix them.
 */
package de.elletec.plus.functionality.music.queue

import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

sealed interface MusicQueueItem {
    val isFavorite: Boolean
    val isFlow: Boolean
    val mediaPlayerState: MediaPlayerState
    val isCurrentlyPlaying: Boolean

    /**
     * Returns the row's absolute position in the paged id list, which the paging source uses as
     * its refresh key.
     */
    fun getIndex(): Int

    data class Loaded(
        private val index: Int,
        val track: QueueTrack,
        override val isCurrentlyPlaying: Boolean = false,
        override val mediaPlayerState: MediaPlayerState = MediaPlayerState.IDLE,
        override val isFlow: Boolean = false,
        override val isFavorite: Boolean = false,
    ) : MusicQueueItem {
        override fun getIndex(): Int = index
    }

    /**
     * Holds only the id, because no track data could be fetched for it.
     */
    data class Failure(
        private val index: Int,
        val trackId: String,
        override val isCurrentlyPlaying: Boolean = false,
        override val mediaPlayerState: MediaPlayerState = MediaPlayerState.IDLE,
        override val isFlow: Boolean = false,
        override val isFavorite: Boolean = false,
    ) : MusicQueueItem {
        override fun getIndex(): Int = index
    }
}
