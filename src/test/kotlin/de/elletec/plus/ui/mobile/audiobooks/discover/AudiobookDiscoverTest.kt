package de.elletec.plus.ui.mobile.audiobooks.discover

import android.os.Looper
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.showInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.discover.content.herocarousel.AudiobookHeroTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookTeaserRow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job H1: the audiobook discover page under the real application (RtlApplication's Hilt component)
 * against the stand-in backend: the feed's highlights become the hero row, its editorial list a
 * teaser row with the stand-in's audiobooks, locked as the guest's permissions say.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookDiscoverTest {

    /**
     * One backend is shared by every test in the class; it is null until startBackend runs.
     */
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
    fun discoverShowsHeroAndEditorialRowsFromTheFeed() {
        StandInHost.networkValidated()
        val fragment = showInHost(AudiobookDiscoverFragment())

        val viewModel = fragment.viewModel()
        // Set before waiting, so that a timeout reports the state the view model had last, not
        // null.
        lastState = { viewModel.state.value }
        waitUntil { viewModel.state.value is AudiobookDiscoverViewModel.State.Content }

        // The cast cannot fail here, because the wait above only returns once the state is
        // Content.
        val rows = (viewModel.state.value as AudiobookDiscoverViewModel.State.Content).rows
        // The rows must come in feed order: the hero row first, then the editorial row; any other
        // order fails the cast with a ClassCastException.
        val hero = rows[0] as AudiobookHeroTeaserRow
        assertEquals(listOf("Das stille Haus"), hero.widgets.map { it.title })
        val editorial = rows[1] as AudiobookTeaserRow
        assertEquals("Neu erschienen", editorial.title)
        assertEquals(listOf("Das stille Haus", "Reise ans Meer"), editorial.widgets.map { it.title })
        assertEquals(listOf("Paul Autor", "Ida Schreiber"), editorial.widgets.map { it.subTitle })
        // Tracking positions follow the row order: 0 for the hero row, 1 for the editorial row.
        assertEquals(listOf(0, 1), listOf(hero.trackingPosition, editorial.trackingPosition))
    }

    private fun AudiobookDiscoverFragment.viewModel(): AudiobookDiscoverViewModel {
        // Reads the Lazy that holds the fragment's delegated viewModel property; its value is the
        // instance the fragment already uses.
        val field = AudiobookDiscoverFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(this) as Lazy<*>).value as AudiobookDiscoverViewModel
    }

    /**
     * Returns null until a test sets it.
     */
    private var lastState: () -> Any? = { null }

    /** Lets the app work (main looper, background threads) until [done] holds. */
    private fun waitUntil(waitMs: Long = 15_000, done: () -> Boolean) {
        // With the default 15_000 ms and a 50 ms sleep per round, there are at most about 300
        // checks before the timeout.
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives background threads time to post their results; the next idle then
            // runs those results on the main looper.
            Thread.sleep(50)
        }
        throw AssertionError("timed out: " + lastState())
    }
}
