package de.elletec.plus.functionality.watch.common.usecase

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import de.elletec.plus.ui.common.PlayerActivity
import de.cyletra.player.ui.PlayerFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.watch.watchvod.downloads.DOWNLOAD_MOVIE
import de.elletec.plus.functionality.watch.watchvod.downloads.downloadData
import de.elletec.plus.functionality.watch.watchvod.downloads.downloadMovie
import de.elletec.plus.functionality.watch.watchvod.downloads.signIn
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R as MovieR

/**
 * Job E3 from the program's start with a stored download (E1, signed in): offline, the movie page's play button finds
 * the selected profile's playable download (GetPlayNavigationTargetMobileUseCase's offline branch,
 * GetOfflinePlayableDownloadUseCase) and opens PlayerActivity on it, offline, with the download's variant, which the
 * player plays (offline, its reads go through the download cache).
 * HELD (not compiled; move to src/test/kotlin and list it in pom.xml compose.fresh.tests to run it): the offline branch
 * works (PlayerActivity opens with the download's params, isOffline, the download variant - checked), but the player
 * does not start playing in 20 s: its CbcTrack for the offline movie says isLivestream=true / payStatus LIVESTREAM
 * (see the VideoPlayerParams -> CbcTrack mapping and PlayerBuildValidator's offline-livestream check). Also, about one
 * run in three the download step stays short of Finished (the repository's state polling; see the E1 helper).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchDownloadOfflineTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(downloadData())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    /** The process's crash handler: PlayerActivity installs its own, which ends the process. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun offlineThePlayButtonOpensThePlayerOnTheDownload() {
        val activity = openMain()
        activity.signIn()
        activity.downloadMovie()

        // the network goes away (as in WatchOfflineTest)
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network) }
        Thread.sleep(1_000) // the app takes a connectivity change after 500 ms without another
        waitUntil { activity.requireViewById<View>(R.id.clNetworkDisconnected).visibility == View.VISIBLE }

        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.shown().requireView().requireViewById<View>(MovieR.id.btnPlay).performClick()
        var player: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == PlayerActivity::class.java.name }?.also { player = it } != null }
        val params = player!!.getParcelableExtra("VIDEO_PLAYER_PARAMS", VideoPlayerParamsParcel::class.java)!!.toVideoPlayerParams()
        assertEquals(DOWNLOAD_MOVIE, params.id)
        assertTrue(params.isOffline)
        assertTrue(params.playerConfig.playoutVariants.single { it?.type == "dashdownload" }!!.videoUrl.endsWith("/media/clear.wav"))

        val screen = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().get()
        val fragment = { screen.supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment }
        waitUntil { fragment()?.player?.forwardingPlayer?.isPlaying == true }
        assertEquals(params.playerConfig.playoutVariants.single { it?.type == "dashdownload" }!!.videoUrl,
            fragment()!!.player!!.forwardingPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        activity.finish()
    }
}
