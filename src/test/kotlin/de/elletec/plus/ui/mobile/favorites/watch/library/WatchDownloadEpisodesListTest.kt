package de.elletec.plus.ui.mobile.favorites.watch.library

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import de.cyletra.vp2gen.offline.CBCDownloadService
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.watch.watchvod.downloads.downloadData
import de.elletec.plus.functionality.watch.watchvod.downloads.signIn
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.dialogs.download.WatchLibraryDownloadFragment
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowFragment
import de.elletec.plus.ui.mobile.formatdetails.fragment.FormatDetailsFragment
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.EpisodesListState
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.favorites.watch.R as WatchR

/**
 * Job E2 from the program's start, signed in, after an episode's download from its format page (FormatDetailsViewModel
 * .downloadEpisode, the player's download service): the Library tab's download row shows the series; its teaser opens
 * the series' downloaded episodes (WatchDownloadEpisodesListFragment, GetDownloadedEpisodesUseCase) with the finished
 * episode; its more button opens the library download sheet, whose remove entry cancels the download
 * (CancelVideoDownloadUseCase) and the list, left without downloads, closes itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchDownloadEpisodesListTest {

    companion object {
        private const val FORMAT = "rrn:watch:videohub:format:f1"
        private const val EPISODE = "rrn:watch:videohub:episode:f1-s1e1"
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(episodeDownloadData())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }

        /** The download tests' data with a download variant in the episode's player config too. */
        private fun episodeDownloadData(): String {
            val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            @Suppress("UNCHECKED_CAST")
            val data = gson.fromJson(downloadData(uid = true), Map::class.java) as MutableMap<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val config = ((data["main"] as Map<String, Any?>)["playerConfigs"] as List<MutableMap<String, Any?>>).first { it["id"] == EPISODE }
            @Suppress("UNCHECKED_CAST")
            (config["playoutVariants"] as MutableList<Any?>) += mapOf(
                "type" to "dashdownload", "licenses" to emptyList<Any>(),
                "sources" to listOf(mapOf("url" to "{base}/media/clear.wav", "isVelnodex" to false, "priority" to "main")),
            )
            return gson.toJson(data)
        }
    }

    @Test
    fun theSeriesTeaserOpensItsDownloadedEpisodesAndTheSheetRemovesTheEpisode() {
        StandInHost.composeResumed()
        val activity = openMain()
        activity.signIn()

        // the episode's download button on its format page (FormatDetailsContent calls the fragment's handler)
        val navController = activity.navController()
        navController.navigate(NavMainGraphDirections.actionToFormatDetailsFragment(FORMAT, null, null))
        waitUntil { activity.shown() is FormatDetailsFragment }
        val details = activity.shown() as FormatDetailsFragment
        var episode: FormatEpisode? = null
        waitUntil {
            episode = (details.viewModel.episodeFlow.value as? EpisodesListState.Data)?.episodes
                ?.firstOrNull { it.formatEpisode.id == EPISODE }?.formatEpisode
            episode != null
        }
        details.handleEpisodeDownloadButtonClick(episode)
        val app = RuntimeEnvironment.getApplication()
        var start: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == CBCDownloadService::class.java.name }?.also { start = it } != null }

        // the Library tab's download row shows the stored series; the player's download service then finishes it
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val hub = navHost.childFragmentManager.primaryNavigationFragment as FavoritesFragment
        val row = hub.childFragmentManager.fragments.filterIsInstance<WatchDownloadRowFragment>().single()
        var teaser: View? = null
        waitUntil {
            hub.requireView().layOut()
            teaser = row.requireView().takeIf { it.isShown }?.findText("Die Küstenwache")?.clickableAncestor()
            teaser != null
        }
        Robolectric.buildService(CBCDownloadService::class.java, start).create().startCommand(0, 1)

        // the series' downloaded episodes: the finished episode
        teaser!!.performClick()
        waitUntil { activity.shown() is WatchDownloadEpisodesListFragment && activity.shown().view != null }
        val list = activity.shown() as WatchDownloadEpisodesListFragment
        val viewModel = ViewModelProvider(list)[WatchDownloadEpisodesListViewModel::class.java]
        waitUntil(waitMs = 90_000) {
            (viewModel.uiState.value as? WatchDownloadEpisodesListViewModel.EpisodesListUiState.Data)
                ?.downloads?.singleOrNull()?.videoDownloadState is VideoDownloadState.Finished
        }
        var more: View? = null
        waitUntil {
            list.requireView().layOut()
            more = list.binding.episodeList.getChildAt(0)?.findViewById(WatchR.id.llMore)
            more != null
        }
        // the row's season and number, and its stored image, as the episode was stored (the stand-in's season 1, episode 1)
        val stored = (viewModel.uiState.value as WatchDownloadEpisodesListViewModel.EpisodesListUiState.Data).downloads.single()
        assertEquals(listOf(EPISODE, 1, 1, true), listOf(stored.id, stored.seasonPeriodInfo, stored.episodeNumber, stored.imagePath?.startsWith("watch/images/")))

        // its more button: the library download sheet; its remove entry ends the download and the list closes
        more!!.performClick()
        waitUntil { navHost.childFragmentManager.fragments.any { it is WatchLibraryDownloadFragment && it.view != null } }
        val sheet = navHost.childFragmentManager.fragments.first { it is WatchLibraryDownloadFragment } as WatchLibraryDownloadFragment
        sheet.binding.tvRemoveDownload.performClick()
        waitUntil { navController.currentDestination?.id != R.id.watchDownloadEpisodesListFragment && navHost.childFragmentManager.fragments.none { it is WatchLibraryDownloadFragment } }
        activity.finish()
    }
}
