package de.elletec.plus.ui.mobile.music.discover

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverFragment
import de.elletec.plus.ui.mobile.common.recycler.music.BaseMusicRowListAdapter
import de.elletec.plus.ui.mobile.music.common.discover.adapter.MusicDiscoverRowListAdapter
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

/**
 * HELD (not compiled): the guest's permissions now reach the page (AuthenticationRepositoryImpl is @Singleton, the
 * guest token carries a "permissions" claim), but the state stays MusicDiscoverUiState.Initial after 20 s: the
 * authorised branch's combine (isRefreshing, errorRtl, errorDeezer, teaserRowsDiscover, connectivityState) has not
 * emitted; next step: find which of the five flows never emits. (One earlier run reached the page query, which then
 * failed on the MusicAlbum releaseDate dates, since mended to instants in backend-data.json.)
 *
 * Job F1: the music discover page under the real application (RtlApplication's Hilt component) against the
 * stand-in backend's default music page: its hero and editorial rows reach the page's row list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicDiscoverTest {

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
    fun theDefaultPageShowsItsHeroAndEditorialRows() {
        StandInHost.networkValidated()
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        // The discover pager keeps the music page beside the audiobook page, whose first signed API call fetches
        // the guest token; its permissions claim lets the guest view music (the music page calls nothing before).
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AudiobookDiscoverFragment()).commitNow()
        val fragment = MusicDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val viewModel = fragment.viewModel()
        lastState = { viewModel.uiState.value }
        waitUntil { (viewModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.size == 2 }

        val rows = (viewModel.uiState.value as MusicDiscoverUiState.Authorized.Content).data
        assertEquals(listOf(MusicPage.RowLayout.HERO_CAROUSEL, MusicPage.RowLayout.STANDARD), rows.map { it.layout })
        assertEquals("Album der Woche", (rows[0].widgets.single() as TeaserWidgetMusicStandard).headline)
        assertEquals("Neue Alben", rows[1].headline)
        assertEquals(listOf("Weites Land", "Stille Wasser"), rows[1].widgets.map { (it as TeaserWidgetMusicStandard).title })

        // the list shows the two rows in their compose holders: the hero carousel and a teaser row
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvTeaserRows)!!
        var holders = emptyList<RecyclerView.ViewHolder>()
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            holders.size == 2
        }
        assertTrue(holders[0] is MusicDiscoverRowListAdapter.MusicHeroCarouselComposeViewHolder)
        assertTrue(holders[1] is BaseMusicRowListAdapter.MusicRowComposeViewHolder)
        assertEquals(2, ((list.adapter as ConcatAdapter).adapters.last() as MusicDiscoverRowListAdapter).itemCount)
    }

    private fun MusicDiscoverFragment.viewModel(): MusicDiscoverViewModel {
        val field = MusicDiscoverFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(this) as Lazy<*>).value as MusicDiscoverViewModel
    }

    private var lastState: () -> Any? = { null }

    /** Lets the app work (main looper, background threads) until [done] holds. */
    private fun waitUntil(waitMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: " + lastState())
    }
}
