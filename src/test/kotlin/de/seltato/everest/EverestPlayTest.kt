/*
 * Follows live TV playback from the live TV tab through the login request and its result to the
 * player activity, ending on the player's reported state. openLiveStream selects the tab, waits
 * for the EPG headline, taps the station and presses play, and the first start it records is the
 * login screen, started for a result. After the login is handed back with RESULT_OK, the main
 * screen starts PlayerExoActivity. The test builds that activity from the recorded intent and
 * compares its content video with VideoSession.currentVideo.
 */
package de.seltato.everest

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.cyletra.vp2gen.model.meta.PlayerState
import de.elletec.plus.start.DeviceAudioTrack
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.activity.PlayerExoActivity
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.video.VideoSession
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Playing a video: the live TV tab (EPG now/next per station) plays the chosen station; without a log-in the login
 * screen comes first, and its result opens the player on the station's stream, which plays after the preroll break.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class, DeviceAudioTrack::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestPlayTest {

    /**
     * Sends a real down/up pair rather than performClick, so touch listeners on the station button
     * see the gesture. Both events share the down time, the up event comes 20 ms later, and both
     * are at point (1, 1) inside the view.
     */
    private fun tap(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        Thread.sleep(20)
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun openLiveStream(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId = R.id.navigation_livetv
        val now = main.findViewById<View>(de.seltato.everest.R.id.live_tv_now_rtlcrime)!!
        // Waiting for the now-showing headline ensures the station's EPG entry has loaded before
        // the tap.
        waitFor { now.findViewById<android.widget.TextView>(de.seltato.everest.R.id.live_tv_headline)!!.text.isNotEmpty() }
        tap(main.findViewById<View>(de.seltato.everest.R.id.live_tv_station_button_rtlcrime)!!)
        main.findViewById<View>(de.seltato.everest.R.id.buttonPlay)!!.performClick()
        // A recorded activity start shows that the play click has been handled.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
    }

    @Test
    fun liveStreamAsksForTheLogInFirstThenPlaysTheStationsStream() {
        val main = startMain()
        openLiveStream(main)
        // nextStartedActivityForResult removes the recorded start, so the later peek can only see
        // the player's start.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(1020, login.requestCode)

        // The login runs before the result is delivered, so the code that handles the result finds
        // a user token.
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        // Hands the login intent back with RESULT_OK, as a successful login screen would.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val play = shadowOf(main).nextStartedActivity
        assertEquals(PlayerExoActivity::class.java.name, play.component?.className)
        assertEquals("crime", VideoSession.currentVideo!!.station)

        val player = Robolectric.buildActivity(PlayerExoActivity::class.java, play).setup().get()
        // a Widevine L3 device plays the HD stream of the station's now-showing entry
        assertEquals(VideoSession.currentVideo!!.manifest.dashHD, player.videoFragment.contentVideo!!.uri.toString())
        assertTrue(player.videoFragment.contentVideo!!.uri.toString().endsWith("/live/crime-hd.wav"))
        assertTrue(player.videoFragment.contentVideo!!.isLiveStream)
        // the preroll break ends without an ad (the ad SDK's stand-in) and the station's stream plays on
        val state = { player.videoFragment.player.state.playerState }
        // The lambda reads the state again on each call, so every check sees the player's latest
        // state.
        waitFor { state()?.state == PlayerState.State.PLAYING }
        assertEquals(PlayerState.State.PLAYING, state()!!.state)
        // The playing sequence's video is the content video itself, which shows that the preroll
        // break has ended and the stream has taken over.
        assertEquals(player.videoFragment.contentVideo!!.uri, state()!!.videoSequence!!.video.uri)
        val start = state()!!.currentPosition
        // The position must advance by at least 2 in currentPosition's own units, which proves
        // that playback moves rather than stalls.
        waitFor { state()!!.currentPosition >= start + 2 }
        assertTrue(state()!!.currentPosition >= start + 2)
    }
}
