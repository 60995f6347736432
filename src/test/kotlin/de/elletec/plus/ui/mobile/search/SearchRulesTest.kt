/*
 * Two plain JUnit tests with no Robolectric runner or backend, calling the search code directly.
 * The first collects SearchViewModelQueryFilterFlow over three queries and compares the texts that
 * pass through. The second builds a movie teaser item and a tracking teaser set and checks what
 * SearchTrackableTeaserBuilder puts into the tracking data, with a term and with null. It also
 * checks the content given for the MOVIES category widget.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableSearchQuery
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.mobile.search.items.SearchTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.search.items.category.CategoryType
import de.elletec.plus.ui.mobile.search.items.category.SearchCategoryWidgetItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchMovieListItem
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Rules job J1 rests on: an empty term never starts a search (only the empty one: whitespace is searched), and
 * the tracking of a result teaser carries the submitted term, while a recent search (no term) carries none.
 */
class SearchRulesTest {

    @Test
    fun anEmptyTermNeverReachesTheSearchButWhitespaceDoes() = runBlocking {
        // Of "", " " and "krimi", the expected output drops only "", so a term made of a space
        // still passes through the filter.
        val terms = SearchViewModelQueryFilterFlow(flowOf(SearchQuery(""), SearchQuery(" "), SearchQuery("krimi"))).toList()
        assertEquals(listOf(" ", "krimi"), terms.map { it.text })
    }

    @Test
    fun aResultTeaserCarriesTheSearchTermAndARecentSearchNone() {
        val image = WatchImage("http://127.0.0.1/image.jpg", "")
        val movie = TeaserWidgetMovie(
            "rrn:watch:movie:1", 5400, MediaType.MOVIE, MediaTier.FREE, 12, "Der lange Sommer", "Drama",
            WatchTeaserImages(image, image), emptyList<Any>(), ContentType.MOVIE,
        )
        // The item wraps the movie; its boolean and two empty lambdas play no part in the fields
        // checked below.
        val item = SearchWatchMovieListItem(movie, true, {}, {})
        val set = TrackableTeaserSet("", 0, "WATCH__MOVIE")

        // The builder is created with "Sommer", and buildTeaser gets the item, the set and the
        // position 2. Its result may be null, so the !! asserts that one is built; its content is
        // expected to carry the movie's rrn as a Rrn.
        val result = SearchTrackableTeaserBuilder("Sommer").buildTeaser(item, set, 2)!!
        assertEquals(WatchTrackableContent.Movie(Rrn("rrn:watch:movie:1")), result.content)
        assertEquals(TrackableSearchQuery("Sommer"), result.search)
        assertEquals("Der lange Sommer", result.title)
        // The same item and set with a null term give a teaser whose search field is null.
        assertNull(SearchTrackableTeaserBuilder(null).buildTeaser(item, set, 2)!!.search)
        // A category widget item for MOVIES at position 0 is expected to map to MoviesOverview
        // rather than to one movie.
        assertEquals(
            WatchTrackableContent.MoviesOverview,
            SearchTrackableTeaserBuilder(null).buildTeaser(SearchCategoryWidgetItem(CategoryType.MOVIES.category) {}, set, 0)!!.content,
        )
    }
}
