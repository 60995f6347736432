package de.elletec.plus.functionality.player.deezer.data.mapper

import com.garlemex.sdk.player.model.DeezerPlaybackState
import com.garlemex.sdk.player.model.DeezerRepeatMode
import com.garlemex.sdk.player.model.DeezerShuffleState
import com.garlemex.sdk.player.model.DeezerShuffleStateDisabled
import com.garlemex.sdk.player.model.DeezerShuffleStateEnabled
import com.garlemex.sdk.player.model.DeezerPlayerState as SdkDeezerPlayerState
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.TrackListDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext
import com.garlemex.sdk.player.model.context.undefinedContext

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.isDeezerTrack
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode

/**
 * Maps a [DeezerShuffleState] to its boolean value.
 *
 * @return `true` if shuffle is enabled, `false` otherwise.
 * @see DeezerShuffleStateEnabled
 * @see DeezerShuffleStateDisabled
 */
fun DeezerShuffleState.isShuffleEnabled(): Boolean =
    when (this) {
        is DeezerShuffleStateEnabled -> true
        is DeezerShuffleStateDisabled -> false
    }

/**
 * Maps a list of [Track] objects to a [TrackListDeezerPlayable].
 *
 * The function filters out tracks that are not Deezer tracks, maps the valid ones to
 * [TrackDeezerPlayable], and creates a [TrackListDeezerPlayable] with a data identifier ("0") and
 * the corresponding list of [TrackDeezerPlayable] items.
 *
 * @receiver A list of [Track] objects.
 * @return A [TrackListDeezerPlayable] containing the mapped [TrackDeezerPlayable] items.
 */
fun List<Track>.toTrackListPlayable(): TrackListDeezerPlayable {
    // Non-Deezer tracks are dropped, so the result can be shorter than the receiver and its
    // indices may not line up with the receiver's indices.
    val trackList = this.filter { it.isDeezerTrack() }

    // Every list built here gets the same identifier, so it cannot tell two lists apart.
    return TrackListDeezerPlayable(
        "0",
        trackList.mapNotNull { it.toTrackDeezerPlayable() }
    )
}

/**
 * Maps a list of [RawTrack] objects to a [TrackListDeezerPlayable]; tracks without an id are
 * dropped, like non-Deezer tracks above.
 */
@JvmName("rawTracksToTrackListPlayable")
fun List<RawTrack>.toTrackListPlayable(): TrackListDeezerPlayable =
    TrackListDeezerPlayable("0", filter { it.id.isNotEmpty() }.map { it.toDeezerPlayable() })

/**
 * Converts a [Track] object into a [TrackDeezerPlayable] instance.
 *
 * This function maps the basic track information (ID and media ID) along with the optional playing
 * context to create a [TrackDeezerPlayable] instance. The [toPlayingContext] function is used to
 * convert the playing context, or use the undefined context if missing
 *
 * @receiver The [Track] instance to be converted.
 * @return A [TrackDeezerPlayable] representing the track, optionally including the playing context.
 * @see DeezerPlayingContext
 */
fun Track.toTrackDeezerPlayable(): TrackDeezerPlayable =
    TrackDeezerPlayable(
        id,
        media?.id,
        context.toPlayingContext()
    )

/**
 * Converts a [TrackContext] to a [DeezerPlayingContext].
 *
 * If the receiver is `null` or cannot be converted, an undefined context is returned.
 *
 * @receiver The [TrackContext] to be converted, which can be null.
 * @return A [DeezerPlayingContext] based on the track context or an undefined context if null.
 * @see TrackContext
 * @see DeezerPlayingContext
 */
private fun TrackContext?.toPlayingContext(): DeezerPlayingContext =
    this?.toDeezerPlayingContext() ?: undefinedContext

/**
 * Converts [DeezerPlaybackState] into a [DeezerPlayerState].
 *
 * @returns The corresponding [DeezerPlayerState] based on whether playback is paused and the
 *   specific player state. If the playback is paused, it returns [DeezerPlayerState.PAUSED].
 */
fun DeezerPlaybackState.toPlayerState(): DeezerPlayerState =
    when {
        // Checked before the SDK state, so whenever this holds the result is PAUSED whatever that
        // state is, BUFFERING and ENDED included. This branch must stay first.
        isPaused -> DeezerPlayerState.PAUSED
        else ->
            when (deezerPlayerState) {
                // There is no else branch, so the when must cover every SDK state. A new SDK state
                // fails compilation here instead of being mapped silently.
                SdkDeezerPlayerState.BUFFERING -> DeezerPlayerState.BUFFERING
                // READY only reaches this point when the first branch did not match, so it is
                // reported as PLAYING.
                SdkDeezerPlayerState.READY -> DeezerPlayerState.PLAYING
                SdkDeezerPlayerState.IDLE -> DeezerPlayerState.IDLE
                SdkDeezerPlayerState.ENDED -> DeezerPlayerState.ENDED
            }
    }

/**
 * Converts a [TrackContext] to a [DeezerPlayingContext].
 *
 * The context type from Deezer is determined based on the media type in the TrackContext. If the
 * media type is not found in the mapping, it defaults to [DeezerContextType.TRACK].
 *
 * @returns [DeezerPlayingContext] a based on the media type and container ID.
 */
fun TrackContext.toDeezerPlayingContext(): DeezerPlayingContext {
    // Media types outside these seven become TRACK. Converting back with toTrackContext therefore
    // returns TRACK, and the original type is lost.
    val contextType =
        when (type) {
            MediaType.ALBUM -> DeezerContextType.ALBUM
            MediaType.ARTIST -> DeezerContextType.ARTIST
            MediaType.PLAYLIST -> DeezerContextType.PLAYLIST
            MediaType.PLAYLIST_SMART_TRACK -> DeezerContextType.SMART_TRACKLIST
            MediaType.AUDIOBOOK -> DeezerContextType.AUDIOBOOK
            MediaType.FLOW -> DeezerContextType.FLOW
            // Mood flows map to FLOW_CONFIG, not FLOW. toTrackContext reverses this, so the two
            // stay distinct both ways.
            MediaType.DEEZER_FLOW_MOOD -> DeezerContextType.FLOW_CONFIG

            else -> DeezerContextType.TRACK
        }

    return DeezerPlayingContext(
        contextType,
        id
    )
}

/**
 * Converts a [RepeatMode] to a corresponding [DeezerRepeatMode].
 *
 * @returns The Deezer equivalent of the RepeatMode enum.
 */
fun RepeatMode.toDeezerRepeatMode(): DeezerRepeatMode = when (this) {
    // Exhaustive without else, so adding a RepeatMode value forces a mapping here.
    RepeatMode.NONE -> DeezerRepeatMode.REPEAT_MODE_NONE
    RepeatMode.ONE -> DeezerRepeatMode.REPEAT_MODE_ONE
    RepeatMode.ALL -> DeezerRepeatMode.REPEAT_MODE_ALL
}

/**
 * Converts a [TrackDeezerPlayable] instance into a [RawTrack] instance.
 *
 * This function maps the [TrackDeezerPlayable] properties to [RawTrack], including id, mediaId, and
 * context. It delegates the context conversion to [toTrackContext] to ensure proper transformation.
 *
 * @see DeezerPlayingContext.toTrackContext
 * @see TrackContext
 * @see RawTrack
 * @see TrackDeezerPlayable
 */
fun TrackDeezerPlayable.toRawTrack(): RawTrack =
    RawTrack(
        id = id,
        mediaId = mediaId,
        context = playingContext.toTrackContext()
    )

/**
 * Maps a list of [TrackDeezerPlayable] objects to a list of [RawTrack] objects.
 *
 * @returns A list of [RawTrack] objects that correspond to the [TrackDeezerPlayable] objects.
 */
fun List<TrackDeezerPlayable>.toRawTracks(): List<RawTrack> = this.map { it.toRawTrack() }

/**
 * Maps a [DeezerRepeatMode] to its RepeatMode counterpart.
 *
 * @return The corresponding [RepeatMode] enum value.
 */
fun DeezerRepeatMode.toRepeatMode(): RepeatMode =
    when (this) {
        // Exhaustive without else, so a new SDK repeat mode fails compilation instead of
        // defaulting.
        DeezerRepeatMode.REPEAT_MODE_NONE -> RepeatMode.NONE
        DeezerRepeatMode.REPEAT_MODE_ONE -> RepeatMode.ONE
        DeezerRepeatMode.REPEAT_MODE_ALL -> RepeatMode.ALL
    }

/** Maps the DeezerPlayingContext to a TrackContext. */
fun DeezerPlayingContext.toTrackContext(): TrackContext {
    // Any SDK context type not listed becomes TRACK. This mirrors toDeezerPlayingContext, so the
    // seven listed pairs survive a round trip in either direction.
    val mediaType =
        when (contextType) {
            DeezerContextType.ALBUM -> MediaType.ALBUM
            DeezerContextType.ARTIST -> MediaType.ARTIST
            DeezerContextType.PLAYLIST -> MediaType.PLAYLIST
            DeezerContextType.SMART_TRACKLIST -> MediaType.PLAYLIST_SMART_TRACK
            DeezerContextType.AUDIOBOOK -> MediaType.AUDIOBOOK
            DeezerContextType.FLOW -> MediaType.FLOW
            DeezerContextType.FLOW_CONFIG -> MediaType.DEEZER_FLOW_MOOD
            else -> MediaType.TRACK
        }

    // The container ID passes through unchanged. Only the media type can be narrowed to TRACK on a
    // round trip.
    return TrackContext(
        id = containerId,
        type = mediaType
    )
}

/**
 * Maps a RawTrack to a TrackDeezerPlayable
 *
 * @returns TrackDeezerPlayable with the relevant information mapped from the RawTrack
 */
fun RawTrack.toDeezerPlayable(): TrackDeezerPlayable = TrackDeezerPlayable(
    id,
    mediaId,
    context.toDeezerPlayingContext()
)
