package de.elletec.plus.ui.mobile.music.albumdetails

import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F3 from the program's start against the stand-in backend: on the Music sub-tab the "Neue Alben" row's first
 * album, selected as its teaser does, opens MusicAlbumDetailsFragment (its nav destination, view model from
 * RtlApplication's Hilt graph), which loads the album and its tracks from the music API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicAlbumDetailsTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun anAlbumTeaserOpensTheAlbumWithItsTracks() {
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        var discover: MusicDiscoverFragment? = null
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { discover = it } != null }
        val discoverModel = discover!!.viewModel()
        waitUntil { (discoverModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.any { it.id == "music-new-albums" } == true }
        val newAlbums = (discoverModel.uiState.value as MusicDiscoverUiState.Authorized.Content).data.first { it.id == "music-new-albums" }
        discoverModel.onTeaserItemClicked(newAlbums.widgets.first() as TeaserWidgetMusicStandard)

        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicAlbumDetailsFragment }
        val details = activity.shown()
        assertTrue("$details", details is MusicAlbumDetailsFragment)
        var texts = emptyList<String>()
        waitUntil {
            details.requireView().layOut()
            texts = details.requireView().visibleTexts()
            "Am Ufer" in texts && "Nordlicht" in texts
        }
        assertTrue("$texts", "Weites Land" in texts && "Die Wellen" in texts)
    }

    private fun MusicDiscoverFragment.viewModel(): MusicDiscoverViewModel {
        val field = MusicDiscoverFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(this) as Lazy<*>).value as MusicDiscoverViewModel
    }
}
