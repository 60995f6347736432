/*
 * Hosts all nine library row fragments directly in a plain app activity, without the hub, and
 * waits until each has reported that it finished loading as a guest. The rows are added in one
 * transaction. Each row's rowEvents flow is collected in the activity's lifecycle scope into a map
 * keyed by class name, and the wait passes only when every row's latest value is true.
 */
package de.elletec.plus.ui.mobile.favorites

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowFragment
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastDownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastFavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowFragment
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicDownloadRowFragment
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicFavoritesRowFragment
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.elletec.plus.start.waitUntil

/**
 * Job L1 (its rows): the library hub's nine row fragments under the real application (RtlApplication's Hilt
 * component) against the stand-in backend, hosted by the app's own Hilt activity. The hub leaves its loading state only
 * once every row has reported that it finished loading (rowEvents), so each row must do so for a guest too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LibraryRowsTest {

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
    fun everyRowFinishesLoadingForAGuest() {
        // Called before the activity and its rows are created.
        StandInHost.networkValidated()
        // setup() drives the activity through create, start and resume, so the fragments committed
        // to it reach the resumed state as well.
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        val rows = listOf(
            WatchFavoritesRowFragment(),
            MagazineFavoritesRowFragment(),
            PodcastFavoritesRowFragment(),
            AudiobooksFavoritesRowFragment(),
            PodcastDownloadRowFragment(),
            AudiobooksDownloadsRowFragment(),
            WatchDownloadRowFragment(),
            MusicFavoritesRowFragment(),
            MusicDownloadRowFragment(),
        )
        val transaction = activity.supportFragmentManager.beginTransaction()
        rows.forEach { transaction.add(android.R.id.content, it) }
        // commitNow attaches every row before its flow is collected below.
        transaction.commitNow()

        val finished = mutableMapOf<String, Any?>()
        // Favourite and download rows expose rowEvents on different base types, so each row is
        // matched by type; anything else ends the test with an error.
        rows.forEach { row ->
            val events = when (row) {
                is FavoritesRowFragment -> row.rowEvents
                is DownloadRowFragment -> row.rowEvents
                else -> error("not a row: $row")
            }
            // Each new event overwrites the row's entry, so the map holds the latest report rather
            // than the first.
            activity.lifecycleScope.launch { events.collect { finished[row.javaClass.simpleName] = it } }
        }
        // The message lambda prints the map if the wait gives up. The size check needs all nine
        // class names present, so a row that never reported fails the test even if all the others
        // are true.
        waitUntil({ "rows' last rowEvents: $finished" }) { finished.size == rows.size && finished.values.all { it == true } }
    }
}
