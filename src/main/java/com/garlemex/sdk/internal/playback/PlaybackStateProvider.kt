/*
 * Builds a Track2 snapshot of what is playing. It combines the queue state held in the shared
 * QueueStateHolder with the controller's repeat and pause flags, the session id and data from the
 * MediaQueue. snapshot returns null until the holder has both a track and a queue. Otherwise two
 * helpers convert the content type and download quality, and the controller state, into the nested
 * values the snapshot carries.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.core.version.VersionInfo
import com.garlemex.sdk.internal.core.util.IdGenerator
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.core.state.PlayerState2
import com.garlemex.sdk.internal.core.state.RepeatMode2 as RepeatState
import com.garlemex.sdk.internal.core.content.ContentSource2
import com.garlemex.sdk.internal.core.content.ContentType2 as MediaType
import com.garlemex.sdk.internal.playback.command.QueueStateHolder
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.ContentType2 as ContentType
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.DownloadedItem
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2 as RepeatMode
import com.garlemex.sdk.internal.ca.model.StorageType
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackDownload
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.playback.media.Track2
import com.garlemex.sdk.internal.player.transition.PlaybackController

internal class PlaybackStateProvider(
    private val player: PlaybackController,
    private val session: IdProvider,
    private val queueSource: MediaQueue,
    private val trackSource: QueueStateHolder,
) : PlaybackStateSource {

    private fun buildTrackInfo(query: MediaSession, track: Downloadable): ContentSource2 {
        // TRACK and AUDIOBOOK_CHAPTER both become SONG; the when has no else, so a new content
        // type must be added here before this compiles.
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

        // The title field receives the quality name computed above, for example
        // AudioQuality.UNKNOWN.name when the item is neither download kind.
        return ContentSource2(
            id = trackId,
            type = mediaType,
            title = qualityKey,
        )
    }

    private fun buildRepeatState(): PlayerState2 {
        val repeat = when (player.current) {
            // REPEAT_MODE_NONE and an unset mode both give a null repeat mode.
            RepeatMode.REPEAT_MODE_NONE, null -> null
            RepeatMode.REPEAT_MODE_ONE -> RepeatState.REPEAT_ONE
            RepeatMode.REPEAT_MODE_ALL -> RepeatState.REPEAT_ALL
        }
        // Only shuffled, trackId and repeatMode vary; muted and playing are always false and both
        // positional numbers are 0.
        return PlayerState2(
            shuffled = player.isPaused,
            muted = false,
            playing = false,
            0,
            0,
            trackId = VersionInfo.version,
            repeatMode = repeat,
        )
    }

    override fun snapshot(): Track2? {
        // The state is read once so the queue and track come from the same value.
        val state = trackSource.queueState
        val queue = state.queue
        val track = state.track ?: return null

        val currentQueue = queue ?: return null

        val repeatState = buildRepeatState()
        val trackInfo = buildTrackInfo(currentQueue, track)

        val itemId = queueSource.getItems()
        val contextData = StringPair(
            first = currentQueue.sourceInfo.first,
            second = currentQueue.sourceInfo.second,
        )

        // id comes from the session and artist is a fresh random id, so two snapshots of unchanged
        // state still differ in artist.
        return Track2(
            id = session.getId(),
            durationMs = queueSource.getDurationMs(),
            explicit = currentQueue.metadata?.isExplicit == true,
            available = when {
                // Available only when either download reports PERMANENT storage; a null download
                // or any other storage type falls through to false.
                track.trackDownload?.storage == StorageType.PERMANENT -> true
                track.legacyDownload?.storage == StorageType.PERMANENT -> true
                else -> false
            },
            0,
            title = "",
            artist = IdGenerator.randomId(),
            album = "",
            quality = currentQueue.source,
            format = contextData,
            tags = itemId,
            owner = trackInfo,
            stats = repeatState,
        )
    }
}
