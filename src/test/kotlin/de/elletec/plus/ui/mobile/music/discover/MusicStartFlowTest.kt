/*
 * Drives the app from its main activity to the Music sub-tab of the discover page, waits until the
 * view model's flow row holds a mood teaser, taps it through the view model and then reads what
 * the media player was told to play. The fragment's view model comes from its lazy delegate field.
 * The media player comes from a chain of private fields: the view model's
 * MusicDiscoverPageDelegateImpl field, that delegate's startUserFlowMoodsTracksUseCase, then its
 * mediaPlayer. The backend is started once before the class's test and stopped after it.
 */
package de.elletec.plus.ui.mobile.music.discover

import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.delegate.discover.MusicDiscoverPageDelegateImpl
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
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
 * Job F2 from the program's start against the stand-in backend: the Music page's flow row holds the guest's flow
 * moods (music API GetFlowMoodQuery, matched with the main API's flow configs); a mood's tap starts that mood's
 * flow (GetUserFlowMoodsTracksQuery): the media player gets its tracks as a shuffled, autoplaying flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicStartFlowTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // No data edits are passed, so the flow row, its moods and their tracks are whatever
            // StandInHost.start() serves without changes.
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aFlowMoodsTapStartsItsFlowInThePlayer() {
        val activity = openMain()
        val tabs = activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover)
        // Waits until all five tabs exist, because getTabAt(1) returns null before the tabs are
        // added and the !! would then throw.
        waitUntil { tabs.tabCount == 5 }
        tabs.getTabAt(1)!!.select()
        var fragment: MusicDiscoverFragment? = null
        // The also stores the fragment once the shown page is a MusicDiscoverFragment, so fragment
        // is non-null after the wait ends.
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { fragment = it } != null }
        val viewModel = fragment!!.viewModel()
        var mood: TeaserWidgetMusicStandard? = null
        // While the page is still loading or not yet authorized, the cast yields null, so the loop
        // keeps retrying until the "music-flow" row's first widget is a TeaserWidgetMusicStandard.
        waitUntil {
            val rows = (viewModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data
            mood = rows?.firstOrNull { it.id == "music-flow" }?.widgets?.firstOrNull() as? TeaserWidgetMusicStandard
            mood != null
        }
        assertEquals(MediaType.DEEZER_FLOW_MOOD, mood!!.mediaType)
        assertEquals("Ruhig", mood!!.title)

        // the row's tap (MusicDiscoverFragment's onItemClick)
        viewModel.onTeaserItemClicked(mood!!)
        // The delegate is found by its field type, not its name; single() throws if no field, or
        // more than one field, has that type.
        val delegate = viewModel.javaClass.declaredFields.single { it.type == MusicDiscoverPageDelegateImpl::class.java }
            .apply { isAccessible = true }.get(viewModel)!!
        val mediaPlayer = delegate.field("startUserFlowMoodsTracksUseCase").field("mediaPlayer") as MediaPlayer
        val config = AtomicReference<MediaPlayer.PlaybackConfig?>()
        // first() suspends, so the config is collected on an IO coroutine; filterNotNull skips
        // null configs, the test thread polls the reference, and the job is cancelled once a value
        // is set.
        val read = CoroutineScope(Dispatchers.IO).launch { config.set(mediaPlayer.getPlaybackConfig().filterNotNull().first()) }
        waitUntil { config.get() != null }
        read.cancel()
        val flow = config.get()!!
        assertEquals("flow-calm", flow.flowConfigId)
        assertTrue(flow.isFlow && flow.shuffleMode && flow.startPlayback)
        val queue = (flow.mediaPlayerPlayable as MediaPlayerPlayable.Deezer).queue
        // The queue must hold exactly these three ids in this order, so a different order would
        // fail the assertion.
        assertEquals(listOf("3135553", "3135554", "3135555"), queue.map { it.id })
    }

    /**
     * getDeclaredField only sees fields declared on the runtime class itself, not inherited ones,
     * and the !! fails the test if the field holds null.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    private fun MusicDiscoverFragment.viewModel(): MusicDiscoverViewModel =
        (field("viewModel\$delegate") as Lazy<*>).value as MusicDiscoverViewModel
}
