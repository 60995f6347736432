package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.core.version.VersionInfo
import com.garlemex.sdk.internal.core.util.IdGenerator
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.player.state.PlayerState
import com.garlemex.sdk.internal.core.state.RepeatState
import com.garlemex.sdk.internal.core.content.ContentSource
import com.garlemex.sdk.internal.core.content.MediaType
import com.garlemex.sdk.internal.playback.command.QueueStateHolder
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.domain.model.ContentType
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.DownloadedItem
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.domain.model.RepeatMode
import com.garlemex.sdk.internal.ca.model.StorageType
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackDownload
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.core.media.Track
import com.garlemex.sdk.internal.core.player.PlaybackController

internal class PlaybackStateProvider(
    private val player: PlaybackController,
    private val session: IdProvider,
    private val queueSource: MediaQueue,
    private val trackSource: QueueStateHolder,
) : PlaybackStateSource {

    private fun buildTrackInfo(query: MediaSession, track: Downloadable): ContentSource {
        // This when is exhaustive over ContentType. AUDIOBOOK_CHAPTER is reported as SONG, the
        // same as TRACK.
        val mediaType = when (query.contentId.type) {
            ContentType.TRACK -> MediaType.SONG
            ContentType.PODCAST_EPISODE -> MediaType.TALK
            ContentType.LIVESTREAM -> MediaType.LIVE_STREAM
            ContentType.AUDIOBOOK_CHAPTER -> MediaType.SONG
        }

        val trackId = query.contentId.id
        // Quality of whichever download kind the item is, UNKNOWN otherwise.
        val qualityKey = (track as? TrackDownload)?.quality?.name
            ?: (track as? DownloadedItem)?.quality?.name
            ?: AudioQuality.UNKNOWN.name

        return ContentSource(
            trackId = trackId,
            mediaType = mediaType,
            mediaQuality = qualityKey,
        )
    }

    private fun buildRepeatState(): PlayerState {
        val repeat = when (player.current) {
            // No repeat is sent as a null repeat, not as a separate state.
            RepeatMode.REPEAT_MODE_NONE -> null
            RepeatMode.REPEAT_MODE_ONE -> RepeatState.REPEAT_ONE
            RepeatMode.REPEAT_MODE_ALL -> RepeatState.REPEAT_ALL
        }
        // Loading and seeking are always false and the two positional values are always 0. Only
        // the pause flag and the repeat come from the player.
        return PlayerState(
            paused = player.isPaused,
            loading = false,
            seeking = false,
            0,
            0,
            version = VersionInfo.VALUE,
            repeat = repeat,
        )
    }

    override fun snapshot(): Track? {
        val state = trackSource.queueState
        val queue = state.queue
        // Returns null when either the track or the queue is missing. Nothing is built or read
        // from the player until both exist.
        val track = state.track ?: return null

        val currentQueue = queue ?: return null

        val repeatState = buildRepeatState()
        val trackInfo = buildTrackInfo(currentQueue, track)

        val itemId = queueSource.items
        val contextData = StringPair(
            key = currentQueue.sourceInfo.id,
            value = currentQueue.sourceInfo.type,
        )

        // volume is true only when queue metadata exists and isExplicit is true. state and trackId
        // are always empty. trackIndex is a new random id on every call.
        return Track(
            index = session.id,
            position = queueSource.durationMs,
            volume = currentQueue.metadata?.isExplicit == true,
            buffering = when {
                // A missing download record gives a null storage, which never equals PERMANENT. So
                // buffering is true only when at least one record is stored permanently.
                track.trackDownload?.storage == StorageType.PERMANENT -> true
                track.legacyDownload?.storage == StorageType.PERMANENT -> true
                else -> false
            },
            0,
            state = "",
            trackIndex = IdGenerator.randomId(),
            trackId = "",
            trackLength = currentQueue.source,
            time = contextData,
            contentInfo = itemId,
            contentSource = trackInfo,
            playerState = repeatState,
        )
    }
}
