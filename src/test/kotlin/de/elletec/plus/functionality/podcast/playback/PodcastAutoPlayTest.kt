/*
 * Checks that the auto-play monitor reacts when playback reaches ENDED on the audio engine. It
 * asks for the episode after the ended one, adds it to the queue with the flag set to true, and
 * skips to it. The monitor is wired to one RecordingMediaPlayer through the real use cases. The
 * Unconfined dispatcher lets it react inline while the test sets the player's state. A radio
 * stream, the video engine, or an episode without a next or parent id leads to no request and no
 * player command.
 */
package de.elletec.plus.functionality.podcast.playback

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.RecordingMediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.SyncAddToQueueUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetNextPodcastEpisodePlayableUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job G6: when a podcast episode ends on the audio engine, the next episode is queued and started. */
class PodcastAutoPlayTest {

    /**
     * Records each (podcast id, episode id) request; JUnit makes a new test instance per test, so
     * it starts empty each time.
     */
    private val asked = mutableListOf<Pair<String, String>>()
    private val next = MediaPlayerPlayable.CbcAudio(listOf(track("e2", CbcStreamType.PODCAST)))

    /**
     * By default the track belongs to podcast "p1" and names "e2" as next; cases null one of these
     * out.
     */
    private fun track(id: String, type: CbcStreamType, parentId: String? = "p1", nextId: String? = "e2") =
        CbcTrack(id = id, parentId = parentId, nextTrackId = nextId, cbcStreamType = type, playerConfig = PlayerConfig(id, emptyList()))

    /**
     * The returned monitor is not kept; creating it must already start observing the player.
     */
    private fun monitor(player: RecordingMediaPlayer) = PodcastAutoPlayMonitor(
        object : GetNextPodcastEpisodePlayableUseCase {
            override suspend fun getNextPlayableEpisode(podcastId: String, podcastEpisodeId: String, heroBannerImageSizePx: ImageSizePx) =
                next.also { asked += podcastId to podcastEpisodeId }
        },
        GetMediaPlayerStateUseCase(player),
        GetCurrentlyUsedMediaPlayerEngineUseCase(player),
        GetCurrentPlayingMediaInfoUseCase(player),
        SyncAddToQueueUseCase(player),
        NextTrackMediaPlayerUseCase(player),
        Dispatchers.Unconfined,
    )

    /**
     * Engine and metadata are set before the monitor is created. The state then passes PLAYING and
     * ENDED, so the monitor sees the episode end.
     */
    private fun playUntilEnd(track: CbcTrack, engine: PlayerEngine = PlayerEngine.CBC_AUDIO): RecordingMediaPlayer {
        val player = RecordingMediaPlayer()
        player.engine.value = engine
        player.metaData.value = MediaPlayerMetaData.CbcPlayer(track)
        monitor(player)
        player.state.value = MediaPlayerState.PLAYING
        player.state.value = MediaPlayerState.ENDED
        return player
    }

    @Test
    fun anEndedEpisodeQueuesTheNextEpisodeAsNextAndSkipsToIt() {
        val player = playUntilEnd(track("e1", CbcStreamType.PODCAST))
        // The request uses the track's parent id and next track id, not the ended episode's id.
        assertEquals(listOf("p1" to "e2"), asked)
        // The next episode is added once, with the flag true.
        assertEquals(listOf<Pair<MediaPlayerPlayable, Boolean>>(next to true), player.added)
        // A single "next" command moves playback to it.
        assertEquals(listOf("next"), player.commands)
    }

    @Test
    fun nothingFollowsARadioStreamAVideoEngineOrAnEpisodeWithoutNextOrParent() {
        // Each case breaks one condition: radio stream, video engine, no next id, no parent id.
        val players = listOf(
            playUntilEnd(track("r1", CbcStreamType.RADIO)),
            playUntilEnd(track("e1", CbcStreamType.PODCAST), PlayerEngine.CBC_VIDEO),
            playUntilEnd(track("e1", CbcStreamType.PODCAST, nextId = null)),
            playUntilEnd(track("e1", CbcStreamType.PODCAST, parentId = null)),
        )
        // No case asks for a next episode.
        assertTrue(asked.isEmpty())
        players.forEach { assertTrue(it.added.isEmpty() && it.commands.isEmpty()) }
    }
}
