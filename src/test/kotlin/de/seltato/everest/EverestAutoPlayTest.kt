package de.seltato.everest

import android.view.View
import de.cyletra.vp2gen.model.meta.PlayerState
import de.elletec.plus.start.DeviceAudioTrack
import de.seltato.everest.activity.PlayerExoActivity
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.model.pojo.ReportingData
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.model_premium.Manifest
import de.seltato.everest.model_premium.Video
import de.seltato.everest.video.VideoController
import de.seltato.everest.video.VideoSession
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Auto-play: while an episode plays, the player asks the premium API for the next one; when the content ends (the
 * app settings switch continuous play on), the next episode plays in a new player.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class, DeviceAudioTrack::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestAutoPlayTest {

    /** The program keeps the signed-in user in process-wide preferences: sign out for the tests after this one. */
    @After
    fun signOut() = NetworkServiceClient.logout()

    @Test
    fun whenAnEpisodeEndsTheNextEpisodeStarts() {
        val main = startMain()
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        // the episode as its format's page hands it over (that page is not in the build)
        val streams = System.getProperty("everest.endpoint") + "vod/201"
        val episode = Video(id = "201", formatId = "101", formatTitle = "Alarm auf der Autobahn", station = "crime",
            duration = "00:45:00", aspectRatio = "16:9", eshBreakpoint = 2640, manifest = Manifest(dash = "$streams.wav", dashHD = "$streams-hd.wav"))
        VideoController.playVideo(main, episode, ReportingData(), 0, ResumeOptions(false, false), true)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(PlayerExoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { VideoSession.nextVideo != null && player.videoFragment.isInitialized }
        assertTrue(player.videoFragment.isInitialized)
        assertEquals("202", VideoSession.nextVideo!!.id)
        assertTrue(player.videoFragment.contentVideo!!.uri.toString().endsWith("/vod/201-hd.wav"))

        // episode 201 plays; moved to its last seconds (as the seek bar moves it), its content ends
        waitFor { player.videoFragment.player.state.playerState?.state == PlayerState.State.PLAYING }
        val control = player.videoFragment.videoPlayerControl!!
        control.seekTo(control.duration - 2_000)
        waitFor { shadowOf(player).peekNextStartedActivity() != null }
        val started = shadowOf(player).nextStartedActivity
        assertEquals(PlayerExoActivity::class.java.name, started.component?.className)
        assertEquals("202", VideoSession.currentVideo!!.id)
        // the new player plays episode 202's stream
        val next = Robolectric.buildActivity(PlayerExoActivity::class.java, started).setup().get()
        assertTrue(next.videoFragment.contentVideo!!.uri.toString().endsWith("/vod/202-hd.wav"))
        waitFor { next.videoFragment.player.state.playerState?.state == PlayerState.State.PLAYING }
        assertEquals(PlayerState.State.PLAYING, next.videoFragment.player.state.playerState!!.state)

        // episode 202 has no next one: once another is known, a tap on the inline autoplay teaser plays that one
        VideoSession.nextVideo = Video(id = "203", formatId = "101", station = "crime", manifest = Manifest(dash = "${streams.dropLast(3)}203.wav"))
        (next.findViewById<View>(R.id.autoplayImageView)!!.parent as View).performClick()
        waitFor { shadowOf(next).peekNextStartedActivity() != null }
        assertEquals("203", VideoSession.currentVideo!!.id)
    }
}
