package de.elletec.plus.functionality.watch.common.usecase

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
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
import de.elletec.plus.ui.common.PlayerActivity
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
 * Job E3 with a stored download, from the program's start: signed in, the movie is downloaded (E1); then the device
 * goes offline and the backend no longer answers. The movie page's play tap finds the stored download
 * (GetPlayNavigationTargetMobileUseCase's offline branch, GetOfflinePlayableDownloadUseCase) and opens PlayerActivity
 * in offline mode, whose player plays the download from the player's download cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchOfflineDownloadTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(licensedDownloadData())
        }

        /**
         * The download tests' data, the movie's download variant with a Widevine licence as a download of the service
         * has: the player plays a download offline only through its download manifest with a licence server
         * (DeviceSpecificManifestSelector.selectOfflineManifest); the stand-in's clear file fetches no licence
         * (OfflineManager.fetchLicenseIfNeeded: progressive content needs none).
         */
        private fun licensedDownloadData(): String {
            val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            @Suppress("UNCHECKED_CAST")
            val data = gson.fromJson(downloadData(), Map::class.java) as MutableMap<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val config = ((data["main"] as Map<String, Any?>)["playerConfigs"] as List<Map<String, Any?>>).first { it["id"] == DOWNLOAD_MOVIE }
            @Suppress("UNCHECKED_CAST")
            (config["playoutVariants"] as List<MutableMap<String, Any?>>).first { it["type"] == "dashdownload" }["licenses"] =
                listOf(mapOf("certificateUrl" to "", "licenseUrl" to "{base}/licence/widevine", "type" to "WIDEVINE"))
            return gson.toJson(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    /** The process's crash handler: PlayerActivity installs its own (which ends the process). */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun defaultCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /** The test stops the backend midway: a rerun (surefire's, in this process) signs in again on a new one. */
    @After
    fun backendAgain() {
        runCatching { backend!!.stop() }
        backend = StandInHost.start(licensedDownloadData())
    }

    @Test
    fun offlineTheMoviesPlayTapPlaysItsStoredDownload() {
        val activity = openMain()
        activity.signIn()
        activity.downloadMovie()

        // offline: the app's network callbacks hear of the loss, and nothing answers any more
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(cm.activeNetwork!!) }
        backend!!.stop()
        Thread.sleep(1_000) // the app takes a connectivity change after 500 ms without another
        waitUntil { activity.requireViewById<View>(R.id.clNetworkDisconnected).visibility == View.VISIBLE }

        activity.shown().requireView().requireViewById<View>(MovieR.id.btnPlay).performClick()
        var player: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == PlayerActivity::class.java.name }?.also { player = it } != null }
        val params = player!!.getParcelableExtra("VIDEO_PLAYER_PARAMS", VideoPlayerParamsParcel::class.java)!!
        assertEquals(DOWNLOAD_MOVIE to true, params.id to params.isOffline)

        val screen = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().get()
        val fragment = { screen.supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment }
        // nothing answers: the player reads the file from its download cache and plays it to its end (its 2 s of
        // playing can pass between two looks on a loaded machine; the end stays)
        val state = { fragment()?.player?.forwardingPlayer?.run { "state $playbackState, error $playerError, at $currentPosition of $duration ms" } ?: "no player, fragment ${fragment()}" }
        waitUntil(state, 60_000, "the download's end") { fragment()?.player?.forwardingPlayer?.playbackState == Player.STATE_ENDED }
        assertTrue(fragment()!!.player!!.forwardingPlayer.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/clear.wav"))
    }
}
