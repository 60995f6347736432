/*
 * Checks two audio-player rules: the factory builds a player for an audio client identifier and
 * throws IllegalArgumentException for a video one, and the stream-type mapper gives audio stream
 * types a Purpose but throws IllegalStateException for a live stream. The builder fixes every
 * factory argument except the client identifier, so the two factory calls differ in that one input
 * only. The tests run under Robolectric because the factory needs a real application context.
 */
package de.elletec.plus.functionality.player.cbcaudio

import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.vp2gen.audio.PlayerAudioImageCallback
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.elletec.plus.functionality.player.cbcaudio.mapper.toPurpose
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.player.Purpose
import de.elletec.plus.player.audio.AudioServiceNotificationContentCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The audio player takes only audio client identifiers, and only audio stream types have a purpose. */
@RunWith(RobolectricTestRunner::class)
class MpaAudioPlayerRulesTest {

    /**
     * Builds a player with fixed arguments: development environment, a dummy session token, an
     * audio-only config, one episode and start index 0. Only clientIdentifier varies between
     * calls.
     */
    private fun createPlayer(clientIdentifier: String) = MpaAudioPlayerFactory().create(
        RuntimeEnvironment.getApplication(),
        AudioServiceNotificationContentCreator(
            getTitle = { it.meta.title },
            getText = { it.meta.description },
            getContentIntent = { null },
            getImage = object : PlayerAudioImageCallback {
                // Answers every image request with null, so the notification is created without
                // artwork.
                override suspend fun retrieveImage(videoConfig: VideoConfig) = null
            }
        ),
        NOTIFICATION_CHANNEL_ID,
        PlayerEnvironment.DEVELOPMENT,
        PlayerSession("token"),
        PlayerConfig(client = PlayerClient(clientIdentifier, "app"), isAudioOnly = true),
        listOf(VideoConfig(Meta(id = "episode-1"), moduleConfigStoreBuilder = {})),
        0,
        Purpose.PODCAST,
        object : UnexpectedErrorListener {
            // Ignores every unexpected error, so such errors cannot fail the test.
            override fun onUnexpectedError(error: UnexpectedErrorListener.UnexpectedErrorListenerReasons) = Unit
        }
    )

    @Test
    fun `audio client identifiers build a player, a video identifier is refused`() {
        // There is no assertion here; the test passes if construction throws nothing.
        createPlayer("rtlplusmpapodcast")
        // The same arguments with a video client identifier must make the factory throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { createPlayer("rtlplusvideo") }
    }

    @Test
    fun `audio stream types map to their purpose, video stream types have none`() {
        assertEquals(Purpose.PODCAST, CbcStreamType.PODCAST.toPurpose())
        assertEquals(Purpose.RADIO, CbcStreamType.RADIO.toPurpose())
        // The singular AUDIOBOOK stream type maps to the plural AUDIOBOOKS purpose.
        assertEquals(Purpose.AUDIOBOOKS, CbcStreamType.AUDIOBOOK.toPurpose())
        // A video stream type has no purpose, and the mapper throws IllegalStateException instead
        // of returning a default.
        assertThrows(IllegalStateException::class.java) { CbcStreamType.LIVE_STREAM.toPurpose() }
    }
}
