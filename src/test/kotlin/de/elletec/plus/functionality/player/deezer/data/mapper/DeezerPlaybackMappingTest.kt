/*
 * Checks pure mappings between the app's music entities and the music SDK's models: playback state
 * to DeezerPlayerState, TrackContext to DeezerPlayingContext and back, a track list to a playable
 * queue, and Track to MinimalTrack and back. No fakes are involved; each assertion calls one
 * mapper or a round trip of two.
 */
package de.elletec.plus.functionality.player.deezer.data.mapper

import com.garlemex.sdk.player.model.DeezerPlaybackState
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.MinimalTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.TrackMedia
import de.elletec.plus.functionality.music.entities.TrackRights
import de.elletec.plus.functionality.music.entities.TrackToken
import de.elletec.plus.functionality.music.entities.toMinimalTrack
import de.elletec.plus.functionality.music.entities.toTrack
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import org.junit.Assert.assertEquals
import org.junit.Test
import com.garlemex.sdk.player.model.DeezerPlayerState as SdkState

/** The rules by which the music player's queue, context and state cross to the music SDK. */
class DeezerPlaybackMappingTest {

    /**
     * A null mediaId gives a track without media, which the queue test uses to show such tracks
     * being dropped. The rights values are fixed so the round trip can check that they survive.
     */
    private fun track(id: String, mediaId: String?, context: TrackContext) = Track(
        id = id,
        title = "t$id",
        duration = 100,
        album = null,
        media = mediaId?.let { TrackMedia(it, "1", TrackToken(), null, null, TrackRights(streamAds = false, streamSub = true)) },
        context = context,
    )

    @Test
    fun pausedWinsOverEverySdkStateAndReadyMeansPlaying() {
        // With the paused flag true the result is PAUSED whatever the SDK state is, READY or
        // BUFFERING.
        assertEquals(DeezerPlayerState.PAUSED, DeezerPlaybackState(SdkState.READY, true).toPlayerState())
        assertEquals(DeezerPlayerState.PAUSED, DeezerPlaybackState(SdkState.BUFFERING, true).toPlayerState())
        // READY without pause maps to PLAYING, not to a separate ready state.
        assertEquals(DeezerPlayerState.PLAYING, DeezerPlaybackState(SdkState.READY, false).toPlayerState())
        assertEquals(DeezerPlayerState.ENDED, DeezerPlaybackState(SdkState.ENDED, false).toPlayerState())
    }

    @Test
    fun contextTypesSurviveTheRoundTripAndOthersBecomeTrack() {
        // These media types must map to an SDK context and back to the same type with the same id.
        listOf(
            MediaType.ALBUM, MediaType.ARTIST, MediaType.PLAYLIST, MediaType.PLAYLIST_SMART_TRACK,
            MediaType.AUDIOBOOK, MediaType.FLOW, MediaType.DEEZER_FLOW_MOOD,
        ).forEach { type ->
            assertEquals(TrackContext("c1", type), TrackContext("c1", type).toDeezerPlayingContext().toTrackContext())
        }
        // DEEZER_FLOW_MOOD goes to the SDK as FLOW_CONFIG, keeping the id.
        assertEquals(DeezerPlayingContext(DeezerContextType.FLOW_CONFIG, "m"), TrackContext("m", MediaType.DEEZER_FLOW_MOOD).toDeezerPlayingContext())
        // PODCAST is not in the round-trip set. It comes back as TRACK, while its id "p" is kept.
        assertEquals(TrackContext("p", MediaType.TRACK), TrackContext("p", MediaType.PODCAST).toDeezerPlayingContext().toTrackContext())
    }

    @Test
    fun queueKeepsOnlyMusicServiceTracksWithTheirContext() {
        val album = TrackContext("a1", MediaType.ALBUM)
        // Track 2 has no media, so three input tracks become two playable ones.
        val playable = listOf(track("1", "m1", album), track("2", null, album), track("3", "m3", album)).toTrackListPlayable()

        assertEquals(listOf("1", "3"), playable.tracks.map { it.id })
        // The SDK side uses the media id, while the app id stays available as id.
        assertEquals(listOf("m1", "m3"), playable.tracks.map { it.mediaId })
        // Each playable carries the track's ALBUM context converted to the SDK's ALBUM type.
        assertEquals(DeezerPlayingContext(DeezerContextType.ALBUM, "a1"), playable.tracks.first().playingContext)
        // Converting back to a RawTrack gives the app id ("1"), not the media id ("m1").
        assertEquals(listOf("1", "3"), playable.tracks.map { it.toRawTrack().id })
    }

    @Test
    fun minimalTrackKeepsIdsRightsAndAWholeContextOnly() {
        // A track with media and a full context goes to MinimalTrack and back.
        val back = track("7", "m7", TrackContext("pl", MediaType.PLAYLIST)).toMinimalTrack().toTrack()
        assertEquals(TrackContext("pl", MediaType.PLAYLIST), back.context)
        assertEquals("m7", back.media?.id)
        assertEquals(TrackRights(streamAds = false, streamSub = true), back.media?.rights)

        // This MinimalTrack carries a context id "pl" but no context type. The result falls back
        // to the track's own id "8" as a TRACK context, so a half context is not kept.
        val halfContext = MinimalTrack("8", "t", "m8", true, false, "pl", null).toTrack()
        assertEquals(TrackContext("8", MediaType.TRACK), halfContext.context)
    }
}
