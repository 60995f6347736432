package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.cyletra.vp2gen.offline.CBCDownloadService
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.R as AudiobooksR
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsFragment
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.DownloadButtonState
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.State
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModelImpl
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowFragment
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModel
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModelImpl
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * Job H6 signed in, from the program's start against the stand-in backend with audiobook downloads on: the account
 * may listen to bought audiobooks and a1 is on its bookshelf. The details page's download tap queues the audiobook
 * (AddAudiobookToDownloadQueueUseCase: the download query's licence entry, download URL and chapter clippings, the
 * device registration); the download queue hands it to the player's offline download (the stand-in's clear file, for
 * which the player asks no licence) and the page shows it downloaded. The library hub's audiobook download row lists
 * it; its teaser's action opens the details page again (read from the stored audiobook), where the download button
 * opens the delete sheet, whose deletion leaves the audiobook downloadable again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookDownloadSignedInTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val rest = data["rest"] as MutableMap<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val toggles = rest["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "android_audiobooks_downloads_enabled", "enabled" to true)
                toggles += mapOf("name" to "android_audiobooks_prh_download_enabled", "enabled" to true)
                // the account's token names the selected profile in its uid claim (GetAudiobooksProfilePermissionsUseCase
                // builds permissions only for the profile the token names; without it the page's state never forms)
                // and lets it listen to bought audiobooks; a1 is on its bookshelf
                @Suppress("UNCHECKED_CAST")
                val claims = (rest["auth"] as MutableMap<String, Any?>)["claims"] as MutableMap<String, Any?>
                claims["uid"] = "profile-1"
                @Suppress("UNCHECKED_CAST")
                ((claims["permissions"] as MutableMap<String, Any?>)["audiobooks"] as MutableMap<String, Any?>)["accessBoughtPrhAudiobooks"] = true
                @Suppress("UNCHECKED_CAST")
                val a1 = ((data["main"] as Map<String, Any?>)["audiobooks"] as List<MutableMap<String, Any?>>).first { it["id"] == "rrn:audiobooks:prh:title:a1" }
                a1["bookshelf"] = mapOf("purchased" to true)
                a1["purchased"] = true
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aSignedInDownloadTapStoresTheAudiobookAndTheDeleteSheetDeletesIt() {
        // the device's free storage (1 GB): Robolectric's file system reports none
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 262_144, 262_144, 262_144)
        // the app's startup initializers (the DownloadProcessor that runs the profile's download queue)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        StandInHost.composeResumed()
        val activity = openMain()
        activity.signInFromLoginScreen()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.AudiobookDetails("rrn:audiobooks:prh:title:a1"))
        var details: AudiobookDetailsFragment? = null
        waitUntil { (navHost.childFragmentManager.primaryNavigationFragment as? AudiobookDetailsFragment)?.takeIf { it.view != null }?.also { details = it } != null }
        val title = details!!.requireView().requireViewById<TextView>(AudiobooksR.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Das stille Haus", title.text.toString())

        // the state the page draws (AudiobookDetailsBinder.bindDownloadButton)
        fun AudiobookDetailsFragment.button() =
            (ViewModelProvider(this)[AudiobookDetailsViewModelImpl::class.java].state.value as? State.Content)?.downloadButtonState
        fun AudiobookDetailsFragment.awaitButton(what: String, waitMs: Long = 20_000, done: (DownloadButtonState?) -> Boolean) {
            try {
                waitUntil(waitMs) { done(button()) }
            } catch (e: AssertionError) {
                throw AssertionError("the download button did not become $what; the page's state: ${ViewModelProvider(this)[AudiobookDetailsViewModelImpl::class.java].state.value}", e)
            }
        }
        details!!.awaitButton("downloadable") { it is DownloadButtonState.Downloadable }
        val seen = mutableListOf<DownloadButtonState?>()
        details!!.viewLifecycleOwner.lifecycleScope.launch {
            ViewModelProvider(details!!)[AudiobookDetailsViewModelImpl::class.java].state.collect { seen += (it as? State.Content)?.downloadButtonState }
        }
        details!!.requireView().requireViewById<View>(AudiobooksR.id.btnDownload).performClick()

        // the player's download service the download starts (Robolectric only records the start)
        val app = RuntimeEnvironment.getApplication()
        details!!.awaitButton("finished", 60_000) {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == CBCDownloadService::class.java.name }?.let {
                Robolectric.buildService(CBCDownloadService::class.java, it).create().startCommand(0, 1)
            }
            it is DownloadButtonState.Finished
        }
        assertTrue("the page showed no pending or running download: $seen", seen.any { it == DownloadButtonState.PendingDownload || it is DownloadButtonState.Downloading })

        // the library hub's audiobook download row lists it; its teaser's action opens the details page again
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val hub = navHost.childFragmentManager.primaryNavigationFragment as FavoritesFragment
        val row = hub.childFragmentManager.fragments.filterIsInstance<AudiobooksDownloadsRowFragment>().single()
        val rowModel = ViewModelProvider(row)[AudiobooksDownloadsRowViewModelImpl::class.java]
        val listed = { (rowModel.state.value as? AudiobooksDownloadsRowViewModel.State.Content)?.teaserWidgets?.map { it.title to it.downloadState } }
        try {
            waitUntil { listed() == listOf("Das stille Haus" to DownloadState.Finished) }
        } catch (e: AssertionError) {
            throw AssertionError("the library's download row did not list the download: ${listed()}", e)
        }
        rowModel.onDownloadedAudiobookClick("rrn:audiobooks:prh:title:a1")
        waitUntil { (navHost.childFragmentManager.primaryNavigationFragment as? AudiobookDetailsFragment)?.takeIf { it !== details && it.view != null }?.also { details = it } != null }
        details!!.awaitButton("finished on the library's details page") { it is DownloadButtonState.Finished }

        // a downloaded audiobook's tap opens the delete sheet; its deletion leaves the audiobook downloadable
        details!!.requireView().requireViewById<View>(AudiobooksR.id.btnDownload).performClick()
        var sheet: DeleteDownloadFragment? = null
        waitUntil { navHost.childFragmentManager.fragments.filterIsInstance<DeleteDownloadFragment>().firstOrNull()?.takeIf { it.view != null }?.also { sheet = it } != null }
        val delete = sheet!!.requireView().requireViewById<TextView>(R.id.tvDownloadCancel)
        waitUntil { delete.text.toString() == activity.getString(AudiobooksR.string.favorites_delete_download) }
        delete.performClick()
        details!!.awaitButton("downloadable after the deletion") { it is DownloadButtonState.Downloadable }
        activity.finish()
    }
}
