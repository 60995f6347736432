package de.elletec.plus.ui.mobile.music.discover

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.common.recycler.music.BaseMusicRowListAdapter
import de.elletec.plus.ui.mobile.music.common.discover.adapter.MusicDiscoverRowListAdapter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F1 from the program's start against the stand-in backend: the discover page's Music sub-tab shows a guest the
 * default music page (editorial API): its hero, "Neue Alben" and import-banner rows reach the view model's state and the row list,
 * and the guest is signed in to the music API (Deezer auth state up to date) for the page's Deezer rows.
 * The page's state and rows pass debounces on the main thread, so the main looper's clock follows the real time.
 * F1/F9 links: the radio row's show-more link (/musik/radio, in the test's data) opens the music page it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicDiscoverTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                // the radio row links to the radio page (its showMoreTarget), a music page of its own
                @Suppress("UNCHECKED_CAST")
                val pages = (data["main"] as MutableMap<String, Any?>)["musicPages"] as MutableList<MutableMap<String, Any?>>
                @Suppress("UNCHECKED_CAST")
                val radioRow = (pages.first { it["id"] == "/musik" }["paginatedTeaserRows"] as List<MutableMap<String, Any?>>)
                    .first { it["id"] == "music-radio" }
                pages += pages.first { it["id"] == "/musik" }.toMutableMap().apply {
                    this["id"] = "/musik/radio"
                    this["title"] = "Radio"
                    this["paginatedTeaserRows"] = listOf(radioRow.toMutableMap().apply { this["id"] = "radio-stations" })
                }
                radioRow["showMoreTarget"] = "/musik/radio"
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theMusicTabShowsTheDefaultPagesHeroAndEditorialRows() {
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        var fragment: MusicDiscoverFragment? = null
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { fragment = it } != null }

        val viewModel = fragment!!.viewModel()
        // the start signs the guest in to the music API with the main API's partner token (the Deezer rows need it)
        val deezerAuth = AtomicReference<DeezerAuthTokenState>()
        val auth = CoroutineScope(Dispatchers.IO).launch { viewModel.deezerAuthState.collect { deezerAuth.set(it) } }
        waitUntil { deezerAuth.get() == DeezerAuthTokenState.UP_TO_DATE }
        auth.cancel()
        waitUntil { (viewModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.size == 5 }
        val rows = (viewModel.uiState.value as MusicDiscoverUiState.Authorized.Content).data
        assertEquals(listOf(MusicPage.RowLayout.HERO_CAROUSEL, MusicPage.RowLayout.STANDARD, MusicPage.RowLayout.TUNE_MY_MUSIC_BANNER, MusicPage.RowLayout.STANDARD, MusicPage.RowLayout.STANDARD), rows.map { it.layout })
        assertEquals("Album der Woche", (rows[0].widgets.single() as TeaserWidgetMusicStandard).headline)
        assertEquals("Neue Alben", rows[1].headline)
        assertEquals(listOf("Weites Land", "Stille Wasser"), rows[1].widgets.map { (it as TeaserWidgetMusicStandard).title })

        // the list: the empty placeholder, then the rows in their compose holders (the radio row: MusicRadioStationTest, the flow row: MusicStartFlowTest)
        val list = fragment!!.requireView().findViewById<RecyclerView>(R.id.rvTeaserRows)!!
        var holders = emptyList<RecyclerView.ViewHolder>()
        waitUntil {
            list.layOut(8000)
            holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            holders.size >= 4
        }
        assertTrue(holders[0] is EmptyPlaceholderItemAdapter.EmptyPlaceHolderViewHolder)
        assertTrue(holders[1] is MusicDiscoverRowListAdapter.MusicHeroCarouselComposeViewHolder)
        assertTrue(holders[2] is BaseMusicRowListAdapter.MusicRowComposeViewHolder)
        assertTrue(holders[3] is BaseMusicRowListAdapter.TuneMyMusicComposeViewHolder)
    }

    @Test
    fun theRadioRowsLinkOpensTheRadioPage() {
        StandInHost.composeResumed()
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        var fragment: MusicDiscoverFragment? = null
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { fragment = it } != null }
        val viewModel = fragment!!.viewModel()
        val radioRow = { (viewModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.firstOrNull { it.id == "music-radio" } }
        waitUntil { radioRow() != null }

        // the row's show-more teaser (BaseMusicRowListAdapter appends it for the row's showMoreTarget) opens the radio page
        viewModel.onTeaserItemClicked(TeaserWidgetMusicShowMore(radioRow()!!.showMoreTarget!!))
        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicDiscoverFragment }
        val radioPage = (activity.shown() as MusicDiscoverFragment).viewModel()
        waitUntil({ radioPage.uiState.value }) {
            (radioPage.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.map { it.id } == listOf("radio-stations")
        }
    }

    private fun MusicDiscoverFragment.viewModel(): MusicDiscoverViewModel {
        val field = MusicDiscoverFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(this) as Lazy<*>).value as MusicDiscoverViewModel
    }
}
