/*
 * Binds TeaserMovieItem and builds TeaserDownloadedMovieItem outside any screen, on a plain
 * Application with the app theme. It reads what they write into an inflated ItemTeaserVideoBinding
 * or return as subtitle. Each bind uses a newly inflated binding at position 0, except where one
 * binding is reused to check that a second bind undoes what the first set. Expected texts are
 * built from the app's string resources, so the checks follow those values. The downloaded item's
 * subtitle is checked with contains, startsWith and their negations, not compared as a whole.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job B1's teaser rows: what a movie teaser and a downloaded movie teaser show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchTeaserItemsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Rtl)
    /**
     * Empty image urls, because nothing here checks images.
     */
    private val images = WatchTeaserImages(WatchImage("", ""), WatchImage("", ""))

    /**
     * Inflates with no parent and binds at position 0, so each call gives the item a new binding.
     */
    private fun bind(item: TeaserMovieItem) =
        ItemTeaserVideoBinding.inflate(LayoutInflater.from(context), null, false).also { item.bind(it, 0) }

    @Test
    fun `a movie teaser shows the lock only without access, and its first genre as metadata`() {
        // Two genres, of which only the first, Drama, is expected in the subtitle. PREMIUM stays
        // the same for both items, so only hasAccessToMedia differs between them.
        val movie = TeaserWidgetMovie(
            "m1", 5400, MediaType.MOVIE, MediaTier.PREMIUM, 12, "Film", "", images,
            listOf(Genre("Drama"), Genre("Comedy")), ContentType.MOVIE,
        )
        // Without access, the premium icon is expected to be visible.
        val locked = TeaserMovieItem(movie, hasAccessToMedia = false, isTablet = false, onItemClicked = {}, onItemLongClicked = { _, _ -> })
        val lockedBinding = bind(locked)
        assertEquals(View.VISIBLE, lockedBinding.iconPremium.icon.visibility)
        assertEquals("Film", lockedBinding.title.text.toString())
        // Expected subtitle: the movie label, then the separator, then "Drama". Equality rules out
        // Comedy appearing too.
        val metadata = context.getString(R.string.watch_metadata_movie) + context.getString(R.string.details_separator) + "Drama"
        assertEquals(metadata, lockedBinding.subtitle.text.toString())
        // The item's own subtitle property must match what bind wrote into the view.
        assertEquals(metadata, locked.subtitle)

        val open = TeaserMovieItem(movie, hasAccessToMedia = true, isTablet = false, onItemClicked = {}, onItemLongClicked = { _, _ -> })
        // The same movie with access: the icon must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, bind(open).iconPremium.icon.visibility)
    }

    @Test
    fun `a reused movie teaser hides the category when the next movie has none`() {
        // Builds items that differ only in the category string.
        fun movie(category: String) = TeaserMovieItem(
            TeaserWidgetMovie(
                "m1", 5400, MediaType.MOVIE, MediaTier.FREE, 12, "Film", category, images,
                listOf(Genre("Drama")), ContentType.MOVIE,
            ),
            hasAccessToMedia = true, isTablet = false, onItemClicked = {}, onItemLongClicked = { _, _ -> },
        )
        val binding = bind(movie("Neu"))
        assertEquals(View.VISIBLE, binding.categoryLabel.root.visibility)
        assertEquals("Neu", binding.categoryLabel.text.text.toString())

        // Rebinding the same binding with an empty category must hide the label the previous bind
        // showed. A bind that only set the label when one is present would leave it visible.
        movie("").bind(binding, 0)
        assertEquals(View.GONE, binding.categoryLabel.root.visibility)
    }

    @Test
    fun `a downloaded movie shows the remaining time while partly watched, its length once finished`() {
        // watchDownloadedFlow is null, and Dispatchers.Unconfined runs any launched work in the
        // calling thread. Progress is the only argument that varies between calls.
        fun downloaded(progress: MediaProgress?) = TeaserDownloadedMovieItem(
            context = context,
            teaserWidget = TeaserWidgetDownloadedMovie(
                "d1", MediaType.MOVIE, MediaTier.FREE, ContentType.MOVIE, VideoDownloadState.Waiting, 0L, 0L, 16,
                Availability(0L, 0, 0L, 0), null, 3600, "Download", images, "", emptyList(), progress,
            ),
            hasAccessToMedia = true,
            isTablet = false,
            onItemClicked = {},
            onItemLongClicked = { _, _ -> },
            watchDownloadedFlow = null,
            scope = CoroutineScope(Dispatchers.Unconfined),
        )
        // The remaining-time string formatted with an empty argument and trimmed, so contains can
        // find it whatever time would be inserted.
        val left = context.getString(R.string.remaining_time, "").trim()
        // The length text expected once the movie is finished: 60 minutes.
        val minutes = context.getString(R.string.watch_metadata_duration_minutes, 60)

        // A relative progress of 0.33 means partly watched, so the subtitle should show the time
        // left and not the length.
        val partly = downloaded(MediaProgress(progressAbsolute = 1200, progressRelative = 0.33)).subtitle
        // The subtitle is passed as the assertion message, so a failure prints it.
        assertTrue(partly, partly.contains(left))
        assertFalse(partly, partly.contains(minutes))

        // A relative progress of 1.0 counts as finished, so the length replaces the remaining
        // time.
        val finished = downloaded(MediaProgress(progressAbsolute = 3600, progressRelative = 1.0)).subtitle
        assertTrue(finished, finished.contains(minutes))
        assertFalse(finished, finished.contains(left))
        // The age rating 16 given in the teaser must come first in the subtitle.
        assertTrue(finished, finished.startsWith(context.getString(R.string.watch_metadata_agerating, 16)))
    }
}
