/*
 * Checks the hero banner's meta line and subtitle for movies, formats and live stations. The parts
 * are joined with " · ": the first category as genre, then the year, the duration and the season
 * count, with blank parts left out. A live station puts its name first.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.hours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job B1: the watch hero's meta lines per banner type (genre, year, duration, seasons; blanks dropped). */
@RunWith(RobolectricTestRunner::class)
class HeroBannerWatchMetadataTest {
    /**
     * Passed to getWatchMetadata and heroBannerWatchSubtitle, which take a Context to build their
     * text.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Empty image values, reused for every image slot; none of the asserted text depends on them.
     */
    private val image = WatchImage("", "")

    @Test
    fun movieAndFormatLinesUseTheFirstGenreAndDropBlankParts() {
        // Duration 5700 s is 95 minutes, shown as "1 Std. 35 Min."; of the two categories, only
        // the first, Drama, appears.
        val movie = HeroBannerMovie(
            "m", "Film", "", listOf(Category("Drama", 2), Category("Krimi", 3)), 12, 5700, MediaTier.FREE,
            image, image, image, image, emptyList(), "2021", ContentType.MOVIE, MediaType.MOVIE,
        )
        assertEquals("Movie · Drama · 2021 · 1 Std. 35 Min.", movie.getWatchMetadata(context))
        // The subtitle keeps the type, genre and duration but drops the year.
        assertEquals("Movie · Drama · 1 Std. 35 Min.", movie.heroBannerWatchSubtitle(context))

        // no production year: the part is left out, not shown as an empty slot
        val format = HeroBannerFormat(
            "f", "Serie", "", listOf("Krimi"), 12, MediaTier.PREMIUM, image, image, image, image, emptyList(), "",
            2, WatchFormatType.SERIES, ContentType.WATCH_FORMAT, MediaType.SERIES,
        )
        // Two seasons give "2 seasons", and the empty year leaves no doubled separator.
        assertEquals("Series · Krimi · 2 seasons", format.getWatchMetadata(context))
    }

    @Test
    fun aLiveStationWithoutCategoryStartsWithItsStationName() {
        // The broadcast runs from one hour before to one hour after the current time, so only the
        // start of the line is asserted.
        val now = Clock.System.now()
        val station = HeroBannerLiveTvStation(
            "s", MediaType.LIVE_STREAM, ContentType.STATION, MediaTier.FREE, "Nachrichten", "", null,
            "Sender Eins", "rrn:s", now - 1.hours, now + 1.hours, image, image, null,
        )
        val line = station.getWatchMetadata(context)
        // The line is also the assertion message, so a failure shows the actual text.
        assertTrue(line, line.startsWith("Sender Eins · "))
        // For a station, the test expects the subtitle to equal the full meta line.
        assertEquals(line, station.heroBannerWatchSubtitle(context))
    }
}
