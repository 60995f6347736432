package de.elletec.plus.functionality.watch.watchvod.downloads

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import de.cyletra.vp2gen.offline.CBCDownloadService
import de.elletec.plus.R
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMovieDetails
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R as MovieR

// What the watch download tests (jobs E1-E3) share: a subscribed account and a downloadable movie, the sign-in from the
// profile menu, and one download from the movie page through the player's download service.

/** The movie the tests download ("Nachtfahrt"). */
const val DOWNLOAD_MOVIE = "rrn:watch:videohub:movie:m2"

/**
 * The shipped data with the signed-in account's download permission (a subscription's; the guest's stays without), a
 * download variant in the movie's player config (the stand-in's clear file, as its stream) and watch downloads on;
 * with [uid], the token's uid claim names the default profile (the library hub's audiobook row needs it).
 */
fun downloadData(uid: Boolean = false): String {
    return StandInHost.data { data ->
        @Suppress("UNCHECKED_CAST")
        val main = data["main"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val rest = data["rest"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val claims = (rest["auth"] as MutableMap<String, Any?>)["claims"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        ((claims["permissions"] as MutableMap<String, Any?>)["watchFeatures"] as MutableMap<String, Any?>)["contentDownload"] = true
        if (uid) claims["uid"] = "profile-1"
        @Suppress("UNCHECKED_CAST")
        val config = (main["playerConfigs"] as List<MutableMap<String, Any?>>).first { it["id"] == DOWNLOAD_MOVIE }
        @Suppress("UNCHECKED_CAST")
        val variants = config["playoutVariants"] as MutableList<Any?>
        variants += mapOf(
            "type" to "dashdownload", "licenses" to emptyList<Any>(),
            "sources" to listOf(mapOf("url" to "{base}/media/clear.wav", "isVelnodex" to false, "priority" to "main")),
        )
        @Suppress("UNCHECKED_CAST")
        val toggles = rest["toggles"] as MutableList<Any?>
        toggles += mapOf("name" to "android_watch_download_availability", "enabled" to true)
    }
}

/** Signs in from the profile menu's log-in button (job M1's way); the menu closes once the profile is selected. */
fun MainActivity.signIn() {
    StandInBrowser.install()
    val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    waitUntil { requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
    shadowOf(this).clickMenuItem(R.id.menuItemUserAvatar)
    waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
    (navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment).binding.btnLogin.performClick()
    StandInBrowser.completeSignIn()
    waitUntil { navHost.childFragmentManager.fragments.none { it is ProfileMenuFragment } }
}

/**
 * Opens the movie's page and taps its download button; runs the download service the app starts (Robolectric only
 * records the start) until the movie page's download state is [VideoDownloadState.Finished].
 */
fun MainActivity.downloadMovie(title: String = "Nachtfahrt") {
    openMovieDetails(title)
    val details = shown()
    val view = details.requireView()
    val download = view.requireViewById<View>(MovieR.id.btnDownload)
    waitUntil { view.requireViewById<android.widget.TextView>(MovieR.id.tvTitle).text.isNotEmpty() && download.hasOnClickListeners() }
    // the state the page draws (MovieDetailsFragment.observeDownloadState), read from its view model
    val state = AtomicReference<VideoDownloadState>()
    val viewModel = ViewModelProvider(details)[MovieDetailsViewModel::class.java]
    details.viewLifecycleOwner.lifecycleScope.launch { viewModel.observeDownloadState().collect { state.set(it.videoDownloadState) } }
    waitUntil { state.get() == VideoDownloadState.None }

    download.performClick()
    val app = RuntimeEnvironment.getApplication()
    var start: Intent? = null
    waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == CBCDownloadService::class.java.name }?.also { start = it } != null }
    // the player's download starts before the app stores its row (VideoDownloadRepositoryImpl.addDownload): the service
    // runs once the page shows the stored row, so the player's progress finds it
    waitUntil { state.get() != VideoDownloadState.None }
    val service = Robolectric.buildService(CBCDownloadService::class.java, start).create().startCommand(0, 1)
    waitUntil(waitMs = 90_000) { state.get() is VideoDownloadState.Finished }
    service.destroy() // as the system does once it is idle; a rerun in this process creates it again
}
