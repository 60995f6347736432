/*
 * Builds GetUsersForYouFeedQuery data by hand through data and element, then checks what
 * toForYouFeedPage keeps of it. Each test lists teasers, possibly null, and gives each element one
 * fragment matching its typename. The resulting entry list and hasNextPage are then compared field
 * by field. The logger records only debug messages, which the first test counts.
 */
package de.elletec.plus.functionality.core.foryoufeed

import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.mapper.toForYouFeedPage
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.GetUsersForYouFeedQuery
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.utils.core.logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The GetUsersForYouFeed answer mapped to a feed page (FeedMappersKt.toForYouFeedPage). */
class ForYouFeedMapperTest {

    private val logged = mutableListOf<String>()
    /**
     * Collects the message of every d call, while every other level and reportError are discarded.
     */
    private val logger = object : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) { logged += msg }
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) = Unit
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) = Unit
        override fun leaveBreadcrumb(text: String) = Unit
    }

    @Test
    fun emptySlotsAndElementsWithoutAnEntryTypeAreDroppedAndMissingMovieFieldsFallBack() {
        // Most positions are null or empty, so the defaults asserted below must come from the
        // mapper rather than from the fragment.
        val movie = ForYouMovieFields(
            "rrn:watch:videohub:movie:m1", "Der lange Sommer", null, emptyList(), listOf("Drama"), null,
            ForYouMovieFields.WatchImages(null), Tier.PREMIUM, null,
        )
        val episode = ForYouSeriesEpisodeFields("e1", "Folge 1", null, ForYouSeriesEpisodeFields.WatchImages(null))
        // Three slots: a movie teaser, a null teaser and an Episode teaser whose episode has no
        // images.
        val page = data(
            hasNextPage = true,
            GetUsersForYouFeedQuery.Teaser("Weil du Dramen magst", element("Movie", movie = movie)),
            null,
            GetUsersForYouFeedQuery.Teaser("Weiterschauen", element("Episode", seriesEpisode = episode)),
        ).toForYouFeedPage(logger)

        assertTrue(page.hasNextPage)
        // single() fails unless exactly one of the three slots produced an entry, and the cast
        // requires it to be the movie hero teaser.
        val entry = page.forYouFeedList.single() as ForYouFeedEntry.MovieHeroTeaser
        // The entry takes its title from the teaser, not from the movie fragment.
        assertEquals("Weil du Dramen magst", entry.elementTitle)
        assertEquals(emptyList<String>(), entry.productionYears)
        // Missing values fall back to 0 for the duration and to empty strings for the description
        // and the thumbnail.
        assertEquals(0, entry.durationInSeconds)
        assertEquals("", entry.description)
        assertEquals("", entry.thumbNailUrl)
        // The schema's Tier.PREMIUM is converted to the entities' MediaTier.PREMIUM.
        assertEquals(de.elletec.plus.entities.common.MediaTier.PREMIUM, entry.mediaTier)
        // Exactly one debug line is expected across mapping all three slots.
        assertEquals(1, logged.size)
    }

    @Test
    fun musicIdsKeepTheirContentIdAndAnIssueIsTitledByPublicationAndIssue() {
        // Three images tagged s, m and l, in that order, each with its own URL.
        val images = listOf("s", "m", "l").map { ForYouMusicArtistFields.Image(it, "http://img/$it.png") }
        val artist = ForYouMusicArtistFields("rrn:music:deezer:artist:123", "Die Wellen", images)
        val issue = ForYouMagazineIssueFields(
            "rrn:magazine:issue:i1", "Ausgabe 4/2024", "/p", "Garten & Haus", "2024-04-01", false, "http://img/i1.png",
        )
        val page = data(
            hasNextPage = false,
            GetUsersForYouFeedQuery.Teaser("Zum Hoeren", element("MusicArtist", artist = artist)),
            GetUsersForYouFeedQuery.Teaser("Zum Lesen", element("MagazineIssue", issue = issue)),
        ).toForYouFeedPage(logger)

        // Destructuring needs at least two entries, and the assertions expect them in teaser
        // order.
        val (artistEntry, issueEntry) = page.forYouFeedList
        artistEntry as ForYouFeedEntry.MusicArtistHeroTeaser
        // Only the trailing id of rrn:music:deezer:artist:123 is kept.
        assertEquals("123", artistEntry.musicArtistId)
        assertEquals("Die Wellen", artistEntry.title)
        // The thumbnail is the third image, l, not the first.
        assertEquals("http://img/l.png", artistEntry.thumbNailUrl)
        issueEntry as ForYouFeedEntry.MagazineIssue
        // The title joins publication and issue title with one space: Garten & Haus and Ausgabe
        // 4/2024 give Garten & Haus Ausgabe 4/2024.
        assertEquals("Garten & Haus Ausgabe 4/2024", issueEntry.title)
        assertEquals("http://img/i1.png", issueEntry.thumbNailUrl)
    }

    @Test
    fun aMusicArtistWithFewerThanThreeImagesGetsAnEmptyThumbnail() {
        // A single image, so there is no third one to take the thumbnail from.
        val images = listOf(ForYouMusicArtistFields.Image("s", "http://img/s.png"))
        val artist = ForYouMusicArtistFields("rrn:music:deezer:artist:7", "Solo", images)
        val page = data(
            hasNextPage = false,
            GetUsersForYouFeedQuery.Teaser("Zum Hoeren", element("MusicArtist", artist = artist)),
        ).toForYouFeedPage(logger)

        val entry = page.forYouFeedList.single() as ForYouFeedEntry.MusicArtistHeroTeaser
        // The thumbnail becomes empty rather than falling back to the only URL.
        assertEquals("", entry.thumbNailUrl)
    }

    /**
     * Wraps the teasers, nulls included, together with page info carrying hasNextPage.
     */
    private fun data(hasNextPage: Boolean, vararg teasers: GetUsersForYouFeedQuery.Teaser?) =
        GetUsersForYouFeedQuery.Data(
            GetUsersForYouFeedQuery.ForYouView(teasers.toList(), GetUsersForYouFeedQuery.PageInfo(hasNextPage)),
        )

    /**
     * Every other fragment position is null, so each element carries at most the four fragments
     * this test can pass.
     */
    private fun element(
        typename: String,
        movie: ForYouMovieFields? = null,
        seriesEpisode: ForYouSeriesEpisodeFields? = null,
        artist: ForYouMusicArtistFields? = null,
        issue: ForYouMagazineIssueFields? = null,
    ) = GetUsersForYouFeedQuery.Element(
        typename, movie, null, null, null, seriesEpisode, null, null, null, null, artist, issue, null,
    )
}
