package de.seltato.everest

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import de.seltato.everest.activity.CastControllerActivity
import de.seltato.everest.controller.CastController
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.video.VideoSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Cast controller: when a cast session starts after the episode has ended, the cast controller loads the episode on the
 * receiver and the main screen opens the cast screen, which shows the receiver's item and the VOD controls.
 */
@RunWith(SeltatoTestRunner::class)
@Config(
    shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class, ShadowCastContext::class,
        ShadowSessionManager::class, ShadowRemoteMediaClient::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.cast.framework"]
)
class EverestCastTest {

    @Test
    fun aStartedSessionPlaysTheEpisodeOnTheReceiverAndOpensTheCastScreen() {
        val main = startMain()
        VideoSession.currentVideo = await(NetworkServiceClient.getNextVideo("201")).getOrThrow()
        VideoSession.isEnded = true

        CastStandIn.startSession()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CastControllerActivity::class.java.name, started.component?.className)
        // the receiver plays the episode's stream from its start
        assertEquals(VideoSession.currentVideo!!.manifest.dash, CastController.getRemoteMediaClient()!!.mediaInfo!!.contentId)
        assertEquals("202", CastController.getCastedMediaId())

        val screen = Robolectric.buildActivity(CastControllerActivity::class.java, started).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id)!!.text.toString() }
        assertEquals("Folge 2", text(R.id.castTitleTextView))
        assertEquals("Montag, 14.12.2026", text(R.id.castSubtitleTextView))
        assertEquals("12", text(R.id.castFskTextView))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.castVodControls)!!.visibility)
        assertTrue(screen.findViewById<SeekBar>(R.id.castSeekbar)!!.isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.castSeekbarLive)!!.visibility)
    }
}
